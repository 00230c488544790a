package daltevex.controls;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;

/**
 * One named symbol of the current skin. CUtil.drawImage draws it through SkinLoader; the size is
 * the symbol's size when the object was made, and 0 x 0 for a name the skin lacks.
 */
public class Image1x1 extends Image {
	public int width;
	public int height;
	private String m_name;

	public Image1x1(String name) {
		m_name = name;
		Image img = SkinLoader.getSymbol(name);
		if(img != null) {
			width = img.getWidth(null);
			height = img.getHeight(null);
		}
	}

	public int getWidth(ImageObserver observer) {
		return width;
	}

	public int getHeight(ImageObserver observer) {
		return height;
	}

	public ImageProducer getSource() {
		return SkinLoader.getSymbol(m_name).getSource();
	}

	public Graphics getGraphics() {
		return SkinLoader.getSymbol(m_name).getGraphics();
	}

	/**
	 * "image" gives the symbol name.
	 */
	public Object getProperty(String name, ImageObserver observer) {
		if("image".equals(name)) return m_name;
		return UndefinedProperty;
	}
}
