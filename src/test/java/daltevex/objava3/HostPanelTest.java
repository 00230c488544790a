/*
 * Checks the host panel's parameter handling, event bus, run/stop/reset state machine and
 * decorations, each test on its own TestApplet that close() disposes. Log records received
 * parameters in order for the event checks, and pixels() paints a window's panel into an image of
 * the window's size and reads back its ARGB values for the decoration checks.
 */
package daltevex.objava3;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import daltevex.TestApplet;
import daltevex.controls.ImageMagic;
import daltevex.metatex3.PixelGrabber;
import daltevex.objava3.more.ReliefDecoration;

/**
 * Parameters, events, the run/stop/reset switch and decorations.
 */
public class HostPanelTest {
	private TestApplet applet;

	@After
	public void close() {
		if (applet != null)
			applet.dispose();
	}

	/** Records what it receives. */
	static class Log implements EventSubscriber {
		Vector got = new Vector();

		public void receiveEvent(Object param) {
			got.addElement(param);
		}
	}

	/** The pixels of a window's panel as painted. */
	static int[] pixels(SimWindow w) {
		Dimension d = w.getSize();
		Image img = ImageMagic.createImage(d.width, d.height);
		w.getComponent().paint(img.getGraphics());
		return new PixelGrabber(img).getPixels();
	}

	@Test
	public void parametersReachNamedControlsAndPrintState() {
		// Parameters take the form control name, dot, property; the stub serves them, and the
		// checks below read them after create().
		applet = new TestApplet(new String[] { "txt.value=hello", "txt.enabled=false", "box.visible=false" });
		HostPanel host = new HostPanel(applet, new Dimension(300, 200));
		SimTextField txt = new SimTextField(host, new Point(10, 10), new Dimension(80, 22), "", "txt");
		txt.setName("txt");
		SimCheckbox box = new SimCheckbox(host, new Point(10, 40), new Dimension(80, 22), false, "box", null, null);
		box.setName("box");
		host.create();
		applet.show(host.getComponent());

		assertEquals("hello", txt.getText());
		assertFalse(txt.isEnabled());
		// Disabling reaches the inner AWT control too, and hiding hides the window's panel.
		assertFalse(txt.getComponent().getComponent(0).isEnabled());
		assertFalse(box.isVisible());
		assertFalse(box.getComponent().isVisible());

		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// printState writes to System.out, so its output is captured in a buffer and the stream
		// restored in finally even if it throws.
		System.setOut(new PrintStream(buf));
		try {
			host.printState();
		} finally {
			System.setOut(out);
		}
		String html = buf.toString();
		// The output holds an applet tag naming the host applet class and a param tag for each
		// parameter given.
		assertTrue(html.indexOf("<applet code=\"daltevex.TestApplet\"") >= 0);
		assertTrue(html.indexOf("<param name=\"txt.value\" value=\"hello\">") >= 0);
		assertTrue(html.indexOf("<param name=\"txt.enabled\" value=\"false\">") >= 0);
		assertTrue(html.indexOf("<param name=\"box.visible\" value=\"false\">") >= 0);
	}

	@Test
	public void eventsSkipTheSenderAndWaitForCreate() {
		applet = new TestApplet();
		HostPanel host = new HostPanel(applet, new Dimension(100, 100));
		Log a = new Log(), b = new Log();
		host.subscribe("e", a);
		host.subscribe("e", b);
		// a subscribes twice, yet its log below holds each event once.
		host.subscribe("e", a);
		// Published before create(), "early" reaches no subscriber.
		host.publishEvent("e", "early");
		host.create();
		// The third argument names the sender, which is skipped, so "x" reaches b alone.
		host.publishEvent("e", "x", a);
		host.publishEvent("e", "y");
		host.unsubscribe("e", b);
		// After b unsubscribes, "z" goes to a alone.
		host.publishEvent("e", "z");
		assertEquals("[y, z]", a.got.toString());
		assertEquals("[x, y]", b.got.toString());
	}

	@Test
	public void runStopResetDriveTheTransitions() {
		applet = new TestApplet();
		final StringBuffer log = new StringBuffer();
		// The overrides log each transition called and the mode passed to onModeChange.
		HostPanel host = new HostPanel(applet, new Dimension(100, 100)) {
			public void resetToRun() { log.append("resetToRun "); }
			public void runToStop() { log.append("runToStop "); }
			public void stopToRun() { log.append("stopToRun "); }
			public void runToEnd() { log.append("runToEnd "); }
			public void runToReset() { log.append("runToReset "); }
			public void onModeChange(int mode) { log.append(mode + " "); }
		};
		host.create();
		EventPublisher p = host.getEventPublisher();
		String[] events = { "stop", "end", "run", "run", "stop", "end", "run", "end", "stop", "reset", "reset" };
		for (int i = 0; i < events.length; i++)
			p.publishEvent(events[i], null);
		// stop and end are illegal in reset, as are run in run, end in stop and stop in end;
		// endToReset goes through runToReset.
		assertEquals("resetToRun 1 runToStop 2 stopToRun 1 runToEnd 3 runToReset 0 ", log.toString());
	}

	@Test
	public void decorationsFrameTheirParent() {
		applet = new TestApplet();
		HostPanel host = new HostPanel(applet, new Dimension(120, 80));
		SimWindow framed = new SimWindow(host, new Point(20, 20), new Dimension(40, 30));
		new ReliefDecoration(framed);
		host.create();
		applet.show(host.getComponent());

		int[] hp = pixels(host);
		// The host's first and last pixels carry the border colour 0x506070.
		assertEquals(0x506070, hp[0] & 0xffffff);
		assertEquals(0x506070, hp[120 * 80 - 1] & 0xffffff);
		// Index 120*2+2 is pixel (2,2), inside the border, which shows the host background.
		assertEquals(SimConfig.hostBkgColor.getRGB(), hp[120 * 2 + 2]);

		int[] fp = pixels(framed);
		// ReliefDecoration frames the window with 0x707070 at the top-left pixel and white at the
		// bottom-right, leaving the panel background at the middle (20,15).
		assertEquals(0x707070, fp[0] & 0xffffff);
		assertEquals(0xffffff, fp[40 * 30 - 1] & 0xffffff);
		assertEquals(SimConfig.bkgColor.getRGB(), fp[40 * 15 + 20]);
	}
}
