package daltevex.metatex3;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The block of a font command (\italic, \color), named after the command. Its text was parsed in
 * the command's font; a colour, when set, is used while its children are drawn.
 */
public class FontBlock extends Block {

    private Color m_color;

    FontBlock(String name, Color color) {
        m_name = name;
        m_color = color;
    }

    /**
     * The colour the command sets, or null.
     */
    public Color getColor() {
        return m_color;
    }

    void paint(Graphics g, int x, int y) {
        Color old = g.getColor();
        if (m_color != null) g.setColor(m_color);
        super.paint(g, x, y);
        g.setColor(old);
    }
}
