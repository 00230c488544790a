package daltevex.graphLib2;
// SHELL: replaced by the graphLib2 issue
import java.awt.Graphics;
import java.awt.Rectangle;
public abstract class DrawerBase {
	public DrawerBase() {}
	public void reset() {}
	public abstract void drawLocal(Graphics g);
	public Rectangle getLocalRoughRect() { return new Rectangle(); }
}
