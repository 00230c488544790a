package daltevex.controls;
// SHELL: replaced by the skinned-controls issue
import java.awt.event.ActionListener;
public interface ISlider extends IComponent {
	void setValue(double v); double getValue();
	void setMinValue(double v); double getMinValue();
	void setMaxValue(double v); double getMaxValue();
	void setStep(double v); double getStep();
	void setPaintTicks(boolean b);
	void addActionListener(ActionListener l);
}
