package daltevex.controls.mart;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import daltevex.controls.CUtil;
import daltevex.controls.Image1x1;
import daltevex.controls.Image3x3;

/**
 * Horizontal slider: a track and a thumb moved by the mouse and the keys. The value is snapped to
 * m_step from m_minVal and kept within m_minVal..m_maxVal. Listeners get id -1 while the value
 * moves and id 0 when the move ends.
 */
public class SliderCanvas extends Canvas {

	double m_curVal, m_step, m_minVal, m_maxVal;

	/**
	 * Pixel margins at the ends of the thumb's travel.
	 */
	private int m_minShift, m_maxShift;

	Image1x1 m_thumb = new Image1x1("slthumb.gif");

	private Image1x1 m_disabledThumb = new Image1x1("dslthumb.gif");

	private Image m_buffer;

	private Vector m_actionListeners = new Vector();

	/**
	 * Only horizontal sliders (orientation 0) are drawn. The margins start at half the thumb's
	 * width, so the thumb stays inside the canvas.
	 */
	public SliderCanvas(double min, double max, double value, double step, int orientation) {
		m_minVal = min;
		m_maxVal = max;
		m_step = step;
		setValue(value);
		m_minShift = m_maxShift = m_thumb.width / 2;

		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (!isEnabled())
					return;
				requestFocus();
				moveTo(e.getX());
			}

			public void mouseReleased(MouseEvent e) {
				if (isEnabled())
					notifyLast();
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				if (isEnabled())
					moveTo(e.getX());
			}
		});
		addKeyListener(new SliderCanvasKeyAdapter(this));
	}

	/**
	 * Puts the thumb at pixel x and notifies the change.
	 */
	private void moveTo(int x) {
		setValue(m_minVal + (x - getMinShift()) * (m_maxVal - m_minVal) / getRange());
		notifyChange();
	}

	/**
	 * Snaps to the nearest step from the minimum, then clamps to the range: with 0..10 and step
	 * 0.5, 3.3 gives 3.5 and 12 gives 10.
	 */
	public void setValue(double value) {
		value = m_minVal + Math.round((value - m_minVal) / m_step) * m_step;
		m_curVal = Math.max(m_minVal, Math.min(m_maxVal, value));
		repaint();
	}

	public double getValue() {
		return m_curVal;
	}

	public void setStep(double step) {
		m_step = step;
		setValue(m_curVal);
	}

	public void setMinShift(int shift) {
		m_minShift = shift;
		repaint();
	}

	public int getMinShift() {
		return m_minShift;
	}

	public void setMaxShift(int shift) {
		m_maxShift = shift;
		repaint();
	}

	public int getMaxShift() {
		return m_maxShift;
	}

	/**
	 * Pixels of the thumb's travel.
	 */
	public int getRange() {
		return getSize().width - getMinShift() - getMaxShift();
	}

	/**
	 * The x of the thumb's middle.
	 */
	public int getThumbPosition() {
		return getMinShift() + (int) Math.round((m_curVal - m_minVal) * getRange() / (m_maxVal - m_minVal));
	}

	/**
	 * The y of the thumb's top: the thumb is centred vertically.
	 */
	int getThumbTop() {
		return (getSize().height - m_thumb.height) / 2;
	}

	/**
	 * The track: a sunken groove along the thumb's travel.
	 */
	protected void paintSlider(Graphics g) {
		CUtil.drawImage(g, new Image3x3("spinborder.gif", true), getMinShift(), getThumbTop() + m_thumb.height / 2 - 2,
				getRange(), 4, null, this);
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		if (m_buffer == null || m_buffer.getWidth(this) != d.width || m_buffer.getHeight(this) != d.height)
			m_buffer = createImage(d.width, d.height);
		Graphics bg = m_buffer.getGraphics();
		bg.setColor(getBackground());
		bg.fillRect(0, 0, d.width, d.height);
		paintSlider(bg);
		CUtil.drawImage(bg, isEnabled() ? m_thumb : m_disabledThumb, getThumbPosition() - m_thumb.width / 2,
				getThumbTop(), null, this);
		bg.dispose();
		g.drawImage(m_buffer, 0, 0, this);
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		repaint();
	}

	public void notifyChange() {
		processActionEvent(new ActionEvent(this, -1, null));
	}

	public void notifyLast() {
		processActionEvent(new ActionEvent(this, 0, null));
	}

	private void processActionEvent(ActionEvent e) {
		for (int i = 0; i < m_actionListeners.size(); i++)
			((ActionListener) m_actionListeners.elementAt(i)).actionPerformed(e);
	}

	public void addActionListener(ActionListener listener) {
		m_actionListeners.addElement(listener);
	}
}
