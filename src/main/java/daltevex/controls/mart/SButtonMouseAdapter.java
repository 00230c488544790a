package daltevex.controls.mart;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SButtonMouseAdapter extends MouseAdapter {

	final SButton owner;

	SButtonMouseAdapter(SButton button) {
		super();
		owner = button;
	}

	/**
	 * The flag is set even when the press is ignored. A key hold blocks it, and only modifiers
	 * equal to BUTTON1_MASK start repeating.
	 */
	public void mousePressed(MouseEvent event) {
		this.owner.m_mousePressed = true;
		if (this.owner.m_keyPressed) {
			return;
		}
		if (event.getModifiers() == InputEvent.BUTTON1_MASK) {
			this.owner.requestFocus();
			this.owner.startEventPublishing();
		}
	}

	/**
	 * Only a mouse hold without a key hold finishes here, never on a popup trigger. The timestamp
	 * feeds the press delay.
	 */
	public void mouseReleased(MouseEvent event) {
		if (this.owner.m_mousePressed) {
			if (!this.owner.m_keyPressed) {
				if (!event.isPopupTrigger()) {
					this.owner.stopEventPublishing();
					this.owner.notifyLast();
					this.owner.lastEvent = System.currentTimeMillis();
				}
			}
		}
		this.owner.m_mousePressed = false;
	}
}
