/*
 * A horizontal scrollbar is clicked on its arrows and track and dragged by its thumb, and the
 * values published under "pos" are checked. A second test sets the value and bounds directly to
 * show the clamping between min and max less visible.
 */
package daltevex.objava3;

import static org.junit.Assert.*;
import java.awt.*;
import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Test;
import daltevex.TestApplet;

public class SimScrollbarTest {
	TestApplet a = new TestApplet();
	StringBuffer got = new StringBuffer();

	@After public void tearDown() { a.dispose(); }

	@Test public void arrowsTrackAndThumbMoveTheValue() {
		HostPanel host = new HostPanel(a, new Dimension(300, 100));
		// Value 0 in the range 0 to 100 with a visible amount of 10, so the highest value is 90.
		SimScrollbar s = new SimScrollbar(host, new Point(10, 10), new Dimension(200, 16), 0, 0, 0, 100, 10, "pos");
		host.subscribe("pos", new EventSubscriber() { public void receiveEvent(Object o) { got.append(o + " "); } });
		host.create();
		a.show(host.getComponent());
		Container sb = (Container) s.getComponent().getComponent(0);
		// Traced in order: the right arrow adds 1, a track click right of the thumb adds a page of
		// 10, the left arrow subtracts 1, a click left of the thumb drops to 0, and the right
		// track gives 10.
		TestApplet.click(sb.getComponent(1), 8, 8);
		TestApplet.click(sb, 150, 8);
		TestApplet.click(sb.getComponent(0), 8, 8);
		TestApplet.click(sb, 20, 8);
		TestApplet.click(sb, 150, 8);
		assertEquals("1 11 10 0 10 ", got.toString());
		// Track 168 px for the range 100: the thumb (32..48 px at 10) dragged 84 px adds 50.
		TestApplet.mouse(sb, MouseEvent.MOUSE_PRESSED, 40, 8);
		TestApplet.mouse(sb, MouseEvent.MOUSE_DRAGGED, 42, 8);
		TestApplet.mouse(sb, MouseEvent.MOUSE_DRAGGED, 124, 8);
		TestApplet.mouse(sb, MouseEvent.MOUSE_RELEASED, 124, 8);
		assertEquals(60, s.getValue());
		assertTrue(got.toString().endsWith(" 60 "));
		// Past the end the value stops at max - visible.
		TestApplet.mouse(sb, MouseEvent.MOUSE_PRESSED, 130, 8);
		TestApplet.mouse(sb, MouseEvent.MOUSE_DRAGGED, 131, 8);
		TestApplet.mouse(sb, MouseEvent.MOUSE_DRAGGED, 400, 8);
		assertEquals(90, s.getValue());
	}

	@Test public void valueStaysWithinMinAndMaxLessVisible() {
		HostPanel host = new HostPanel(a, new Dimension(300, 100));
		// Value 50 in the range 20 to 100 with a visible amount of 30, so values are held between
		// 20 and 70.
		SimScrollbar s = new SimScrollbar(host, new Point(10, 10), new Dimension(16, 200), 1, 50, 20, 100, 30, "pos");
		s.setValue(95);
		assertEquals(70, s.getValue());
		s.setValue(-5);
		assertEquals(20, s.getValue());
		// A visible amount of 50 lowers the cap to 50, so "60" is set as 50.
		s.setVisibleAmount(50);
		s.setStringValue("60");
		assertEquals(50, s.getValue());
		s.setMaximum(200);
		// Raising the minimum above the current value pulls the value up from 50 to 55.
		s.setMinimum(55);
		assertEquals(55, s.getValue());
	}
}
