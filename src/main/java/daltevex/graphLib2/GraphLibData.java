package daltevex.graphLib2;
// SHELL: replaced by the graphLib2 issue
import java.awt.Color;
import java.awt.Font;
public class GraphLibData {
	public static Color scaleColor = Color.black, bgColor = Color.white;
	public static void updateUI(Font f, Color s, Color b, Color m) {}
}
