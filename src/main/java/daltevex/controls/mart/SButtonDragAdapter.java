/*
 * Ends a mouse hold once a drag leaves the button; during a key hold only the mouse flag is
 * cleared and repeating goes on.
 */
package daltevex.controls.mart;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SButtonDragAdapter extends MouseMotionAdapter {

	final SButton owner;

	SButtonDragAdapter(SButton button) {
		super();
		owner = button;
	}

	public void mouseDragged(MouseEvent event) {
		if (this.owner.contains(event.getPoint())) {
			return;
		}
		this.owner.m_mousePressed = false;
		if (this.owner.m_keyPressed) {
			return;
		}
		this.owner.stopEventPublishing();
	}
}
