package daltevex.controls;

import java.awt.event.ActionListener;

/**
 * A slider over a range of doubles, its value snapped to the step. Action listeners get id -1
 * while the value moves and id 0 when the move ends.
 */
public interface ISlider extends IComponent {
	void setValue(double value);

	double getValue();

	void setMinValue(double min);

	double getMinValue();

	void setMaxValue(double max);

	double getMaxValue();

	void setStep(double step);

	double getStep();

	void setPaintTicks(boolean paintTicks);

	void addActionListener(ActionListener listener);
}
