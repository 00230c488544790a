/*
 * Wavelength and band controls are built in a 400 by 300 host, after which start subscribes their
 * event names to a log and creates and shows the host. The tests then type into, click and drag
 * the controls' inner parts. They check current values, the log and painted pixels, including the
 * pointer and marker positions on the strips. The spectrum test draws straight into an image
 * without a host.
 */
package daltevex.objava3.physics;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import daltevex.TestApplet;
import daltevex.controls.CUtil;
import daltevex.controls.ImageMagic;
import daltevex.controls.ViewPane;
import daltevex.controls.mart.SliderCanvas;
import daltevex.metatex3.PixelGrabber;
import daltevex.objava3.HostPanel;
import daltevex.objava3.SimWindow;

/**
 * The wavelength and band controls in a host panel, driven by real events.
 */
public class PhysicsTest {
	private TestApplet applet;
	private HostPanel host;
	private StringBuffer log = new StringBuffer();

	@Before
	public void open() {
		applet = new TestApplet();
		host = new HostPanel(applet, new Dimension(400, 300));
	}

	@After
	public void close() {
		applet.dispose();
	}

	/**
	 * Must run after the control is built, because create() comes last, and before any events are
	 * sent.
	 */
	private void start(String[] events) {
		for (int i = 0; i < events.length; i++) {
			final String event = events[i];
			host.subscribe(event, new daltevex.objava3.EventSubscriber() {
				public void receiveEvent(Object value) {
					log.append(event).append('=').append(value).append(' ');
				}
			});
		}
		host.create();
		applet.show(host.getComponent());
	}

	/** The control inside the i-th component of a window's panel. */
	private static Component part(SimWindow w, int i) {
		Component c = w.getComponent().getComponent(i);
		// Unwraps one level: a container with children gives its first child, and anything else is
		// returned as it is.
		return c instanceof Container && ((Container) c).getComponentCount() > 0 ? ((Container) c).getComponent(0) : c;
	}

	private static int[] pixels(Component c) {
		Image img = ImageMagic.createImage(c.getWidth(), c.getHeight());
		c.paint(img.getGraphics());
		return new PixelGrabber(img).getPixels();
	}

	@Test
	public void spectrumRunsFromVioletToRed() {
		Image img = ImageMagic.createImage(380, 1);
		Spectrum.drawHorz(img.getGraphics(), new Rectangle(0, 0, 380, 1), true);
		int[] p = new PixelGrabber(img).getPixels();
		// Three samples along the 380 px strip. Near the left end both blue and red exceed green,
		// the middle sample is mostly green, and at 300 only red is lit.
		Color violet = new Color(p[10]), green = new Color(p[150]), red = new Color(p[300]);
		assertTrue(violet.getBlue() > violet.getGreen() && violet.getRed() > violet.getGreen());
		assertTrue(green.getGreen() > green.getRed() && green.getGreen() > green.getBlue());
		assertTrue(red.getRed() > 200 && red.getGreen() == 0 && red.getBlue() == 0);
	}

	@Test
	public void waveLengthControlFollowsTextButtonsAndSpectrum() {
		WaveLengthControl wl = new WaveLengthControl(host, new Point(10, 10), new Dimension(300, 22), 450, 10, "wl");
		start(new String[] { "wl", "wlSet" });
		// later windows come first in the panel
		Component canvas = part(wl, 3), left = part(wl, 2), text = part(wl, 0);
		SliderCanvas slc = (SliderCanvas) canvas;
		assertPointersAt(slc, 450);

		TestApplet.enter(text, 3, "500");
		assertEquals("wl=500 wlSet=500 ", log.toString());
		assertPointersAt(slc, 500);

		// the click takes the focus from the field, which commits 500 again: one step, no echo
		TestApplet.click(left, 5, 5);
		// The left button takes one step of 10 off, from 500 to 490.
		assertEquals(490, wl.getCurrentValue());
		assertEquals("wl=500 wlSet=500 wl=490 wlSet=490 ", log.toString());
		assertPointersAt(slc, 490);

		log.setLength(0);
		// By the mapping in assertPointersAt, x 114 is 380 + (114 - 4) * 380 / 220 = 570.
		TestApplet.drag(canvas, slc.getThumbPosition(), 10, 114, 10);
		assertEquals(570, wl.getCurrentValue());
		assertEquals("570", wl.m_textField.getText());
		assertTrue(log.toString().endsWith("wl=570 wlSet=570 "));
		assertPointersAt(slc, 570);

		log.setLength(0);
		// An incoming wlSet updates the control without it publishing anything in reply, so only
		// the incoming event is logged.
		host.publishEvent("wlSet", new Integer(600));
		assertEquals(600, wl.getCurrentValue());
		assertEquals("wlSet=600 ", log.toString());
		assertPointersAt(slc, 600);
		wl.setStringValue("760");
		assertPointersAt(slc, 760);
	}

	/**
	 * The strip as it paints itself: both black pointers, 9 px wide, centred on the value's place
	 * along the 220 px of travel that start 4 px in (the relief may cover their outer columns).
	 */
	private static void assertPointersAt(SliderCanvas strip, int nm) {
		// Maps 380..760 nm onto 220 px: 450 gives 4 + round(70 * 220 / 380f) = 45.
		int x = 4 + Math.round((nm - 380) * 220 / 380f), w = strip.getWidth();
		int[] p = pixels(strip);
		for (int y = 5; y <= 15; y += 10) {
			// The pixel 5 px left of the centre must not be black, so the pointer is no wider than
			// 9 px; the right edge is capped at w - 3.
			assertTrue((p[w * y + x - 5] & 0xffffff) != 0);
			for (int i = x - 4; i <= Math.min(x + 4, w - 3); i++)
				assertEquals(0, p[w * y + i] & 0xffffff);
		}
	}

	@Test
	public void apWaveLengthControlKeepsDisplayBandAndSliderTogether() {
		APWaveLengthControl ap = new APWaveLengthControl(host, new Point(10, 10), new Dimension(380, 35), 500, 5, "ap", "apSet", 100);
		start(new String[] { "ap", "apSet" });
		Container c = (Container) ap.getComponent().getComponent(0);
		// Inside the first child, child 3 is the band, child 1 holds the right button and child 0
		// the slider, and the panel's second child is the display.
		Component band = c.getComponent(3), right = ((Container) c.getComponent(1)).getComponent(0);
		SliderCanvas slider = (SliderCanvas) ((Container) c.getComponent(0)).getComponent(0);
		Component display = ap.getComponent().getComponent(1);
		int[] before = pixels(display);

		TestApplet.focus(right);
		TestApplet.click(right, 5, 5);
		// The right button adds one step of 5 and the slider follows to 505, while the display is
		// repainted differently.
		assertEquals(505, ap.getCurrentValue());
		assertEquals(505.0, slider.getValue(), 0);
		assertEquals("ap=505 apSet=505 ", log.toString());
		assertFalse(java.util.Arrays.equals(before, pixels(display)));

		TestApplet.drag(band, ((SliderCanvas) band).getThumbPosition(), 5, 40, 5);
		assertEquals(((SliderCanvas) band).getValue(), slider.getValue(), 0);
		assertTrue(ap.getCurrentValue() < 505);
		// A drag 50 px past the slider's end stops at 760, and the band follows. "1000" is
		// likewise held at 760.
		TestApplet.drag(slider, slider.getThumbPosition(), 5, slider.getWidth() + 50, 5);
		assertEquals(760, ap.getCurrentValue());
		assertEquals(760.0, ((SliderCanvas) band).getValue(), 0);
		ap.setStringValue("1000");
		assertEquals(760, ap.getCurrentValue());
	}

	@Test
	public void bandCanvasKeepsBandButtonsAndSliderInStep() {
		// Value -2.5 in the range -5 to 5 with step 0.5, and the overrides publish every change
		// and the last one as Doubles.
		BandCanvas bc = new BandCanvas(host, new Point(10, 10), new Dimension(300, 40), -2.5, -5, 5, 0.5) {
			public void notifyChange() {
				publishEvent("band", new Double(getValue()));
			}

			public void notifyLast() {
				publishEvent("bandSet", new Double(getValue()));
			}
		};
		bc.setSpace(8);
		start(new String[] { "band", "bandSet" });
		ViewPane band = (ViewPane) part(bc, 3);
		Component left = part(bc, 2);
		SliderCanvas slider = (SliderCanvas) part(bc, 0);
		CUtil.ScaleDrawer scale = bc.getScaleDrawer();
		assertEquals(-5, scale.getMin(), 0);
		assertEquals(5, scale.getMax(), 0);
		assertEquals(5, scale.getBlockStep(), 0);
		assertEquals(-2.5, bc.getValue(), 0);
		// At 16 px a unit, -2.5 is 2.5 units above -5, which gives an xPos of 40; 2.5 gives 120,
		// 2.0 gives 112 and 5 gives 160.
		assertEquals(40, band.getXPos());
		assertMarkerInTheMiddle(band);

		// 8 pixels a step of 0.5
		TestApplet.drag(band, 150, 5, 70, 5);
		assertEquals(2.5, bc.getValue(), 0);
		assertEquals(120, band.getXPos());
		assertEquals(2.5, slider.getValue(), 0);
		assertEquals("band=0.0 band=2.5 bandSet=2.5 ", log.toString());
		TestApplet.focus(left);
		// The left button takes one step of 0.5 off the band's value.
		TestApplet.click(left, 5, 5);
		assertEquals(2.0, bc.getValue(), 0);
		assertEquals(112, band.getXPos());
		assertEquals(2.0, slider.getValue(), 0);
		assertMarkerInTheMiddle(band);
		TestApplet.drag(slider, slider.getThumbPosition(), 5, slider.getWidth(), 5);
		assertEquals(5, bc.getValue(), 0);
		assertEquals(160, band.getXPos());
		assertTrue(log.toString().endsWith("bandSet=5.0 "));

		// At -5 the middle column shows -5, so -3.75 lies 1.25 units, or 20 px, to its right at x
		// 170.
		bc.setValue(-5);
		// an extra scale from -3.75, 16 pixels a unit: its first dash at 150 + 20, between the band's own
		bc.addScaleDrawer(new CUtil.ScaleDrawer(-3.75, -1.75, 0.5, 2, Color.red));
		int[] p = pixels(band);
		assertEquals(0xff0000, p[300 * 2 + 170] & 0xffffff);
		// The pixel 32 px right of the middle, at -3.0, is black rather than red.
		assertEquals(0, p[300 * 3 + 182] & 0xffffff);
		assertMarkerInTheMiddle(band);
	}

	/** bandsep.gif, a grey line the band's height, marks the value at the pane's middle. */
	private static void assertMarkerInTheMiddle(ViewPane band) {
		int[] p = pixels(band);
		// Rows 0 to 18 of column 150, with a stride of the band's 300 px width, must all be the
		// marker's grey.
		for (int y = 0; y < 19; y++)
			assertEquals(0x808080, p[300 * y + 150] & 0xffffff);
	}
}
