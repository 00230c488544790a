/*
 * On resize, rebuilds the SList buffer and lays out its items panel and two scrollbars inside
 * getDrawArea. The panel gets the area minus m_scrollWidth for each visible scrollbar, and the
 * bars sit along its bottom and right edges.
 */
package daltevex.controls.mart;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SListResizeAdapter extends ComponentAdapter {

	final SList owner;

	SListResizeAdapter(SList list) {
		super();
		owner = list;
	}

	public void componentResized(ComponentEvent evt) {
		java.awt.Rectangle drawArea = this.owner.getDrawArea();
		this.owner.m_buffer = this.owner.m_comp.createImage(this.owner.getSize().width,
				this.owner.getSize().height);

		// Example: a 200 by 100 area with scroll width 16 and only the vertical bar visible gives
		// a 184 by 100 panel, with the bar at x + 184.
		int w = drawArea.width - (this.owner.m_vertScrollbar.isVisible() ? this.owner.m_scrollWidth : 0);
		int h = drawArea.height - (this.owner.m_horizScrollbar.isVisible() ? this.owner.m_scrollWidth : 0);

		this.owner.m_itemspanel.setBounds(drawArea.x, drawArea.y, w, h);
		this.owner.m_horizScrollbar.setBounds(drawArea.x, drawArea.y + h, w, this.owner.m_scrollWidth);
		this.owner.m_vertScrollbar.setBounds(drawArea.x + w, drawArea.y, this.owner.m_scrollWidth, h);
	}
}
