/*
 * On resize, replaces ItemsPanel's off-screen buffer with an image of the new size made by its
 * m_comp, then calls itemsChanged.
 */
package daltevex.controls.mart;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ItemsPanelResizeAdapter extends ComponentAdapter {

	final ItemsPanel owner;

	ItemsPanelResizeAdapter(ItemsPanel panel) {
		super();
		owner = panel;
	}

	public void componentResized(ComponentEvent event) {
		this.owner.m_buffer = this.owner.m_comp.createImage(this.owner.getSize().width,
				this.owner.getSize().height);
		this.owner.itemsChanged();
	}
}
