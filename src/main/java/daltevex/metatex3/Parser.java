package daltevex.metatex3;
// SHELL: replaced by the MetaTeX issue
import java.awt.Color;
import java.awt.Image;
import java.text.ParseException;
import java.util.Hashtable;
public class Parser {
	public Parser() {}
	public Parser(Hashtable props, Object x) {}
	public Block parse(String s) throws ParseException { return new Block(); }
	public Image createBlockImage(Block b) { return null; }
	public static void setDefaultColor(Color c) {}
	public MetaTexProperties getProperties() { return null; }
}
