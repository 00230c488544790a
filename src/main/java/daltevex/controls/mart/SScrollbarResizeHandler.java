/*
 * On each resize, recreates the scrollbar's off-screen image at the new size. It also pins the two
 * end buttons to the bar's ends, each m_btnSize thick along the bar and spanning its full width
 * across.
 */
package daltevex.controls.mart;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SScrollbarResizeHandler extends ComponentAdapter {

    final SScrollbar scrollbar;

    SScrollbarResizeHandler(SScrollbar bar) {
        scrollbar = bar;
    }

    public void componentResized(ComponentEvent event) {
        Dimension size = scrollbar.getSize();
        scrollbar.m_buffer = scrollbar.m_comp.createImage(size.width, size.height);
        // Example: a horizontal bar of 200x16 with 16-pixel buttons puts the decrement button at x
        // 0..16 and the increment button at x 184..200.
        if (scrollbar.m_orientation == SScrollbar.HORIZONTAL) {
            scrollbar.m_btnDec.setBounds(0, 0, scrollbar.m_btnSize.width, size.height);
            scrollbar.m_btnInc.setBounds(size.width - scrollbar.m_btnSize.width, 0, scrollbar.m_btnSize.width, size.height);
        } else {
            scrollbar.m_btnDec.setBounds(0, 0, size.width, scrollbar.m_btnSize.height);
            scrollbar.m_btnInc.setBounds(0, size.height - scrollbar.m_btnSize.height, size.width, scrollbar.m_btnSize.height);
        }
    }
}
