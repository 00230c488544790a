/*
 * Sliders are driven by a thumb drag and by arrow, End and Home keys. Moving values are published
 * under "x" and committed ones under "xSet". Painted strips are checked for whole end labels, and
 * set values for snapping to the step and range.
 */
package daltevex.objava3;

import static org.junit.Assert.*;
import java.awt.*;
import java.awt.event.KeyEvent;
import org.junit.After;
import org.junit.Test;
import daltevex.TestApplet;
import daltevex.controls.ImageMagic;
import daltevex.metatex3.PixelGrabber;

public class SimSliderTest {
	TestApplet a = new TestApplet();
	StringBuffer got = new StringBuffer();

	@After public void tearDown() { a.dispose(); }

	/**
	 * Logs each event as name=value, so got shows both the order of events and their values.
	 */
	void record(HostPanel host, final String n) {
		host.subscribe(n, new EventSubscriber() { public void receiveEvent(Object o) { got.append(n + "=" + o + " "); } });
	}

	@Test public void dragAndKeysMoveTheValue() {
		HostPanel host = new HostPanel(a, new Dimension(300, 100));
		SimSlider s = new SimSlider(host, new Point(10, 10), new Dimension(200, 40), 2, 0, 10, 0.5, 2, null, "x", "xSet");
		record(host, "x");
		record(host, "xSet");
		host.create();
		a.show(host.getComponent());
		Component c = s.getComponent().getComponent(0);
		// The thumb's travel has equal margins: x 100 is 5.0.
		TestApplet.drag(c, ((daltevex.controls.mart.SliderCanvas) c).getThumbPosition(), 8, 100, 8);
		assertEquals(5.0, s.getValue(), 0);
		// The log opens with the starting value 2.0, and the release ends it with the same value
		// published under both names.
		assertTrue(got.toString().startsWith("x=2.0 "));
		assertTrue(got.toString().endsWith("x=5.0 xSet=5.0 "));
		got.setLength(0);
		// Right adds one step of 0.5 and End goes to 10. Right at the maximum still publishes 10
		// under both names, and Home goes to 0.
		TestApplet.key(c, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		TestApplet.key(c, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
		TestApplet.key(c, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		TestApplet.key(c, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED);
		assertEquals("x=5.5 xSet=5.5 x=10.0 xSet=10.0 x=10.0 xSet=10.0 x=0.0 xSet=0.0 ", got.toString());
	}

	@Test public void endLabelsAreDrawnWhole() {
		HostPanel host = new HostPanel(a, new Dimension(300, 100));
		SimSlider digits = new SimSlider(host, new Point(10, 10), new Dimension(200, 40), 0, 0, 10, 1, 5, new String[] { "0.0", "5.0", "10.0" }, null, null);
		SimSlider words = new SimSlider(host, new Point(10, 50), new Dimension(200, 40), 0, -5, 5, 1, 5, new String[] { "lo", "mid", "hi" }, null, null);
		host.create();
		a.show(host.getComponent());
		SimSlider[] sliders = { digits, words };
		for (int i = 0; i < sliders.length; i++) {
			Component c = sliders[i].getComponent().getComponent(0);
			Image img = ImageMagic.createImage(200, 40);
			c.paint(img.getGraphics());
			int[] p = new PixelGrabber(img).getPixels();
			int ink = 0;
			// below the thumb: the dashes and their labels
			for (int y = 16; y < 40; y++) {
				// The first and last columns must stay background on every row below the thumb, so
				// no label spills past either end of the 200 px strip.
				assertEquals(c.getBackground().getRGB(), p[200 * y]);
				assertEquals(c.getBackground().getRGB(), p[200 * y + 199]);
				for (int x = 1; x < 199; x++)
					ink += p[200 * y + x] == c.getForeground().getRGB() ? 1 : 0;
			}
			// More than 30 foreground pixels inside the edges show that the dashes and labels were
			// actually painted.
			assertTrue(ink > 30);
		}
	}

	@Test public void valueSnapsToStepWithinRange() {
		HostPanel host = new HostPanel(a, new Dimension(300, 100));
		// Values snap to the nearest step: 3.3 / 0.5 = 6.6 rounds to 7 steps, giving 3.5.
		SimSlider s = new SimSlider(host, new Point(10, 10), new Dimension(200, 40), 3.3, 0, 10, 0.5, 2, null, "x", "xSet");
		assertEquals(3.5, s.getValue(), 0);
		s.setValue(12);
		assertEquals(10, s.getValue(), 0);
		s.setRange(4, 8);
		assertEquals(8, s.getValue(), 0);
		// Steps count from the minimum, so with step 3 from 4 the allowed values are 4 and 7, and
		// 8 moves to 7.
		s.setStep(3);
		assertEquals(7, s.getValue(), 0);
		s.setValue(1);
		assertEquals(4, s.getValue(), 0);
	}
}
