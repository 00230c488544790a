/*
 * Turns a thumb drag into value changes by scaling the pointer's travel since the press into value
 * units and adding it to the value held at the press. It relies on the press handler to set
 * lastPos and m_oldValue, and on the release handler to clear the drag flag.
 */
package daltevex.controls.mart;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SScrollbarDragHandler extends MouseMotionAdapter {

	final SScrollbar scrollbar;

	SScrollbarDragHandler(SScrollbar bar) {
		scrollbar = bar;
	}

	public void mouseDragged(MouseEvent event) {
		Point point = event.getPoint();
        Rectangle thumbRect = scrollbar.getBarRect();
		// Outside the thumb, a drag continues only if one is already under way, so the pointer may
		// leave the thumb mid-drag.
		if (!thumbRect.contains(point) && !scrollbar.mouseDragged)
			return;
		scrollbar.mouseDragged = true;
		int delta;
		// Example: a 120-pixel bar minus two 10-pixel buttons gives a 100-pixel track; with range
		// 0..1000, moving 5 pixels gives delta 50. The cast truncates, so travel under one value
		// unit gives 0 and no update.
		if (scrollbar.m_orientation == SScrollbar.HORIZONTAL)
			delta = (int) (((double) (point.x - scrollbar.lastPos) * (scrollbar.m_max - scrollbar.m_min)) / (scrollbar.getSize().width - 2 * scrollbar.m_btnSize.width));
		else
			delta = (int) (((double) (point.y - scrollbar.lastPos) * (scrollbar.m_max - scrollbar.m_min)) / (scrollbar.getSize().height - 2 * scrollbar.m_btnSize.height));
		if (delta != 0) {
			scrollbar.setValue(scrollbar.m_oldValue + delta);
			scrollbar.notifyChange(AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK);
		}
	}
}
