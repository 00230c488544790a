package daltevex.graphLib2;

import java.awt.Graphics;
import java.awt.Rectangle;

/** Базовый класс для объектов, рисующих в локальных (экранных) координатах.
 */

public abstract class DrawerBase {
  /** Сбрасывает накопленные данные; наследники дополняют. */
  public void reset() {
  }

  /** Рисует объект в локальных координатах. */
  public abstract void drawLocal(Graphics g);

  /** Внешний прямоугольник по локальным координатам; по умолчанию пустой. */
  public Rectangle getLocalRoughRect() {
    return new Rectangle();
  }
}
