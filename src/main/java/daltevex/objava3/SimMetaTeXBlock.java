/*
 * Renders a string as a MetaTeX block image inside a text region. setString parses the text with a
 * Parser set up from a style-numbered font resource. It then picks a text color, sets the block
 * background and renders the block into m_image, which drawContent paints at the origin. Height,
 * width and ascent are read from the parsed block, and destroy flushes the image.
 */
package daltevex.objava3;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.text.ParseException;

import daltevex.controls.ResConstants;
import daltevex.controls.SkinLoader;
import daltevex.metatex3.Block;
import daltevex.metatex3.FontBlock;
import daltevex.metatex3.MetaTexProperties;
import daltevex.metatex3.Parser;

public class SimMetaTeXBlock extends TextRegion {

    /**
     * Описывает размер текущего сообщения в виде Dimension.
     */
    private Dimension m_size = new Dimension();

    /**
     * Содержит парсер текстов.
     */
    private Parser m_parser;

    /**
     * Содержит картинку текущего сообщения.
     */
    private Image m_image = null;

    /**
     * Содержит текущее сообщение в виде строки текста.
     */
    private String m_text = null;


    /**
     * Содержит разобранный блок текущего сообщения.
     */
    protected Block m_block = new Block();


                  //----------------------------------------------------------------------

    /**
     * Возвращает базовый уровень."ascent". То есть позицию базовой линии.
     */
    public int getAscent() {
        return m_block.getShiftedAscent();
    }

    /**
     * Возвращает расстояние от базовой линии до нижнего края.
     */
    public int getDescent() {
        // Descent is height minus ascent: a block 20 high with ascent 14 has descent 6.
        return getHeight()- getAscent();
    }


    /**
     * Чертит непосредственно содержимое SimMetaTeXBlock.
     */
    public void drawContent(Graphics g) {
        if (m_image != null) {
            g.drawImage(m_image, 0, 0, this);
        }
    }


    public SimMetaTeXBlock(SimObject p, Point relRefPoint,
                           String s, int styleNumber, int dir) {
        super(p, relRefPoint, s, dir);

        // Resource name: style 2 gives texfont + "+2.res" and style 0 gives texfont + "0.res"; a
        // negative style keeps its own minus sign, as in "-1.res".
        m_parser = new Parser(SkinLoader.getMetaProperties(ResConstants.texfont +
                (styleNumber > 0 ? "+" : "") + styleNumber + ".res"), null);

        setString(s);
    }


    public SimMetaTeXBlock(SimObject p, Point relRefPoint, String s, int dir) {
        this(p, relRefPoint, s, 0, dir);
    }

    /**
     * Конструирует простой SimMetaTeXBlock
     *
     * @param p Родительский SimObject.
     *          <p/>
     *
     * @param relRefPoint   Относительная опорная точка SimMetaTeXBlock.
     *                      <p/>
     * @param s             Исходная строка.
     */
    public SimMetaTeXBlock(SimObject p, Point relRefPoint, String s) {
        this(p, relRefPoint, s, 0);
    }


    public void setString(String s) {
        // Text equal to the current text returns at once without reparsing. s must be non-null.
        if (s.equals(m_text)) return;
        m_text = s;
        super.setString(m_text);

        try {
            m_block = m_parser.parse(m_text);
            // A "color" block that has a color overrides the configured output color.
            FontBlock colorBlock = (FontBlock) m_block.getBlockByName("color");
            Color textColor = SimConfig.OUTPUT_FONT_COLOR;
            // The default color is static on Parser, so all parsers share it; it is set again
            // below once the final text color is known.
            Parser.setDefaultColor(textColor);
            Color bkgColor = getSimWindow().getBkgColor();
            if (colorBlock != null && colorBlock.getColor() != null) {
                textColor = colorBlock.getColor();
            } else if (textColor.equals(bkgColor)) {
                // When the configured color matches the window background, a contrasting one is
                // used: a black background gives white, any other gives black.
                textColor = bkgColor.equals(Color.black) ? Color.white : Color.black;
            }

            Parser.setDefaultColor(textColor);

            // The background's red is the opposite extreme of the text's red (0 when the text's
            // red is above 127, else full), so it always differs from the text color; green and
            // blue are random.
            bkgColor = new Color(textColor.getRed() > 127 ? 0.0F : 1.0F, (float)Math.random(), (float)Math.random());
            m_block.setBackground(bkgColor);
            m_size = m_block.getSize();
            // A block with zero width or height gets no image, and drawContent then paints
            // nothing.
            m_image = (m_size.width > 0 && m_size.height > 0) ? m_parser.createBlockImage(m_block) : null;


        } catch (ParseException e) {
            try {
                // On a parse error, a fixed error message is rendered instead, on the window
                // background.
                m_block = m_parser.parse("parse \\: error");
                m_block.setBackground(getSimWindow().getBkgColor());
                m_size = m_block.getSize();
                m_image = m_parser.createBlockImage(m_block);

            } catch (ParseException e2) {
                m_image = null;
            }


        } catch(Exception e) {
            // Other exceptions are only printed, and fields assigned before the failure keep their
            // new values.
            e.printStackTrace();
        }


    }


    public void destroy() {
        super.destroy();

        if (m_image != null) {
            // Frees the image's resources before the reference is dropped.
            m_image.flush();
            m_image = null;
        }
    }


    /**
     * Возвращает пропертис.
     */
    public MetaTexProperties getProperties() {
        return m_parser.getProperties();
    }

    /**
     * Возвращает высоту SimMetaTeXBlock.
     */
    public int getHeight() {
        return  m_block.getHeight();
    }

    /**
     * Возвращает ширину SimMetaTeXBlock.
     */
    public int getWidth() {
        return  m_block.getWidth();
    }

} // class SimMetaTeXBlock
