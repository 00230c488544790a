package daltevex.controls;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A drawing used as a control's label or list item. getRoughRect bounds what paint draws, in the
 * item's own coordinates.
 */
public interface IItem {
	public abstract void paint(Graphics g);
	public abstract Rectangle getRoughRect();
}
