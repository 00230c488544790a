package daltevex.metatex3;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

/**
 * A run of text in one font.
 */
class TextBlock extends Block {

    private String m_text;
    private Font m_font;

    TextBlock(String text, Font font) {
        m_text = text;
        m_font = font;
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
        m_width = fm.stringWidth(text);
        m_ascent = fm.getAscent();
        m_descent = fm.getDescent();
    }

    void paint(Graphics g, int x, int y) {
        g.setFont(m_font);
        g.drawString(m_text, x, y);
    }
}
