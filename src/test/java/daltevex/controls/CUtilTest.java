/*
 * Checks CUtil's number formatting, text anchoring and scale drawing by painting into one shared
 * 200x60 RGB image and reading its pixels back. white() clears that image and returns a graphics
 * set to black 12-point Dialog, and ink() finds the bounding box of what was drawn in a region.
 * Each drawing check calls white() first, because the image is shared and ink() would otherwise
 * also see the earlier drawing.
 */
package daltevex.controls;

import static org.junit.Assert.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class CUtilTest {
	private BufferedImage img = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);

	private Graphics white() {
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 200, 60);
		g.setColor(Color.black);
		g.setFont(new Font("Dialog", Font.PLAIN, 12));
		return g;
	}

	/** Bounds of the non-white pixels. */
	private Rectangle ink(int x0, int y0, int x1, int y1) {
		// Stays null when the region holds no ink, which the label checks test for.
		Rectangle r = null;
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if ((img.getRGB(x, y) & 0xffffff) != 0xffffff) {
					if (r == null) r = new Rectangle(x, y, 1, 1);
					else r.add(new Rectangle(x, y, 1, 1));
				}
		return r;
	}

	@Test public void numbers() {
		assertEquals("3.14", CUtil.fString(3.14159, 2));
		assertEquals("-0.5", CUtil.fString(-0.5, 1));
		assertEquals("0.14", CUtil.fString(0.14, 2));
		assertEquals("3", CUtil.fString(2.6, 0));
		// The expected counts are the decimals a value needs: 0.25 needs 2, 5 needs 0, and 500
		// gives -2 for its two trailing zeros.
		assertEquals(2, CUtil.getNumberOfSignificantDigits(0.25));
		assertEquals(0, CUtil.getNumberOfSignificantDigits(5));
		assertEquals(-2, CUtil.getNumberOfSignificantDigits(500));
	}

	@Test public void textAlignment() {
		Graphics g = white();
		FontMetrics fm = g.getFontMetrics();
		CUtil.drawText(g, "WW", 100, 20, CUtil.TA_RIGHT | CUtil.TA_TOP);
		Rectangle r = ink(0, 0, 200, 60);
		// TA_RIGHT must end the ink at x=100 within two pixels of side bearing, and TA_TOP must
		// keep it between y=20 and y=20 plus the ascent.
		assertTrue(r.toString(), r.x + r.width <= 100 && r.x + r.width >= 98 && r.width >= fm.stringWidth("WW") - 3);
		assertTrue(r.toString(), r.y >= 20 && r.y + r.height <= 20 + fm.getAscent());
		g = white();
		CUtil.drawText(g, "WW", 100, 30, CUtil.TA_CENTER | CUtil.TA_BOTTOM);
		r = ink(0, 0, 200, 60);
		// TA_CENTER centres the ink on x=100 within a pixel, and TA_BOTTOM makes y=30 the bottom
		// of the descent, so the ink ends at least the descent above it.
		assertTrue(r.toString(), Math.abs(r.x + r.width / 2 - 100) <= 1 && r.y + r.height <= 30 - fm.getDescent());
	}

	@Test public void scaleDashesAndLabels() {
		Graphics g = white();
		// A 0..10 scale over 100 px starting at x=10 gives 10 px per unit, so value 5 lands on
		// x=60 and value 6 on x=70.
		new CUtil.ScaleDrawer(0, 10, 5, 5, Color.black).draw(g, new Rectangle(10, 10, 100, 20));
		// long dashes (5 px) with labels at 0, 5, 10; short (2 px) between
		assertEquals(0xff000000, img.getRGB(60, 15));
		// A short dash at x=70 covers y=11 but not y=12, and the half unit at x=65 gets no dash.
		assertEquals(0xff000000, img.getRGB(70, 11));
		assertEquals(0xffffffff, img.getRGB(70, 12));
		assertEquals(0xffffffff, img.getRGB(65, 10));
		// The label "5" must be centred under its dash at x=60 within a pixel, and label ink must
		// also appear below the right end near x=110.
		Rectangle five = ink(50, 16, 70, 40);
		assertTrue(five != null && Math.abs(five.x + five.width / 2 - 60) <= 1);
		assertNotNull(ink(100, 16, 125, 40));

		// Widened from 0.9..3.1 to 0..4: the long dashes and labels sit on whole values (50 px each)
		// and labels[k] goes to the k-th of them.
		CUtil.ScaleDrawer off = new CUtil.ScaleDrawer(0.9, 3.1, 1, 4, Color.black);
		g = white();
		// The range 0.9..3.1 spans 2.2 units over 110 px, 50 px per unit, so value 1 falls at 60 +
		// 0.1 * 50 = 65: a long dash there and none at the left edge, value 0.9.
		off.draw(g, new Rectangle(60, 10, 110, 20));
		assertEquals(0xff000000, img.getRGB(65, 14));
		assertEquals(0xffffffff, img.getRGB(60, 14));
		off.setLabels(new String[] { "0", "1", "2", "3", "4" });
		g = white();
		off.draw(g, new Rectangle(60, 10, 110, 20));
		// labels[1], the text "1", must be centred on that same dash at x=65.
		Rectangle one = ink(55, 16, 75, 40);
		assertTrue(one != null && Math.abs(one.x + one.width / 2 - 65) <= 1);
	}
}
