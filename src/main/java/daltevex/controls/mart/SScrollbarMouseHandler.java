/*
 * Handles presses on the scrollbar body. A press takes focus and records the pointer position and
 * current value, which the drag handler uses as its starting point. When the press lands before or
 * after the thumb, the value moves one block toward the pointer. Releasing the button ends any
 * drag.
 */
package daltevex.controls.mart;

import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SScrollbarMouseHandler extends MouseAdapter {

    final SScrollbar scrollbar;

    SScrollbarMouseHandler(SScrollbar bar) {
        scrollbar = bar;
    }

    public void mousePressed(MouseEvent event) {
        scrollbar.requestFocus();
        Rectangle thumbRect = scrollbar.getBarRect();
        // Horizontal measures along x; any other value measures along y.
        if (scrollbar.m_orientation == SScrollbar.HORIZONTAL) {
            scrollbar.lastPos = event.getX();
            // m_oldValue is captured before any block step, so it is the base the drag handler
            // adds its delta to.
            scrollbar.m_oldValue = scrollbar.m_value;
            // Both tests use the thumb position from before the step. A press inside the thumb or
            // exactly on its edge changes nothing here.
            if (scrollbar.lastPos < thumbRect.x) {
                scrollbar.setValue(scrollbar.m_value - scrollbar.m_blockIncrement);
                scrollbar.notifyChange(AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.BLOCK_DECREMENT);
            }
            if (scrollbar.lastPos > thumbRect.x + thumbRect.width) {
                scrollbar.setValue(scrollbar.m_value + scrollbar.m_blockIncrement);
                scrollbar.notifyChange(AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.BLOCK_INCREMENT);
            }
        } else {
            scrollbar.lastPos = event.getY();
            scrollbar.m_oldValue = scrollbar.m_value;
            if (scrollbar.lastPos < thumbRect.y) {
                scrollbar.setValue(scrollbar.m_value - scrollbar.m_blockIncrement);
                scrollbar.notifyChange(AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.BLOCK_DECREMENT);
            }
            if (scrollbar.lastPos > thumbRect.y + thumbRect.height) {
                scrollbar.setValue(scrollbar.m_value + scrollbar.m_blockIncrement);
                scrollbar.notifyChange(AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.BLOCK_INCREMENT);
            }
        }
    }

    /**
     * With the flag cleared, the next drag must start inside the thumb again.
     */
    public void mouseReleased(MouseEvent event) {
        scrollbar.mouseDragged = false;
    }
}
