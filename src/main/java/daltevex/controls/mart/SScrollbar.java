/*
 * Keeps a clamped value for a skinned scrollbar made of two arrow buttons and a thumb painted into
 * an off-screen buffer. Arrow clicks change the value through setValue and then notify the
 * AdjustmentListeners, while the range setters only clamp and repaint. The mouse, drag and resize
 * handlers added in the constructor receive this scrollbar, and paint draws into the buffer that
 * the resize handler makes.
 */
package daltevex.controls.mart;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import daltevex.controls.CUtil;
import daltevex.controls.IScrollbar;
import daltevex.controls.Image1x1;
import daltevex.controls.Image3x3;

/**
 * Skinned scrollbar with java.awt.Adjustable semantics: the value stays within m_min..m_max less
 * the visible amount. The arrow buttons step by the unit increment, a press on the track by the
 * block increment, and the thumb drags.
 */
public class SScrollbar extends Panel implements IScrollbar {

	int m_orientation, m_min, m_max, m_value, m_oldValue, m_blockIncrement = 10, lastPos;

	/**
	 * The visible amount is the thumb's length in value units and lowers the largest value
	 * setValue allows.
	 */
	private int m_visible, m_unitIncrement = 1;

	boolean mouseDragged;

	/**
	 * Taken from the decrement image; getBarRect reserves its length along the orientation at each
	 * end of the bar.
	 */
	Dimension m_btnSize;

	SButton m_btnDec, m_btnInc;

	Image m_buffer;

	Component m_comp = this;

	/**
	 * Listeners are called in the order they were added, and one added twice hears each event
	 * twice.
	 */
	private Vector m_adjustmentListeners = new Vector();

	private Image m_track = new Image3x3("spinborder.gif", true);

	private Image m_thumb = new Image3x3("ebutton.gif", true);

	private Image m_disabledThumb = new Image3x3("dbutton.gif", true);

	public SScrollbar(int orientation, int value, int min, int max, int visible) {
		setLayout(null);
		m_orientation = orientation;

		Image1x1 dec = new Image1x1("esbdec.gif");
		m_btnSize = new Dimension(dec.width, dec.height);
		m_btnDec = new SScrollbarDecButton(this);
		m_btnDec.setSkin(dec, new Image1x1("dsbdec.gif"), new Image1x1("psbdec.gif"));
		// Each repeat tick (id -1) and the release (id 0) take one step.
		m_btnDec.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// setValue clamps first, so at the minimum the value stays put yet listeners still
				// get an event.
				setValue(m_value - m_unitIncrement);
				notifyChange(AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_DECREMENT);
			}
		});
		add(m_btnDec);
		m_btnInc = new SScrollbarIncButton(this);
		m_btnInc.setSkin(new Image1x1("esbinc.gif"), new Image1x1("dsbinc.gif"), new Image1x1("psbinc.gif"));
		m_btnInc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setValue(m_value + m_unitIncrement);
				notifyChange(AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_INCREMENT);
			}
		});
		add(m_btnInc);

		addMouseListener(new SScrollbarMouseHandler(this));
		addMouseMotionListener(new SScrollbarDragHandler(this));
		addComponentListener(new SScrollbarResizeHandler(this));
		// Comes last, after the buttons exist; setValues stores the range and visible amount
		// before setValue clamps with them.
		setValues(value, visible, min, max);
	}

	/**
	 * The thumb: the track between the buttons scaled from m_min..m_max, the visible amount its
	 * length (at least half a button). An empty range gives a thumb over the whole track.
	 */
	Rectangle getBarRect() {
		Dimension d = getSize();
		int btn = m_orientation == HORIZONTAL ? m_btnSize.width : m_btnSize.height;
		int track = (m_orientation == HORIZONTAL ? d.width : d.height) - 2 * btn;
		int range = m_max - m_min;
		// With a 200-wide horizontal bar and 16-wide buttons the track is 168; range 0..100,
		// visible 10 and value 45 give len max(8, 16) = 16 and pos 45*168/100 = 75, so the thumb
		// starts at x 91.
		int len = range > 0 ? Math.max(btn / 2, m_visible * track / range) : track;
		// Math.min keeps a thumb lengthened to half a button inside the track: range 0..1000,
		// visible 1 and value 999 give len 8 and pos min(160, 167) = 160.
		int pos = range > 0 ? Math.min(track - len, (m_value - m_min) * track / range) : 0;
		if (m_orientation == HORIZONTAL)
			return new Rectangle(btn + pos, 0, len, d.height);
		return new Rectangle(0, btn + pos, d.width, len);
	}

	/**
	 * Sends an AdjustmentEvent with the current value to every listener.
	 */
	void notifyChange(int id, int type) {
		AdjustmentEvent e = new AdjustmentEvent(this, id, type, m_value);
		for (int i = 0; i < m_adjustmentListeners.size(); i++)
			((AdjustmentListener) m_adjustmentListeners.elementAt(i)).adjustmentValueChanged(e);
	}

	/**
	 * The buffer is made by the resize handler; the buttons draw themselves.
	 */
	public void paint(Graphics g) {
		// dispatchEvent runs the resize listeners at once on this thread, so the buffer exists
		// before getGraphics below.
		if (m_buffer == null)
			dispatchEvent(new ComponentEvent(this, ComponentEvent.COMPONENT_RESIZED));
		Dimension d = getSize();
		Graphics bg = m_buffer.getGraphics();
		bg.setColor(getBackground());
		bg.fillRect(0, 0, d.width, d.height);
		CUtil.drawImage(bg, m_track, 0, 0, d.width, d.height, null, this);
		Rectangle r = getBarRect();
		CUtil.drawImage(bg, isEnabled() ? m_thumb : m_disabledThumb, r.x, r.y, r.width, r.height, null, this);
		bg.dispose();
		g.drawImage(m_buffer, 0, 0, this);
	}

	public void update(Graphics g) {
		// Skips AWT's default clear before paint; the buffer already covers the whole area, and
		// clearing first would flicker.
		paint(g);
	}

	public Component getAWTComponent() {
		return this;
	}

	public void setComponent(Component comp) {
		m_comp = comp;
		m_btnDec.setComponent(comp);
		m_btnInc.setComponent(comp);
	}

	public boolean isFocused() {
		return hasFocus();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		m_btnDec.setEnabled(enabled);
		m_btnInc.setEnabled(enabled);
		repaint();
	}

	/**
	 * The buttons move to the new ends.
	 */
	public void setOrientation(int orientation) {
		m_orientation = orientation;
		// The resize handler runs at once and places the buttons for the new orientation;
		// getBarRect reads the orientation on the next paint.
		dispatchEvent(new ComponentEvent(this, ComponentEvent.COMPONENT_RESIZED));
		repaint();
	}

	public void addAdjustmentListener(AdjustmentListener l) {
		m_adjustmentListeners.addElement(l);
	}

	public void removeAdjustmentListener(AdjustmentListener l) {
		m_adjustmentListeners.removeElement(l);
	}

	public void setValues(int value, int visible, int min, int max) {
		m_visible = visible;
		m_min = min;
		m_max = max;
		// No event is sent here; in this class only the arrow buttons notify listeners.
		setValue(value);
	}

	/**
	 * Clamps to m_min..m_max - visible amount: with 0..100 and 10 visible, 95 gives 90.
	 */
	public void setValue(int value) {
		// Math.max is applied last, so when the visible amount exceeds the range the value is
		// m_min: 0..5 with 10 visible gives 0 for any input.
		m_value = Math.max(m_min, Math.min(m_max - m_visible, value));
		repaint();
	}

	public void setVisibleAmount(int visible) {
		setValues(m_value, visible, m_min, m_max);
	}

	public void setBlockIncrement(int increment) {
		m_blockIncrement = increment;
	}

	public void setMinimum(int min) {
		setValues(m_value, m_visible, min, m_max);
	}

	public void setMaximum(int max) {
		setValues(m_value, m_visible, m_min, max);
	}

	public void setUnitIncrement(int increment) {
		m_unitIncrement = increment;
	}

	public int getValue() {
		return m_value;
	}

	public int getVisibleAmount() {
		return m_visible;
	}

	public int getBlockIncrement() {
		return m_blockIncrement;
	}

	public int getMinimum() {
		return m_min;
	}

	public int getMaximum() {
		return m_max;
	}

	public int getUnitIncrement() {
		return m_unitIncrement;
	}

	public int getOrientation() {
		return m_orientation;
	}
}
