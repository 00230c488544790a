package daltevex.objava3;

import daltevex.controls.IItem;

import java.awt.Point;

/**
 * Регион: SimObject, рисуемый внутри окна своего родителя. Все координаты региона (contains,
 * getRoughRect, события мыши) отсчитываются от его точки привязки.
 */
public abstract class Region extends SimObject implements IItem {

    public Region(SimObject parent, Point relRefPoint) {
        super(parent, relRefPoint);
        parent.addRegion(this);
    }

    /**
     * Регион создаётся вместе с окном (onCreate); create нужен для региона, добавленного позже.
     */
    public void create() {
        onCreate();
    }

    public boolean contains(int x, int y) {
        return getRoughRect().contains(x, y);
    }

    public void toFront() {
        getParent().toFront(this);
    }

    public void toBack() {
        getParent().toBack(this);
    }

    /**
     * Удаляет регион из родителя.
     */
    public void destroy() {
        preDestroy();
        getParent().removeRegion(this);
    }

    public void setCapture() {
        getSimWindow().setCapture(this);
    }

    public void releaseCapture() {
        getSimWindow().releaseCapture(this);
    }
}
