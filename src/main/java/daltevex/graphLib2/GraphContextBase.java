package daltevex.graphLib2;
// SHELL: replaced by the graphLib2 issue
import java.awt.Point;
public abstract class GraphContextBase {
	protected Point zeroPoint;
	public int getOffsetX() { return 0; }
	public int getOffsetY() { return 0; }
}
