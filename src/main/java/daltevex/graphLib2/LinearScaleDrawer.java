package daltevex.graphLib2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/** Рисует ось от beginPoint до endPoint со стрелкой за концом оси.
 */

public class LinearScaleDrawer
    extends DrawerBase {
  private Color c;
  protected Point beginPoint = new Point();
  protected Point endPoint = new Point();
  /** Размеры стрелки по x и y: вдоль оси - длина, поперек - ширина. */
  protected int arrowShiftX = 10;
  protected int arrowShiftY = 10;

  public LinearScaleDrawer(Color col) {
    c = col;
  }

  /** Задает концы оси. */
  public void setPoints(Point begin, Point end) {
    beginPoint = begin;
    endPoint = end;
  }

  public void drawLocal(Graphics g) {
    double dX = endPoint.x - beginPoint.x;
    double dY = endPoint.y - beginPoint.y;
    double dis = Math.sqrt(dX * dX + dY * dY);
    double xDis = dX / dis;
    double yDis = dY / dis;
    // Основание стрелки в endPoint, острие сдвинуто вдоль оси на arrowShiftX, arrowShiftY.
    int[] xs = {
        endPoint.x + (int) Math.round(arrowShiftX * xDis),
        endPoint.x - (int) Math.round(arrowShiftX * yDis / 2),
        endPoint.x + (int) Math.round(arrowShiftX * yDis / 2)};
    int[] ys = {
        endPoint.y + (int) Math.round(arrowShiftY * yDis),
        endPoint.y + (int) Math.round(arrowShiftY * xDis / 2),
        endPoint.y - (int) Math.round(arrowShiftY * xDis / 2)};
    g.setColor(c);
    g.drawLine(beginPoint.x, beginPoint.y, endPoint.x, endPoint.y);
    g.fillPolygon(xs, ys, 3);
  }
}
