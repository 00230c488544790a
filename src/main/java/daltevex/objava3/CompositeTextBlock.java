/*
 * Keeps a label, value and unit together as one nested text region, rebuilding its whole string
 * whenever the value changes. This region draws nothing itself and takes its bounds from the
 * nested block.
 */
package daltevex.objava3;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Строка "надпись значение единица" в одну линию, набранная MetaTeX-ом (например,
 * "\italic{\lambda} \: =", "500", "nm"). Рисует её вложенный SimMetaTeXBlock.
 */
public class CompositeTextBlock extends Region {

    private String m_label;

    private String m_unit;

    private SimMetaTeXBlock m_text;

    public CompositeTextBlock(SimObject parent, Point relRefPoint, String label, String value,
                              String unit, int dir) {
        super(parent, relRefPoint);
        m_label = label;
        m_unit = unit;
        // The nested block is a child region at this region's own reference point (0, 0), so its
        // rectangle is already in this region's coordinates; its empty text is replaced at once by
        // setString.
        m_text = new SimMetaTeXBlock(this, new Point(), "", dir);
        setString(value);
    }

    /**
     * Заменяет значение.
     */
    public void setString(String value) {
        // With the example parts, this gives "\italic{\lambda} \: = \: 500 \: nm".
        m_text.setString(m_label + " \\: " + value + " \\: " + m_unit);
    }

    public void paint(Graphics g) {
    }

    public Rectangle getRoughRect() {
        return m_text.getRoughRect();
    }
}
