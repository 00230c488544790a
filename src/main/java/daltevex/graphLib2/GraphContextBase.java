package daltevex.graphLib2;

import java.awt.Point;

/** Базовый класс контекстов: преобразования между локальными
 * координатами графика (l) и экранными (g).
 * p - точки, l - длины.
 */

public abstract class GraphContextBase {
  /** Экранное положение начала координат. */
  protected Point zeroPoint;
  /** Сдвиг прокрутки области отображения. */
  private Point offset = new Point();

  public int getOffsetX() {
    return offset.x;
  }

  public int getOffsetY() {
    return offset.y;
  }

  /** Задает сдвиг прокрутки. */
  public void setOffset(int x, int y) {
    offset.setLocation(x, y);
  }

  public abstract double gp2lpX(int x, int y);

  public abstract double gp2lpY(int x, int y);

  public abstract int lp2gpX(double x, double y);

  public abstract int lp2gpY(double x, double y);

  public abstract double gl2llX(double x);

  public abstract double gl2llY(double y);

  public abstract double ll2glX(double x);

  public abstract double ll2glY(double y);

  /** Задает число локальных единиц в пикселе по осям. */
  public abstract void setScale(double x, double y);

  /** Увеличивает масштаб в заданное число раз. */
  public abstract void scale(double scaleX, double scaleY);
}
