package daltevex.objava3.physics;
// SHELL: replaced by the physics issue
import java.awt.Graphics;
import java.awt.Rectangle;
public class Spectrum {
	public static void drawHorz(Graphics g, Rectangle r, boolean b) {}
}
