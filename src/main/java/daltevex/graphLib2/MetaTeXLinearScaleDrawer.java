package daltevex.graphLib2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

/** Класс для точностной дорисовки осей.
 * Отличается тем, что надпись,
 * привязанная к оси отображается при помощи Метатеха
 */

public class MetaTeXLinearScaleDrawer
    extends LinearScaleDrawer {
  protected MetaTeXBlock formula = null;
  protected int hsh = 0; //базовые для вычисления сдвиги
  protected int vsh = 0;
  /**
   * Holds ±1 and starts at -1. invertLabel flips the sign, which moves the label to the other side
   * of the axis.
   */
  protected int labelInversion; //инверсия надписи
  /**
   * Scales half the label size. 0 centres the label on the anchor, -1 makes it end at the anchor
   * and 1 makes it start there.
   */
  protected double alignment; //выравнивание надписи -1 - влево,1-вправо

  /** Конструкторы. */
  public MetaTeXLinearScaleDrawer(String label) {
    this(GraphLibData.scaleColor, label);
  }

  public MetaTeXLinearScaleDrawer(Color c, String label) {
    this(c, label, "graph.txt");
  }

  public MetaTeXLinearScaleDrawer(Color c, String label, String metafile) {
    super(c);
    formula = new MetaTeXBlock(label, metafile);
    labelInversion = -1;
    alignment = 0;
  }

  public void setHor(int h) {
    hsh = h;
  }

  public void drawLocal(Graphics g) {
    Dimension d = formula.getSize();
    int h = d.width;
    int v = d.height;
    boolean horizontal; //определяем направление стрелки
    // The axis is horizontal only when both ends share the same y. Any tilted axis takes the
    // vertical branch.
    horizontal = (beginPoint.y != endPoint.y) ? false : true;
    if (horizontal) {
      arrowShiftX = 10;
      arrowShiftY = 10;
    }
    else {
      arrowShiftX = 10;
      arrowShiftY = 10;
    }
    super.drawLocal(g);
    /* вычисление точки у конца оси, от которой располагается формула */
    double dX = endPoint.x - beginPoint.x;
    double dY = endPoint.y - beginPoint.y;
    // A zero-length axis makes xDis and yDis NaN. Math.round of NaN gives 0, so the anchor then
    // falls at (0, 0).
    double dis = Math.sqrt(dX * dX + dY * dY);
    double xDis = dX / dis;
    double yDis = dY / dis;
    // The anchor lies 10 pixels past the axis end along the axis. An axis from (0,100) to
    // (200,100) gives (210,100), and the step below moves it to (215,100).
    int xe = (int) Math.round(endPoint.x + arrowShiftX * xDis);
    int ye = (int) Math.round(endPoint.y + arrowShiftY * yDis);
    Point label = new Point(xe, ye);
    //сдвигаем на размер стрелки
    if (horizontal) {
      label.translate( (int) Math.round(10 * xDis / 2), 0);
    }
    else {
      label.translate(0, (int) Math.round(10 * yDis / 2));
    }
    Point shift;
    if (horizontal) {
      // With labelInversion at -1 the label goes below the axis. For a label height of 20 the net
      // y shift is vsh + 13 - 10, so its top edge sits vsh + 3 pixels below the anchor.
      shift = new Point(0, vsh - labelInversion * (v / 2 + 3));
      shift.translate( -d.width / 2 + (int) (alignment * d.width / 2),
                      -d.height / 2);
    }
    else {
      // With labelInversion at -1 the label goes to the right of the axis, with its left edge hsh
      // + 6 pixels from the anchor.
      shift = new Point(hsh - labelInversion * (h / 2 + 6), 0);
      shift.translate( -d.width / 2,
                      -d.height / 2 + (int) (alignment * d.height / 2));
    }
    label.translate(shift.x, shift.y);
    //дальше в любом случае расположение
    formula.setLocation(label.x, label.y);
    formula.paint(g);
  }

  public void setAlignment(int align) {
    setAlignment( (double) align);
  }

  public void setAlignment(double align) {
    alignment = align;
  }

  /** Переносит надпись на другую сторону оси. */
  public void invertLabel() {
    labelInversion *= -1;
  }

  /** Возвращает надпись. */
  public final String getLabel() {
    return new String(formula.getText());
  }

  /** Задает надпись для вывода. */
  public final void setLabel(String str) {
    formula.setText(str);
  }

  /** Задает величину отклонения от оси по вертикали,если данный класс
   * отображает наклонную ось,он учитывается косвенно
   */

  public void setVert(int y) {
    vsh = y;
  }

}
