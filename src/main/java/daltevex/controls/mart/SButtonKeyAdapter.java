/*
 * Drives SButton from the space bar. A press sets the key flag and starts repeating, unless the
 * mouse already holds the button. A release, when only the key held it, stops repeating, fires the
 * final event and stamps lastEvent; other keys are ignored.
 */
package daltevex.controls.mart;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SButtonKeyAdapter extends KeyAdapter {

	final SButton owner;

	SButtonKeyAdapter(SButton button) {
		super();
		owner = button;
	}

	public void keyPressed(KeyEvent event) {
		if ((!this.owner.isShowing()) || (!this.owner.isEnabled())) {
			return;
		}
		switch (event.getKeyCode()) {
		case KeyEvent.VK_SPACE:
			if (this.owner.m_mousePressed) {
				return;
			}
			this.owner.m_keyPressed = true;
			this.owner.startEventPublishing();
			break;
		default:
		}
	}

	public void keyReleased(KeyEvent event) {
		if (this.owner.m_keyPressed) {
			if (!this.owner.m_mousePressed) {
				this.owner.stopEventPublishing();
				this.owner.notifyLast();
				this.owner.lastEvent = System.currentTimeMillis();
			}
		}
		this.owner.m_keyPressed = false;
	}
}
