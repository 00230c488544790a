package daltevex.objava3;
// SHELL: replaced by the MetaTeX issue
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
public abstract class TextRegion extends Region {
	public TextRegion(SimObject parent, Point ref, String s, int dir) { super(parent, ref); }
	public void setString(String s) {}
	public abstract void drawContent(Graphics g);
	public void paint(Graphics g) { drawContent(g); }
	public Rectangle getRoughRect() { return new Rectangle(); }
	public void destroy() { super.destroy(); }
}
