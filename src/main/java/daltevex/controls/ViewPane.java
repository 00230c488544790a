package daltevex.controls;
// SHELL: replaced by the physics issue
import java.awt.Canvas;
import java.awt.Image;
import java.awt.event.ActionListener;
public class ViewPane extends Canvas {
	public ViewPane(Image img) {}
	public void setImage(Image img) {}
	public void setXstep(int s) {}
	public void setXPos(int x) {}
	public int getXPos() { return 0; }
	public int getMaxXPos() { return 0; }
	public int getMinXPos() { return 0; }
	public boolean canMoveTo(int x, int y) { return true; }
	public void addActionListener(ActionListener l) {}
}
