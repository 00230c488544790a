/*
 * Handles mouse presses on an ItemsPanel. It takes focus and records the hit index in
 * m_lastPressed, even when that index is -1, and does nothing more for an empty list or a miss. A
 * double click marks the item selected and fires an action whose command is the index, so index 3
 * gives "3". A single click goes to internalSelect.
 */
package daltevex.controls.mart;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ItemsPanelPressAdapter extends MouseAdapter {

	final ItemsPanel owner;

	ItemsPanelPressAdapter(ItemsPanel panel) {
		super();
		owner = panel;
	}

	public void mousePressed(MouseEvent event) {
		this.owner.requestFocus();
		int i = this.owner.point2index(event.getPoint());
		this.owner.m_lastPressed = i;
		if ((this.owner.m_items.size() == 0) || (i == -1)) {
			return;
		}
		if (event.getClickCount() > 1) {
			this.owner.m_selectedIndex = i;
			this.owner.m_selected.setElementAt(Boolean.TRUE, this.owner.m_selectedIndex);
			this.owner.processActionEvent(new ActionEvent(this.owner.m_list, ActionEvent.ACTION_PERFORMED, "" + this.owner.m_selectedIndex));
			this.owner.repaint();
			return;
		}
		this.owner.internalSelect(i);
	}
}
