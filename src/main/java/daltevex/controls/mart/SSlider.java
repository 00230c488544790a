package daltevex.controls.mart;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import daltevex.controls.CUtil;
import daltevex.controls.ISlider;

/**
 * Slider with a scale under its track: a long labelled dash every blockStep from refValue and
 * subDivisions dashes per block. The step starts at one dash, the value at the minimum.
 */
public class SSlider extends SliderCanvas implements ISlider {

	private CUtil.ScaleDrawer m_scale;

	private boolean m_paintTicks = true;

	public SSlider(double min, double max, double blockStep, double refValue, int subDivisions, String[] labels) {
		super(min, max, min, blockStep / subDivisions, 0);
		m_scale = new CUtil.ScaleDrawer(min, max, blockStep, subDivisions);
		m_scale.setRefValue(refValue);
		m_scale.setLabels(labels);
	}

	public Component getAWTComponent() {
		return this;
	}

	/**
	 * comp is ignored: the slider makes its buffer itself.
	 */
	public void setComponent(Component comp) {
	}

	public boolean isFocused() {
		return hasFocus();
	}

	/**
	 * The value is clamped to the new range.
	 */
	public void setMinValue(double min) {
		m_minVal = min;
		m_scale.setMin(min);
		setValue(m_curVal);
	}

	public double getMinValue() {
		return m_minVal;
	}

	public void setMaxValue(double max) {
		m_maxVal = max;
		m_scale.setMax(max);
		setValue(m_curVal);
	}

	public double getMaxValue() {
		return m_maxVal;
	}

	public double getStep() {
		return m_step;
	}

	public void setPaintTicks(boolean paintTicks) {
		m_paintTicks = paintTicks;
		repaint();
	}

	/**
	 * With ticks the thumb sits at the top and the scale fills the rest.
	 */
	int getThumbTop() {
		return m_paintTicks ? 0 : super.getThumbTop();
	}

	/**
	 * With ticks, the thumb's travel is inset by half the wider end label and a pixel, so the labels
	 * centred on the end dashes are drawn whole.
	 */
	private int labelMargin() {
		if (!m_paintTicks || getFont() == null)
			return 0;
		String[] labels = m_scale.getLabels();
		String first = labels != null ? labels[0] : CUtil.fString(m_minVal, m_scale.getAccuracy());
		String last = labels != null ? labels[labels.length - 1] : CUtil.fString(m_maxVal, m_scale.getAccuracy());
		FontMetrics fm = getFontMetrics(getFont());
		return (Math.max(fm.stringWidth(first), fm.stringWidth(last)) + 1) / 2 + 1;
	}

	public int getMinShift() {
		return Math.max(super.getMinShift(), labelMargin());
	}

	public int getMaxShift() {
		return Math.max(super.getMaxShift(), labelMargin());
	}

	protected void paintSlider(Graphics g) {
		super.paintSlider(g);
		if (!m_paintTicks)
			return;
		g.setColor(getForeground());
		g.setFont(getFont());
		m_scale.draw(g, new Rectangle(getMinShift(), m_thumb.height, getRange(), getSize().height - m_thumb.height));
	}
}
