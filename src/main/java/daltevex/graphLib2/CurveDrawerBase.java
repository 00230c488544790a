package daltevex.graphLib2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Базовые классы для отображения кривых
 */

public class CurveDrawerBase
  extends DrawerBase {
  /** Параметры линии. */
  private Color c;
  protected boolean thick;
  private Vector points, breakPoints; //точки и места разрывов

  /** Методы изменения параметров точек. */

  public final void addPoint(Point p) {
    points.addElement(p);
  }

  /** добавляет точку,в которой происходит остановка */
  public final void addBreakPoint(Point p) {
    // The break index is the index the new point will get, so it must be taken before addElement.
    Integer breakIndex = new Integer(pointsNumber());
    points.addElement(p);
    breakPoints.addElement(breakIndex);
  }

  public void reset() {
    super.reset();
    points.removeAllElements();
    breakPoints.removeAllElements();
  }

  /** Конструкторы. */

  public CurveDrawerBase(boolean _thick) {
    this(GraphLibData.scaleColor, _thick);
  }

  public CurveDrawerBase() {
    this(GraphLibData.scaleColor);
  }

  public CurveDrawerBase(Color col) {
    this(col, false);
  }

  public CurveDrawerBase(Color col, boolean _thick) {
    super();
    c = col;
    points = new Vector();
    breakPoints = new Vector();
    thick = _thick;
  }

  /** Возвращает цвет графика. */
  public final Color getColor() {
    return c;
  }

  public void setColor(Color col) {
    c = col;
  }

  /** Возвращает точки. */
  public final Point pointAt(int i) {
    return (Point) points.elementAt(i);
  }

  /** Возвращает точки, после каждой из которых происходит остановка. */
  public final int breakPointAt(int i) {
    return ( (Integer) breakPoints.elementAt(i)).intValue();
  }

  /** Метод, определяющий линию.
   * @param pt точка, нажатие на которую интерпретируется
   */

  public boolean contains(Point pt) {
    // Sorts a copy by x with pairwise swaps (O(n²)), so the drawing order in points stays
    // unchanged.
    Vector pointsC = (Vector) points.clone();
    for (int i = 0; i < pointsC.size() - 1; i++) {
      for (int j = i + 1; j < pointsC.size(); j++) {
        if ( ( (Point) pointsC.elementAt(i)).x > ( (Point) pointsC.elementAt(j)).
            x) {
          Object help = pointsC.elementAt(i);
          pointsC.setElementAt(pointsC.elementAt(j), i);
          pointsC.setElementAt(help, j);
        }
      }
    }
    // An empty curve skips this range test and falls through to the end.
    if(pointsC.size()>0){
        Point pmin = (Point) pointsC.elementAt(0);
        if (pt.x < pmin.x) {
          return false;
        }
        Point pmax = (Point) pointsC.elementAt(pointsC.size() - 1);
        if (pt.x > pmax.x) {
          return false;
        }
    }
    // Only the first point to the right of pt and its left neighbour are tested, and that pair
    // decides the result.
    for (int i = 0; i < pointsC.size(); i++) {
      Point p1 = (Point) pointsC.elementAt(i);
      if (pt.x < p1.x) {
        Point p0 = (Point) (pointsC.elementAt(i == 0 ? 0 : i - 1));
        double shortestSqr;
        double dist1 = Math.pow(p1.y - pt.y, 2) + Math.pow(p1.x - pt.x, 2);
        double dist0 = Math.pow(p0.y - pt.y, 2) + Math.pow(p0.x - pt.x, 2);
        double distLine;
        // For a vertical segment the distance to its line is the horizontal offset, squared.
        if (p1.x == p0.x) {
          distLine = Math.pow(pt.x - p1.x, 2);
        }
        else {
          double k = (double) (p1.y - p0.y) / (double) (p1.x - p0.x);
          // This is the squared distance to the line y = k*x + b, where b = p1.y - k*p1.x. For k =
          // 0 and b = 10, a point at y = 12 gives 4.
          distLine = Math.pow(pt.y - k * pt.x - (p1.y - k * p1.x), 2) / (1 + k * k);
        }
        // The distance to the infinite line is used only when it is not greater than either
        // endpoint distance. Otherwise the nearer endpoint is used.
        if (distLine <= dist1 && distLine <= dist0) {
          shortestSqr = distLine;
        }
        else {
          shortestSqr = (dist1 <= dist0) ? dist1 : dist0;
        }
        // The squared threshold is 5, so a hit is within about 2.2 pixels.
        if (shortestSqr < 5) {
           return true;
         }
             else {
          return false;
        }
      }
    }
    // Reached when the curve is empty or pt.x equals the largest x; then the last point alone
    // decides, by the same threshold.
    if (pointsC.size() == 0) {
      return false;
    }
    Point last = (Point) pointsC.elementAt(pointsC.size() - 1);
    return Math.pow(last.y - pt.y, 2) < 5;
  }

  public void drawLocal(Graphics g) {
    int cur = 0; //текущая точка разрыва
    // j is the index of the next break point, or -1 when no breaks remain.
    int j = (breakPointsNumber() == 0) ? -1 : breakPointAt(cur);
    int premj = j;
    int n = points.size();
    Point p, pr;
    g.setColor(getColor());
    for (int i = 1; i < n; i++) {
      // The segments into and out of a break point are both skipped, so that point is never joined
      // to its neighbours.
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
        // LinearGraphContext.lp2gpY returns ±10010 for values outside the int range, and this test
        // drops segments touching such points.
        if (Math.abs(p.y) > 10000 ||	Math.abs(pr.y) > 10000) {
          continue;
        }
	if (thick) {
          // толщина линии имитируется сдвинутыми копиями
          g.drawLine(p.x, p.y, pr.x, pr.y);
          g.drawLine(p.x + 1, p.y, pr.x + 1, pr.y);
          g.drawLine(p.x - 1, p.y, pr.x - 1, pr.y);
          g.drawLine(p.x, p.y - 1, pr.x, pr.y - 1);
          g.drawLine(p.x, p.y + 1, pr.x, pr.y + 1);
    	}
        else {
            g.drawLine(p.x, p.y, pr.x, pr.y);
        }
      }
    }
  }

  public final int pointsNumber() {
    return points.size();
  }

  /** возвращает количество точек разрывов */
  public final int breakPointsNumber() {
    return breakPoints.size();
  }

  /** Вычисляет границы внешнего прямоугольника по локальным координатам. */
  public Rectangle getLocalRoughRect() {
    int n = points.size();
    if (n == 0) {
      return new Rectangle(0, 0, 0, 0);
    }
    Point p = pointAt(0);
    Point pmin = new Point(p.x, p.y);
    Point pmax = new Point(p.x, p.y);
    for (int i = 0; i < n; i++) {
      p = pointAt(i);
      if (p.x < pmin.x) {
        pmin.x = p.x;
      }
      if (p.y < pmin.y) {
        pmin.y = p.y;
      }
      if (p.x > pmax.x) {
        pmax.x = p.x;
      }
      if (p.y > pmax.y) {
        pmax.y = p.y;
      }
    }
    Rectangle r = new Rectangle(pmin.x, pmin.y, pmax.x - pmin.x,
                                pmax.y - pmin.y);
    // Grows by one pixel to cover the shifted copies drawn for a thick line. An empty curve
    // returns early, before this growth.
    r.grow(1, 1);
    return r;
  }

  public void setThick(boolean flag) {
    thick = flag;
  }

  public final Vector getPoints() {
    // This is a copy of the vector, but the Point objects in it are the same ones this curve
    // holds.
    return (Vector) points.clone();
  }
}
