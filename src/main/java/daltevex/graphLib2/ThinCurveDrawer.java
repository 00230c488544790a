package daltevex.graphLib2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/** этот класс отображает кривые заданной толщины
*/

public class ThinCurveDrawer
    extends CurveDrawerBase {
  private int thickness; //толщина линии
  /** конструктор */
  public ThinCurveDrawer(Color color) {
    super(color);
    thickness = 3;
  }

  public ThinCurveDrawer(Color color, int _thickness) {
    super(color);
    thickness = _thickness;
  }

  /** переопределенный метод перерисовки:
   * линия рисуется thickness раз со сдвигами поочередно в обе стороны
  */
  public void drawLocal(Graphics g) {
    int cur = 0; //текущая точка разрыва
    int j = (breakPointsNumber() == 0) ? -1 : breakPointAt(cur);
    int premj = j;
    int n = pointsNumber();
    Point p, pr;
    g.setColor(getColor());
    // The break handling matches CurveDrawerBase.drawLocal. The thick flag is not used by this
    // override.
    for (int i = 1; i < n; i++) {
      if (j != -1 && i >= j) { //another breakpoint
        cur++;
        premj = j; //это д/случая двух разрывов в одной и той же точке
        j = (breakPointsNumber() == cur) ? -1 : breakPointAt(cur);
      }
      else if (i - 1 == premj) {
        continue; //это исключает отрисовку линий от окончания разрыва
      }
      else {
        p = pointAt(i - 1);
        pr = pointAt(i);
        // Uses the same ±10000 cutoff as the base class, which drops the ±10010 off-screen values.
        if (Math.abs(p.y) > 10000 ||	Math.abs(pr.y) > 10000) {
          continue;
        }
        // A thickness of zero or less draws nothing.
        for (int k = 0; k < thickness; k++) {
          // The offsets run 0, -1, 1, -2, 2 and so on. A thickness of 3 gives 0, -1 and 1, each
          // drawn shifted both horizontally and vertically.
          int offset = (k % 2 == 0) ? k / 2 : -k / 2 - 1;
          g.drawLine(p.x + offset, p.y, pr.x + offset, pr.y);
          g.drawLine(p.x, p.y + offset, pr.x, pr.y + offset);
        }
      }
    }
  }

}
