/*
 * Decrement button bound to its owning scrollbar and kept out of keyboard focus traversal.
 */
package daltevex.controls.mart;

class SScrollbarDecButton extends SButton {

    final SScrollbar scrollbar;

    SScrollbarDecButton(SScrollbar bar) {
        scrollbar = bar;
    }

    public boolean isFocusTraversable() {
        return false;
    }
}
