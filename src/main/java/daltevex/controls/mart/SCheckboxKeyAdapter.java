/*
 * Lets Enter or space act on a shown, enabled SCheckbox through notifyChange, which also fires its
 * item event; other keys are ignored.
 */
package daltevex.controls.mart;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SCheckboxKeyAdapter extends KeyAdapter {

	final SCheckbox owner;

	SCheckboxKeyAdapter(SCheckbox checkbox) {
		super();
		owner = checkbox;
	}

	public void keyPressed(KeyEvent event) {
		if ((!this.owner.isShowing()) || (!this.owner.isEnabled())) {
			return;
		}
		switch (event.getKeyCode()) {
		case KeyEvent.VK_ENTER:
		case KeyEvent.VK_SPACE:
			this.owner.notifyChange();
			break;
		default:
		}
	}
}
