package daltevex.objava3;
// SHELL: replaced by the MetaTeX issue
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
public class CompositeTextBlock extends Region {
	public CompositeTextBlock(SimObject parent, Point ref, String label, String value, String unit, int dir) { super(parent, ref); }
	public void setString(String value) {}
	public void paint(Graphics g) {}
	public Rectangle getRoughRect() { return new Rectangle(); }
}
