/*
 * Combines a numeric text field, step-left and step-right buttons and a spectrum canvas into one
 * wavelength selector, and mirrors its value to named events. Each edit path sets the canvas value
 * and then shows the value read back from the canvas in the text field. Ongoing changes are
 * published under the choice event name and final ones under the set event name, and each publish
 * is skipped when its name is null. The control also subscribes to the set event, so a value
 * arriving there is applied without being republished.
 */
package daltevex.objava3.physics;

import java.awt.Dimension;
import java.awt.Point;

import daltevex.controls.CUtil;
import daltevex.controls.Image1x1;
import daltevex.objava3.EventSubscriber;
import daltevex.objava3.SequenceController;
import daltevex.objava3.SimButton;
import daltevex.objava3.SimConfig;
import daltevex.objava3.SimTextField;
import daltevex.objava3.SimWindow;

public class WaveLengthControl extends SimWindow implements EventSubscriber, SequenceController {

final static int SLIDER_BTNS_WIDTH = 16;

/**
 * Static, so each construction overwrites these for every instance.
 */
static int WAVEBAND_TEXT_WIDTH = 40;
static int WAVEBAND_HEIGHT = 22;


SimTextField m_textField;

private SimButton m_leftBtn;
private SimButton m_rightBtn;

int m_step;


private WaveLengthCanvas m_wlCanvas;


private String m_eventChoiceName;
private String m_eventSetName;

/**
 * Expects an Integer payload and applies it without publishing anything.
 */
public void receiveEvent(Object value) {
	setCurrentValue(((Integer) value).intValue());
}

public WaveLengthControl(SimWindow parent,
		Point loc,
		Dimension dim,
		int start, int step,
		String eventChoiceName) {

	// Without an explicit set name, it is the choice name plus "Set", so "wl" gives "wlSet"; a
	// null choice name gives no set name.
	this(parent, loc, dim, start, step, eventChoiceName, eventChoiceName == null ? null : eventChoiceName + "Set");
}


public WaveLengthControl(SimWindow parent,
		Point loc,
		Dimension dim,
		int start, int step,
		String eventChoiceName,
		String eventSetName) {
	this(parent, loc, dim, start, step, eventChoiceName, eventSetName, 40);
}

public WaveLengthControl(SimWindow parent,
		Point loc,
		Dimension dim,
		int start, int step,
		String eventChoiceName,
		String eventSetName,
		int textWidth) {


	super(parent, loc, dim);

	WAVEBAND_TEXT_WIDTH = textWidth;
	WAVEBAND_HEIGHT = dim.height;


	setBkgColor(SimConfig.hostBkgColor);

	m_eventChoiceName = eventChoiceName;
	m_eventSetName = eventSetName;
	m_step = step;

	// Layout from the left is text field, left button, canvas, right button: with width 300 and
	// text width 40, the canvas starts at x 56 and is 220 wide, and the right button sits at x
	// 284.
	Point pos = new Point(SLIDER_BTNS_WIDTH + WAVEBAND_TEXT_WIDTH, 0);
	Dimension sz = new Dimension(dim.width - 2 * SLIDER_BTNS_WIDTH - WAVEBAND_TEXT_WIDTH, dim.height);

	m_wlCanvas = new WaveLengthCanvas(this, pos, sz, start, step) {

		public void notifyChange() {
			// Drag updates refresh the field before the choice event goes out.
			m_textField.setText("" + getCurrentValue());
			WaveLengthControl.this.notifyChange();
		}

		public void notifyLast() {
			WaveLengthControl.this.notifyLast();
		}

	};

	pos = new Point(WAVEBAND_TEXT_WIDTH, 0);

	m_leftBtn = new SimButton(this, pos, new Dimension(SLIDER_BTNS_WIDTH, dim.height), "", null) {

		public void notifyChange() {
			// Steps the value by m_step and publishes only a change; the button's own notifyLast
			// then publishes the final value.
			WaveLengthControl.this.setCurrentValue(WaveLengthControl.this.getCurrentValue() - WaveLengthControl.this.m_step);
			WaveLengthControl.this.notifyChange();
		}

		public void notifyLast() {
			WaveLengthControl.this.notifyLast();
		}

	};

	m_leftBtn.setItemLabel(
			CUtil.imageToItem(new Image1x1("eleft.gif"), this),
			CUtil.imageToItem(new Image1x1("dleft.gif"), this),
			CUtil.imageToItem(new Image1x1("pleft.gif"), this)
			);


	pos = new Point(dim.width - SLIDER_BTNS_WIDTH, 0);

	m_rightBtn = new SimButton(this, pos, new Dimension(SLIDER_BTNS_WIDTH, dim.height), "", null) {

		public void notifyChange() {
			WaveLengthControl.this.setCurrentValue(WaveLengthControl.this.getCurrentValue() + WaveLengthControl.this.m_step);
			WaveLengthControl.this.notifyChange();
		}

		public void notifyLast() {
			WaveLengthControl.this.notifyLast();
		}

	};

	m_rightBtn.setItemLabel(
			CUtil.imageToItem(new Image1x1("eright.gif"), this),
			CUtil.imageToItem(new Image1x1("dright.gif"), this),
			CUtil.imageToItem(new Image1x1("pright.gif"), this)
			);

	pos = new Point(0, 0);
	sz = new Dimension(WAVEBAND_TEXT_WIDTH, dim.height);

	m_textField = new SimTextField(this, pos, sz, String.valueOf(start), null) {

		public void notifyLast() {

			// On unparsable text the field reverts to the current value and nothing is published.
			// Otherwise both events fire, change first, unless the value stays as it was: the
			// field commits again when it loses the focus, after Enter.
			Integer val = new Integer(WaveLengthControl.this.getCurrentValue());
			int old = val.intValue();
			try {
				val = new Integer(m_textField.getText());
			} catch (NumberFormatException e) {
				m_textField.setText(val.toString());
				return;
			}
			WaveLengthControl.this.setCurrentValue(val.intValue());
			if (WaveLengthControl.this.getCurrentValue() == old)
				return;
			WaveLengthControl.this.notifyChange();
			WaveLengthControl.this.notifyLast();


		}

	};

	// Listens on the set event name.
	subscribe(m_eventSetName, this);

}

public void notifyLast() {
	if (m_eventSetName != null)
		publishEvent(m_eventSetName, new Integer(getCurrentValue()), this);
}

public void notifyChange() {
	if (m_eventChoiceName != null)
		publishEvent(m_eventChoiceName, new Integer(getCurrentValue()), this);
}

/**
 * Throws NumberFormatException on text that is not an integer; otherwise it sets the value and
 * publishes both events, even when the value did not change.
 */
public void setStringValue(String value) {
	setCurrentValue((new Integer(value)).intValue());
	notifyChange();
	notifyLast();
}

public String getStringValue() {
	return "" + getCurrentValue();
}

/**
 * The field shows the value the canvas kept, which may differ from val, and no event is published.
 */
public void setCurrentValue(int val) {
	m_wlCanvas.setValue(val);
	m_textField.setText("" + getCurrentValue());
}

public final int getCurrentValue() {
	return m_wlCanvas.getValue();
}

public void setEnabled(boolean enabled) {
	super.setEnabled(enabled);
	m_wlCanvas.setEnabled(enabled);
	m_leftBtn.setEnabled(enabled);
	m_rightBtn.setEnabled(enabled);
	m_textField.setEnabled(enabled);
}

}
