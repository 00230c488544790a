/*
 * Checks ImageMagic's pixel filters and PixelGrabber on a 4x1 strip of white, black, red and
 * (100,50,30) pixels, comparing the hex ARGB of every pixel. pixels() joins the grabbed values
 * with spaces, so a pixel whose alpha is zero prints as a shorter hex string.
 */
package daltevex.controls;

import static org.junit.Assert.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import org.junit.Test;
import daltevex.metatex3.PixelGrabber;

public class ImageMagicTest {
	/** white, black, red and (100,50,30) pixels in a row */
	private Image src() {
		Image img = ImageMagic.createImage(4, 1);
		Graphics g = img.getGraphics();
		Color[] c = {Color.white, Color.black, Color.red, new Color(100, 50, 30)};
		for (int i = 0; i < 4; i++) {
			g.setColor(c[i]);
			g.fillRect(i, 0, 1, 1);
		}
		return img;
	}

	private static String pixels(Image img) {
		int[] p = new PixelGrabber(img).getPixels();
		String s = "";
		for (int i = 0; i < p.length; i++) s += Integer.toHexString(p[i]) + " ";
		return s.trim();
	}

	@Test public void filters() {
		assertEquals("ffffffff ff000000 ffff0000 ff64321e", pixels(src()));
		// The disabled image keeps the white pixel and turns black, red and (100,50,30) into the
		// greys listed.
		assertEquals("ffffffff ff808080 ff8c8c8c ff8a8a8a", pixels(ImageMagic.createDisabledImage(src(), Color.white)));
		assertEquals("ffffffff ff00ff00 ffff0000 ff64321e", pixels(ImageMagic.replaceColor(src(), Color.black, 0xff00ff00)));
		// removeColor zeroes the alpha of the white pixel and keeps the rest, so the first value
		// prints as "ffffff".
		assertEquals("ffffff ff000000 ffff0000 ff64321e", pixels(ImageMagic.removeColor(src(), Color.white)));
		assertEquals("ffff0000 ff000000 ffff0000 ffb40000", pixels(ImageMagic.renderColors(src(), Color.red)));
	}

	@Test public void grabberReadsIndexedPixels() {
		BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 3, 2);
		g.setColor(Color.red);
		g.fillRect(2, 1, 1, 1);
		// The indexed image is read row by row into ARGB, so the red pixel at (2,1) comes last.
		assertEquals("ffffffff ffffffff ffffffff ffffffff ffffffff ffff0000", pixels(img));
	}
}
