/*
 * Keeps ItemsPanel's m_isFocused in step with keyboard focus and repaints the panel on every gain
 * or loss, so painting can show the focus.
 */
package daltevex.controls.mart;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ItemsPanelFocusAdapter extends FocusAdapter {

	final ItemsPanel owner;

	ItemsPanelFocusAdapter(ItemsPanel panel) {
		super();
		owner = panel;
	}

	public void focusLost(FocusEvent event) {
		this.owner.m_isFocused = false;
		this.owner.repaint();
	}

	public void focusGained(FocusEvent event) {
		this.owner.m_isFocused = true;
		this.owner.repaint();
	}
}
