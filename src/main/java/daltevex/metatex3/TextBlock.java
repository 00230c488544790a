package daltevex.metatex3;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * A run of text in one font. The block is as wide as its glyphs draw: an italic letter that leans
 * past its advance, or before its origin (m_lead), is not cut.
 */
class TextBlock extends Block {

    private String m_text;
    private Font m_font;
    private int m_lead;

    TextBlock(String text, Font font) {
        m_text = text;
        m_font = font;
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
        Rectangle ink = font.createGlyphVector(fm.getFontRenderContext(), text).getPixelBounds(null, 0, 0);
        m_lead = Math.max(0, -ink.x);
        m_width = m_lead + Math.max(fm.stringWidth(text), ink.x + ink.width);
        m_ascent = fm.getAscent();
        m_descent = fm.getDescent();
    }

    void paint(Graphics g, int x, int y) {
        g.setFont(m_font);
        g.drawString(m_text, x + m_lead, y);
    }
}
