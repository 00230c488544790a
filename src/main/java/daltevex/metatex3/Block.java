package daltevex.metatex3;
// SHELL: replaced by the MetaTeX issue
import java.awt.Color;
import java.awt.Dimension;
public class Block {
	public int getWidth() { return 0; } public int getHeight() { return 0; }
	public Dimension getSize() { return new Dimension(); } public int getShiftedAscent() { return 0; }
	public void setBackground(Color c) {}
	public Block getBlockByName(String n) { return null; }
}
