/*
 * Declares a scrollbar control that combines the component contract with AWT's Adjustable. It adds
 * setters for each adjustable property, plus setValues, which sets value, visible size, minimum
 * and maximum in one call.
 */
package daltevex.controls;

import java.awt.Adjustable;
import java.awt.event.AdjustmentListener;

public interface IScrollbar extends IComponent, Adjustable {
    /**
     * These match Adjustable's own HORIZONTAL and VERTICAL values, so constants from either type
     * can be passed to setOrientation.
     */
    static final int HORIZONTAL = 0, VERTICAL = 1;

    void setOrientation(int orientation);

    void addAdjustmentListener(AdjustmentListener aal);

    void removeAdjustmentListener(AdjustmentListener aal);

    /**
     * The visible size comes second here, while SkinFactory.createScrollbar takes it last.
     */
    void setValues(int value, int size, int min, int max);

    void setValue(int val);

    void setVisibleAmount(int v);

    void setBlockIncrement(int v);

    void setMinimum(int min);

    void setMaximum(int max);

    void setUnitIncrement(int v);

    int getValue();

    int getVisibleAmount();

    int getBlockIncrement();

    int getMinimum();

    int getMaximum();

    int getUnitIncrement();

    int getOrientation();
}
