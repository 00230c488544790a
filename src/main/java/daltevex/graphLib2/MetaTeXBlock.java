/*
 * Wraps a formula text, its parsed Block and the rendered Image. setText reparses and rebuilds the
 * image. paint draws the cached image at the stored location only while visible. Size and ascent
 * queries read the current Block.
 */
package daltevex.graphLib2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import daltevex.metatex3.Block;
import daltevex.metatex3.Parser;

/**
 *  Класс обертка для прорисовки формул метатеха
 */

public class MetaTeXBlock {
  private String m_text; // исходный текст
  private Block m_block; // формула
  private Image m_image; // изображаение формулы
  private Parser m_parser; // парсер
  private int locx = 0;
  private int locy = 0;
  private boolean isVisible;

  public void setLocation(int x, int y) {
    locx = x;
    locy = y;
  }

  public int getAscent() {
    return m_block.getShiftedAscent();
  }

  public int getDescent() {
    // Descent is whatever height lies below the block's shifted ascent.
    return getHeight() - getAscent();
  }

  public MetaTeXBlock() {
    this("");
  }

  public MetaTeXBlock(String text) {
    this(text, null);
  }

  public MetaTeXBlock(String text, String metafile) {
    this(text, metafile, null);
  }

  public MetaTeXBlock(String text, String metafile, Class exe_class) {
    // An empty Block is set first so the size getters still have a block if both parses in setText
    // fail.
    m_block = new Block();
    m_image = null;
    m_parser = new Parser();
    isVisible = true;
    // m_text starts null, so this first call always parses.
    setText(text);
  }

  public void paint(Graphics g) {
    if (isVisible) {
      paint(g, locx, locy);
    }
  }

  public void paint(Graphics g, int x, int y) {
    if (m_image == null) {
      return;
    }
    g.drawImage(m_image, x, y, null);
  }

  public void setVisible(boolean visible) {
    isVisible = visible;
  }

  public Dimension getSize() {
    return new Dimension(m_block.getSize());
  }

  public int getHeight() {
    return m_block.getHeight();
  }

  public int getWidth() {
    return m_block.getWidth();
  }

  public void setText(String text) {
    // Unchanged text skips reparsing and image rebuilding.
    if (text.equals(m_text)) {
      return;
    }
    m_text = text;
    try {
      // The default color is set on Parser before each parse.
      Parser.setDefaultColor(GraphLibData.scaleColor);
      m_block = m_parser.parse(m_text);
      m_block.setBackground(GraphLibData.bgColor);
      Dimension d = m_block.getSize();
      // A block with zero width or height leaves no image, so paint draws nothing.
      if (d.width > 0 && d.height > 0) {
        m_image = m_parser.createBlockImage(m_block);
      }
      else {
        m_image = null;
      }
    }
    catch (Exception e) {
      // Any failure shows a gray parse-error formula. m_text already holds the failed text, so
      // setting the same text again does not retry.
      try {
        m_block = m_parser.parse(
            "\\color{808080} {parse \\: error}");
        m_image = m_parser.createBlockImage(m_block);
      }
      catch (Exception e1) {
        e1.printStackTrace();
      }
    }
  }

  public String getText() {
    return m_text;
  }

}
