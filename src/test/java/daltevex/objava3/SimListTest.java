/*
 * A single-select list publishing "pick" and a multi-select list publishing "many" are filled and
 * edited before host.create(). Clicks then go to each list's inner item area and vertical
 * scrollbar. The test checks selection, scrolling and the order of published event names.
 */
package daltevex.objava3;

import static org.junit.Assert.*;
import java.awt.*;
import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Test;
import daltevex.TestApplet;
import daltevex.controls.CUtil;
import daltevex.controls.IItem;
import daltevex.controls.IScrollbar;

public class SimListTest {
	TestApplet a = new TestApplet();
	StringBuffer got = new StringBuffer();

	@After public void tearDown() { a.dispose(); }

	/**
	 * Appends only the event name and a space, so got records which events fired and in what
	 * order, not their values.
	 */
	void record(HostPanel host, String[] names) {
		for (int i = 0; i < names.length; i++) {
			final String n = names[i];
			host.subscribe(n, new EventSubscriber() { public void receiveEvent(Object o) { got.append(n + " "); } });
		}
	}

	@Test public void listSelectsScrollsAndPublishes() {
		HostPanel host = new HostPanel(a, new Dimension(300, 200));
		SimList list = new SimList(host, new Point(10, 10), new Dimension(120, 64), "pick");
		SimList multi = new SimList(host, new Point(150, 10), new Dimension(120, 64), "many", true);
		record(host, new String[] { "pick", "pickSet", "many" });
		list.addItems(new String[] { "a", "b", "c", "d", "e", "f", "g", "h" });
		IItem x = CUtil.stringToItem("x", (Font) host.getFactory().getControlFont()[0]);
		// Insertion at 1 and replacement at 2 give a, x, B, c, …; removing "c" then leaves the
		// eight items that getItems returns.
		list.addItem(x, 1);
		list.replaceItem("B", 2);
		list.remove("c");
		multi.addItems(new String[] { "1", "2", "3" });
		host.create();
		a.show(host.getComponent());
		assertNull(list.getStringValue());
		assertArrayEquals(new Object[] { "a", x, "B", "d", "e", "f", "g", "h" }, list.getItems());
		// Inside the list's first child, child 0 is the item area and child 1 the vertical
		// scrollbar.
		Component items = ((Container) list.getComponent().getComponent(0)).getComponent(0);
		// With rows of this height, y 2 falls in row 0 and 2 * row + 2 in row 2.
		int row = items.getFontMetrics(items.getFont()).getHeight();

		TestApplet.click(items, 5, 2);
		TestApplet.click(items, 5, 2 * row + 2);
		assertEquals("B", list.getStringValue());
		assertEquals(1, list.getSelectedIndexes().length);
		// A press with click count 2 on the already selected row adds only "pickSet" after the two
		// "pick" events.
		TestApplet.mouse(items, MouseEvent.MOUSE_PRESSED, 5, 2 * row + 2, 2);
		assertEquals("pick pick pickSet ", got.toString());

		// The items overflow: a press on the track below the thumb scrolls a page down.
		Container vert = (Container) ((Container) list.getComponent().getComponent(0)).getComponent(1);
		assertTrue(vert.isVisible());
		TestApplet.click(vert, 8, vert.getHeight() - 20);
		// The scrollbar's value is in pixels, so dividing by the row height gives the index of the
		// first visible row, which a click at y 2 then selects.
		int top = ((IScrollbar) vert).getValue() / row;
		assertTrue(top > 0);
		TestApplet.click(items, 5, 2);
		assertEquals(list.getItem(top), list.getSelectedItem());

		Component mitems = ((Container) multi.getComponent().getComponent(0)).getComponent(0);
		TestApplet.click(mitems, 5, 2);
		TestApplet.click(mitems, 5, 2 * row + 2);
		// In the multi-select list, clicking row 0 again deselects it and leaves only row 2, and
		// each click publishes "many".
		TestApplet.click(mitems, 5, 2);
		assertArrayEquals(new int[] { 2 }, multi.getSelectedIndexes());
		assertTrue(got.toString().endsWith("many many many "));
	}
}
