package daltevex.graphLib2;
// SHELL: replaced by the graphLib2 issue
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
public class LinearScaleDrawer extends DrawerBase {
	protected Point beginPoint = new Point(), endPoint = new Point();
	protected int arrowShiftX, arrowShiftY;
	public LinearScaleDrawer(Color c) {}
	public void drawLocal(Graphics g) {}
}
