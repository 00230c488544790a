package daltevex.controls;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;

/**
 * A frame of nine skin symbols: "tl"+name, "tc"+name, "tr"+name, "ml"+name ... "br"+name (see
 * CUtil.drawImage). With scale set the edges and centre are stretched, otherwise tiled.
 */
public class Image3x3 extends Image {
	private String m_name;
	private boolean m_scale;

	public Image3x3(String name, boolean scale) {
		m_name = name;
		m_scale = scale;
	}

	/**
	 * The top-left and bottom-right corners give the frame's thickness on each side.
	 */
	public Insets getInsets() {
		Image1x1 tl = new Image1x1("tl"+m_name);
		Image1x1 br = new Image1x1("br"+m_name);
		return new Insets(tl.height, tl.width, br.height, br.width);
	}

	/**
	 * The natural width: the top row's three pieces side by side.
	 */
	public int getWidth(ImageObserver observer) {
		return new Image1x1("tl"+m_name).width + new Image1x1("tc"+m_name).width + new Image1x1("tr"+m_name).width;
	}

	public int getHeight(ImageObserver observer) {
		return new Image1x1("tl"+m_name).height + new Image1x1("ml"+m_name).height + new Image1x1("bl"+m_name).height;
	}

	/**
	 * The frame drawn at its natural size.
	 */
	public ImageProducer getSource() {
		Image img = ImageMagic.createImage(Math.max(1, getWidth(null)), Math.max(1, getHeight(null)));
		Graphics g = img.getGraphics();
		CUtil.drawImage(g, this, 0, 0, null, null);
		g.dispose();
		return img.getSource();
	}

	public Graphics getGraphics() {
		throw new UnsupportedOperationException("getGraphics() is not valid for a skin image");
	}

	/**
	 * "image" gives the symbol name and "scale" the scale flag as a Boolean.
	 */
	public Object getProperty(String name, ImageObserver observer) {
		if("image".equals(name)) return m_name;
		if("scale".equals(name)) return new Boolean(m_scale);
		return UndefinedProperty;
	}
}
