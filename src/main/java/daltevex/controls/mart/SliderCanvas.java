package daltevex.controls.mart;
// SHELL: replaced by the skinned-controls issue
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.event.ActionListener;
public class SliderCanvas extends Canvas {
	double m_curVal, m_step, m_minVal, m_maxVal;
	public SliderCanvas(double min, double max, double value, double step, int orientation) {}
	public void setValue(double v) {}
	public double getValue() { return m_curVal; }
	public void setStep(double s) {}
	public void setMinShift(int s) {}
	public int getMinShift() { return 0; }
	public void setMaxShift(int s) {}
	public int getMaxShift() { return 0; }
	public int getRange() { return 0; }
	public int getThumbPosition() { return 0; }
	protected void paintSlider(Graphics g) {}
	public void notifyChange() {}
	public void notifyLast() {}
	public void addActionListener(ActionListener l) {}
}
