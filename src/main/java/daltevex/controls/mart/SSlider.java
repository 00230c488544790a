package daltevex.controls.mart;
// SHELL: replaced by the skinned-controls issue
import java.awt.Component;
import daltevex.controls.ISlider;
public class SSlider extends SliderCanvas implements ISlider {
	public SSlider(double min, double max, double blockStep, double refValue, int subDivisions, String[] labels) { super(min, max, min, blockStep, 0); }
	public Component getAWTComponent() { return this; }
	public void setComponent(Component c) {}
	public boolean isFocused() { return false; }
	public void setMinValue(double v) {} public double getMinValue() { return 0; }
	public void setMaxValue(double v) {} public double getMaxValue() { return 0; }
	public double getStep() { return 0; }
	public void setPaintTicks(boolean b) {}
}
