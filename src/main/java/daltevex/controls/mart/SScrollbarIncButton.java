/*
 * Increment button bound to its owning scrollbar and kept out of keyboard focus traversal.
 */
package daltevex.controls.mart;

class SScrollbarIncButton extends SButton {

	final SScrollbar scrollbar;
	
	SScrollbarIncButton(SScrollbar bar) {
		scrollbar = bar;
	}

    public boolean isFocusTraversable() {
        return false;
    }
}
