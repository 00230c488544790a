package daltevex.controls.mart;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import daltevex.controls.CUtil;
import daltevex.controls.Image3x3;

/**
 * Checkbox drawn as a button that stays pressed while it is on. In a group one button is on at a
 * time.
 */
public class SToggleButton extends SCheckbox {

	private Image m_enabled = new Image3x3("ebutton.gif", true);

	private Image m_pressed = new Image3x3("pbutton.gif", true);

	private Image m_disabled = new Image3x3("dbutton.gif", true);

	public SToggleButton(String label, boolean state, CBGroup group) {
		super(label, state, group);
	}

	protected Image getPicture() {
		return isEnabled() ? (getState() ? m_pressed : m_enabled) : m_disabled;
	}

	protected void drawRelief(Graphics g) {
		Dimension d = getSize();
		g.setColor(getBackground());
		g.fillRect(0, 0, d.width, d.height);
		CUtil.drawImage(g, getPicture(), 0, 0, d.width, d.height, CUtil.hostColor, this);
	}

	/**
	 * The label is centred on the button.
	 */
	protected void drawLabel(Graphics g) {
		int x = getSize().width / 2;
		int y = getSize().height / 2;
		if (isEnabled())
			CUtil.drawText(g, getLabel(), x, y, CUtil.TA_CENTER | CUtil.TA_MIDDLE);
		else
			CUtil.drawDisabledText(g, getLabel(), x, y, CUtil.TA_CENTER | CUtil.TA_MIDDLE);
	}
}
