package daltevex.metatex3;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

/**
 * A block of a formula: child blocks laid out left to right on one baseline. A child's m_shift
 * raises its baseline above the baseline of this block (negative lowers it).
 */
public class Block {

    protected Vector m_blocks = new Vector();
    protected int m_width;
    protected int m_ascent;
    protected int m_descent;
    protected int m_shift;
    protected String m_name;
    Color m_background = Color.white;

    void add(Block b) {
        m_blocks.addElement(b);
        m_width += b.m_width;
        m_ascent = Math.max(m_ascent, b.m_ascent + b.m_shift);
        m_descent = Math.max(m_descent, b.m_descent - b.m_shift);
    }

    public int getWidth() {
        return m_width;
    }

    public int getHeight() {
        return m_ascent + m_descent;
    }

    public Dimension getSize() {
        return new Dimension(getWidth(), getHeight());
    }

    /**
     * The baseline's distance from the top, raised parts included.
     */
    public int getShiftedAscent() {
        return m_ascent;
    }

    /**
     * The colour the block image is drawn on; Parser.createBlockImage makes it transparent.
     */
    public void setBackground(Color c) {
        m_background = c;
    }

    /**
     * The first block of this tree made by the command of that name (this one included), or null.
     */
    public Block getBlockByName(String name) {
        if (name.equals(m_name)) return this;
        for (int i = 0; i < m_blocks.size(); i++) {
            Block b = ((Block) m_blocks.elementAt(i)).getBlockByName(name);
            if (b != null) return b;
        }
        return null;
    }

    /**
     * Draws the block with its baseline's left end at (x, y).
     */
    void paint(Graphics g, int x, int y) {
        for (int i = 0; i < m_blocks.size(); i++) {
            Block b = (Block) m_blocks.elementAt(i);
            b.paint(g, x, y - b.m_shift);
            x += b.m_width;
        }
    }
}
