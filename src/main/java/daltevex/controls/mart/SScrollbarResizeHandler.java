package daltevex.controls.mart;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SScrollbarResizeHandler extends ComponentAdapter {

    final SScrollbar scrollbar;

    SScrollbarResizeHandler(SScrollbar slider) {
        scrollbar = slider;
    }

    public void componentResized(ComponentEvent event) {
        Dimension rect = scrollbar.getSize();
        // The offscreen buffer is recreated at the new size on every resize.
        scrollbar.m_buffer = scrollbar.m_comp.createImage(rect.width, rect.height);
        // The arrow buttons sit at both ends, m_btnSize thick along the axis and spanning the full
        // cross size.
        if (scrollbar.m_orientation == 0) {
            scrollbar.m_btnDec.setBounds(0, 0, scrollbar.m_btnSize.width, rect.height);
            scrollbar.m_btnInc.setBounds(rect.width - scrollbar.m_btnSize.width, 0, scrollbar.m_btnSize.width, rect.height);
        } else {
            scrollbar.m_btnDec.setBounds(0, 0, rect.width, scrollbar.m_btnSize.height);
            scrollbar.m_btnInc.setBounds(0, rect.height - scrollbar.m_btnSize.height, rect.width, scrollbar.m_btnSize.height);
        }
    }
}
