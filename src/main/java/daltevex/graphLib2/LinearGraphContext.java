/*
 * Converts between screen pixels and logical coordinates on linear scales. zeroPoint is the pixel
 * of the logical origin, and the offsets shift the view. The screen y axis is flipped so that
 * logical y grows upward.
 */
package daltevex.graphLib2;

import java.awt.Point;

/** Контекст для линейного представления
 */

public final class LinearGraphContext
    extends GraphContextBase {
  /**
   * Logical units per pixel; both start at 1.
   */
  private double lxINgx;
  private double lyINgy;

  /** Конструктор. */
  public LinearGraphContext(int zx, int zy) {
    super();
    zeroPoint = new Point(zx, zy);
    lxINgx = 1;
    lyINgy = 1;
  }

  /** Преобразование координат, в связи с изменением
   * интервала отображения.
   */

  public double gp2lpY(int x, int y) {
    return - (y + getOffsetY() - zeroPoint.y) * lyINgy;
  }

  public synchronized int lp2gpY(double x, double y) {
    // Example: lyINgy = 0.5, y = 2, zeroPoint.y = 100, offset 0 gives -4 + 100 = 96. Values
    // outside the int range are clamped to ±10010, just beyond the 10000 limit that curve drawers
    // skip.
    double result = -(double)Math.round( y / lyINgy ) + zeroPoint.y - getOffsetY();
    if(result > Integer.MAX_VALUE)
        return 10010; // бесконечноть на экране
    else if(result < Integer.MIN_VALUE)
        return -10010; // -бесконечноть на экране
    else
        return (int)result;
  }

  public void setScale(double x, double y) {
    lxINgx = x;
    lyINgy = y;
  }

  /**
   * Converts a length only, with no origin, offset or flip.
   */
  public double gl2llY(double y) {
    return lyINgy * y;
  }


  public double ll2glY(double y) {
    return y / lyINgy;
  }


  public double gp2lpX(int x, int y) {
    return (x + getOffsetX() - zeroPoint.x) * lxINgx;
  }

  public synchronized int lp2gpX(double x, double y) {
    return (int) Math.round(x / lxINgx) + zeroPoint.x - getOffsetX();
  }

  public double gl2llX(double x) {
    return lxINgx * x;
  }

  public double ll2glX(double x) {
    return x / lxINgx;
  }

  public void scale(double scaleX, double scaleY) {
    if (scaleX == 0 || scaleY == 0) {
      System.out.println("Error:can't scale in 0 times");
      return;
    }
    // Dividing units per pixel means a factor of 2 shows half the logical range.
    lxINgx /= scaleX;
    lyINgy /= scaleY;
  }
}
