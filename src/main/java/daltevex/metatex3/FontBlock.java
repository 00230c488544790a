package daltevex.metatex3;
// SHELL: replaced by the MetaTeX issue
import java.awt.Color;
public class FontBlock extends Block {
	public Color getColor() { return null; }
}
