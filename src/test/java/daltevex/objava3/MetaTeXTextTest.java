/*
 * Checks how formula text blocks, composite label-value-unit blocks and formula button labels are
 * laid out and painted in a host panel. Each test paints through draw() or a component's paint
 * into an image, then finds ink with box() and count(). Both match one colour's ARGB exactly, so
 * pixels of any other shade, such as blended edges, do not count.
 */
package daltevex.objava3;

import static org.junit.Assert.*;
import java.awt.*;
import org.junit.After;
import org.junit.Test;
import daltevex.TestApplet;
import daltevex.controls.ImageMagic;
import daltevex.controls.ResConstants;
import daltevex.controls.SkinLoader;
import daltevex.metatex3.MetaTexProperties;
import daltevex.metatex3.Parser;
import daltevex.metatex3.PixelGrabber;

public class MetaTeXTextTest {
	private TestApplet a = new TestApplet();
	private HostPanel host = new HostPanel(a, new Dimension(300, 100));

	@After public void close() {
		a.dispose();
	}

	/** Bounds of the pixels of colour c, or null. */
	static Rectangle box(Image img, Color c) {
		int w = img.getWidth(null);
		int[] px = new PixelGrabber(img).getPixels();
		Rectangle r = null;
		for (int i = 0; i < px.length; i++) {
			if (px[i] != c.getRGB()) continue;
			// The flat index i splits into column i % w and row i / w.
			if (r == null) r = new Rectangle(i % w, i / w, 1, 1);
			else r.add(new Rectangle(i % w, i / w, 1, 1));
		}
		return r;
	}

	static Image draw(SimWindow w) {
		Image img = ImageMagic.createImage(w.getSize().width, w.getSize().height);
		w.paintAll(img.getGraphics());
		return img;
	}

	@Test public void formulaBlockDrawsAlignedColouredAndErrors() throws Exception {
		SimMetaTeXBlock t = new SimMetaTeXBlock(host, new Point(10, 40), "\\italic{\\lambda} \\: = 500 nm", 33);
		host.create();
		a.show(host.getComponent());
		Color fg = SimConfig.OUTPUT_FONT_COLOR;
		Rectangle r = t.getRoughRect();
		// The rough rectangle is relative to the block's anchor and centred on it vertically;
		// moved by the anchor (10,40), it must hold all the output-colour ink.
		assertEquals(new Rectangle(0, -t.getHeight() / 2, t.getWidth(), t.getHeight()), r);
		r.translate(10, 40);
		Rectangle ink = box(draw(host), fg);
		// The ink must span nearly the whole block width, within 4 px.
		assertTrue(ink.width > t.getWidth() - 4 && r.contains(ink));
		int h = t.getHeight();
		t.setString("E_{k} = m v^2/2");
		assertTrue(t.getHeight() > h);
		t.setString("\\italic{");
		// Unparsable input shows the "parse \: error" text instead, still in the output colour.
		assertEquals(new Parser().parse("parse \\: error").getWidth(), t.getWidth());
		assertNotNull(box(draw(host), fg));
		t.setString("\\color{ff0000}{red}");
		// Text inside \color{ff0000} paints red, with no pixel left in the output colour.
		assertNull(box(draw(host), fg));
		assertNotNull(box(draw(host), Color.red));
	}

	@Test public void italicLettersAreNotCut() throws Exception {
		SimMetaTeXBlock t = new SimMetaTeXBlock(host, new Point(30, 40), "", 33);
		host.create();
		a.show(host.getComponent());
		Color fg = SimConfig.OUTPUT_FONT_COLOR;
		// Reads the parser's font from the skin's texfont resource ending in "0.res", so the
		// reference glyph uses the same family, size and style, made italic.
		MetaTexProperties p = new Parser(SkinLoader.getMetaProperties(ResConstants.texfont + "0.res"), null).getProperties();
		String[] letters = { "f", "W" };
		for (int i = 0; i < letters.length; i++) {
			t.setString("\\italic{" + letters[i] + "}");
			Image java = ImageMagic.createImage(60, 40);
			Graphics g = java.getGraphics();
			g.setColor(fg);
			g.setFont(new Font(p.family, p.style | Font.ITALIC, p.size));
			g.drawString(letters[i], 20, 20);
			Rectangle drawn = box(draw(host), fg), whole = box(java, fg);
			// The same bounding size and pixel count as a direct drawString show that no part of
			// the slanted glyph is clipped.
			assertEquals(whole.getSize(), drawn.getSize());
			assertEquals(count(java, fg), count(draw(host), fg));
		}
	}

	static int count(Image img, Color c) {
		int[] px = new PixelGrabber(img).getPixels();
		int n = 0;
		for (int i = 0; i < px.length; i++)
			n += px[i] == c.getRGB() ? 1 : 0;
		return n;
	}

	@Test public void compositeShowsLabelValueUnitInOneLine() throws Exception {
		SimWindow out = new SimWindow(host, new Point(), new Dimension(150, 30));
		// The label, value "500" and unit "nm" are laid out on one line from the anchor (5,15).
		CompositeTextBlock c = new CompositeTextBlock(out, new Point(5, 15), "\\italic{\\lambda} \\: =", "500", "nm", 33);
		host.create();
		a.show(host.getComponent());
		Rectangle ink = box(draw(out), SimConfig.OUTPUT_FONT_COLOR);
		// One line of text keeps the ink under 20 px high yet over 60 px wide.
		assertTrue(ink.height < 20 && ink.width > 60);
		int[] before = new PixelGrabber(draw(out)).getPixels();
		c.setString("510");
		// The new value repaints differently, while the ink width stays within 2 px of the old, so
		// the layout does not jump.
		assertFalse(java.util.Arrays.equals(before, new PixelGrabber(draw(out)).getPixels()));
		assertEquals(ink.width, box(draw(out), SimConfig.OUTPUT_FONT_COLOR).width, 2);
	}

	@Test public void buttonShowsFormulaLabel() throws Exception {
		SimButton b = new SimButton(host, new Point(10, 10), new Dimension(64, 22), "", "run");
		b.setItemLabel("\\italic{x}");
		host.create();
		a.show(host.getComponent());
		Component c = b.getComponent().getComponent(0);
		Image img = ImageMagic.createImage(64, 22);
		c.paint(img.getGraphics());
		Rectangle ink = box(img, SimConfig.OUTPUT_FONT_COLOR);
		// The formula label must be centred in the 64x22 button, its ink centre near (32,11).
		assertEquals(32, ink.getCenterX(), 3);
		assertEquals(11, ink.getCenterY(), 4);
	}
}
