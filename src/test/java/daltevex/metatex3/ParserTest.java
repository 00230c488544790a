/*
 * Checks the MetaTeX parser: block sizes from spacing, superscripts, subscripts and Greek names,
 * colour blocks, errors on malformed input, and image rendering. count() counts the pixels whose
 * ARGB equals a colour exactly.
 */
package daltevex.metatex3;

import static org.junit.Assert.*;
import java.awt.*;
import java.text.ParseException;
import org.junit.Test;
import daltevex.controls.ImageMagic;
import daltevex.graphLib2.GraphLibData;
import daltevex.graphLib2.MetaTeXBlock;

public class ParserTest {
	static int count(Image img, Color c) {
		int[] px = new PixelGrabber(img).getPixels();
		int n = 0;
		for (int i = 0; i < px.length; i++) if (px[i] == c.getRGB()) n++;
		return n;
	}

	@Test public void graphLabelParsesSizesAndPaints() throws Exception {
		MetaTeXBlock m = new MetaTeXBlock("E_{k} = m v^2/2");
		// MetaTeXBlock must size itself the same as a direct parse of its text.
		assertEquals(new Parser().parse("E_{k} = m v^2/2").getSize(), m.getSize());
		Image img = ImageMagic.createImage(m.getWidth() + 10, m.getHeight() + 10);
		m.paint(img.getGraphics(), 5, 5);
		assertTrue(count(img, GraphLibData.scaleColor) > 20);
		m.setText("\\italic{");
		// Unparsable text is replaced by the "parse \: error" block, so the size matches that
		// fallback.
		assertEquals(new Parser().parse("parse \\: error").getSize(), m.getSize());
	}

	@Test public void layoutRules() throws Exception {
		Parser p = new Parser();
		Block v = p.parse("v"), sup = p.parse("v^2"), sub = p.parse("v_{k}");
		// Plain spaces add no width, while \: inserts a gap.
		assertEquals(p.parse("Ev2").getWidth(), p.parse("E v 2").getWidth());
		assertTrue(p.parse("E \\: v").getWidth() > p.parse("Ev").getWidth());
		assertTrue(sup.getShiftedAscent() > v.getShiftedAscent());
		// A superscript raises the ascent but keeps the part below it; a subscript keeps the
		// ascent and grows the height downward.
		assertEquals(v.getHeight() - v.getShiftedAscent(), sup.getHeight() - sup.getShiftedAscent());
		assertEquals(v.getShiftedAscent(), sub.getShiftedAscent());
		assertTrue(sub.getHeight() > v.getHeight());
		// Greek letters typed directly or by name give the same width.
		assertEquals(p.parse("\u03bb\u03a9").getWidth(), p.parse("\\lambda\\Omega").getWidth());
		// \color{ff0000} yields a FontBlock named "color" holding red; a text with no colour
		// command has no such block.
		assertEquals(Color.red, ((FontBlock) p.parse("a \\color{ff0000} {b}").getBlockByName("color")).getColor());
		assertNull(p.parse("\\italic{a}").getBlockByName("color"));
	}

	@Test public void badInputThrows() {
		// Each string must fail with ParseException, among them an unclosed brace, a stray closing
		// brace, a missing script and a trailing backslash.
		String[] bad = {"\\italic{", "\\foo", "a}", "x^", "\\color{zz}{x}", "\\color x", "a\\"};
		for (int i = 0; i < bad.length; i++) {
			try {
				new Parser().parse(bad[i]);
				fail(bad[i]);
			} catch (ParseException e) {
			}
		}
	}

	@Test public void imageUsesDefaultColourAndDropsBackground() throws Exception {
		Parser p = new Parser();
		Block b = p.parse("x\\color{ff0000}{y}");
		b.setBackground(Color.green);
		// setDefaultColor is static and sets the colour for images made afterwards; here the
		// unstyled x paints blue.
		Parser.setDefaultColor(Color.blue);
		Image img = p.createBlockImage(b);
		assertTrue(count(img, Color.red) > 5);
		assertTrue(count(img, Color.blue) > 5);
		assertEquals(0, count(img, Color.green));
		// The first pixel has alpha 0: the green background is not painted, so the image stays
		// transparent outside the glyphs.
		assertEquals(0, new PixelGrabber(img).getPixels()[0] >>> 24);
	}
}
