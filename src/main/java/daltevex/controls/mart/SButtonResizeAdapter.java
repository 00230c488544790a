package daltevex.controls.mart;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SButtonResizeAdapter extends ComponentAdapter {

    final SButton owner;

    SButtonResizeAdapter(SButton button) {
        super();
        owner = button;
    }

    /**
     * The buffer comes from m_comp, which setComponent may point at another component.
     */
    public void componentResized(ComponentEvent event) {
        this.owner.m_buffer = this.owner.m_comp.createImage(this.owner.getSize().width,
                this.owner.getSize().height);
    }
}
