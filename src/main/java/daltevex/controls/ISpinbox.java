/*
 * Declares a numeric spin box control with a double value bounded by a minimum and maximum. It
 * exposes its text field and up and down buttons, and lets callers register action listeners.
 */
package daltevex.controls;

import java.awt.Color;
import java.awt.event.ActionListener;

public interface ISpinbox extends IComponent {
    void addActionListener(ActionListener al);

    void removeActionListener(ActionListener al);

    void setGrid(double val, double min, double max, int size);

    void setRange(double min, double max);

    void setMaxValue(double newVal);

    void setMinValue(double newVal);

    void setValue(double val);

    void setSelectionColor(Color color);

    double getMaxValue();

    double getMinValue();

    double getValue();

    Color getSelectionColor();

    ITextField getTextField();

    IButton getUpButton();

    IButton getDownButton();
}
