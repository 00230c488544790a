/*
 * Replaces an SCheckbox's off-screen buffer with an image of the new size made by its m_comp;
 * paint also triggers this when the buffer is missing.
 */
package daltevex.controls.mart;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SCheckboxResizeAdapter extends ComponentAdapter {

    final SCheckbox owner;

    SCheckboxResizeAdapter(SCheckbox checkbox) {
        super();
        owner = checkbox;
    }

    public void componentResized(ComponentEvent event) {
        this.owner.m_buffer = this.owner.m_comp.createImage(this.owner.getSize().width,
                this.owner.getSize().height);
    }
}
