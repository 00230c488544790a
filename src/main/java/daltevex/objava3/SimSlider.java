package daltevex.objava3;
// SHELL: replaced by the skinned-controls issue
import java.awt.Dimension;
import java.awt.Point;
public class SimSlider extends SimWindow implements SequenceController {
	public SimSlider(SimWindow parent, Point loc, Dimension size, double value, double min, double max, double step, int subDivisions, String[] labels, String event, String setEvent) { super(parent, loc, size); }
	public double getValue() { return 0; } public void setValue(double v) {}
	public double getMinValue() { return 0; } public void setMinValue(double v) {}
	public double getMaxValue() { return 0; } public void setMaxValue(double v) {}
	public void setRange(double a, double b) {}
	public double getStep() { return 0; } public void setStep(double v) {}
	public void setPaintTicks(boolean b) {}
	public void notifyChange() {} public void notifyLast() {}
}
