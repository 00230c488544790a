package daltevex.controls.mart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SCheckboxPressAdapter extends MouseAdapter {

	final SCheckbox owner;

	SCheckboxPressAdapter(SCheckbox checkbox) {
		super();
		owner = checkbox;
	}

	/**
	 * A press takes focus and acts like Enter or space, unless the box is disabled.
	 */
	public void mousePressed(MouseEvent event) {
		if (!this.owner.isEnabled()) {
			return;
		}
		this.owner.requestFocus();
		this.owner.notifyChange();
	}
}
