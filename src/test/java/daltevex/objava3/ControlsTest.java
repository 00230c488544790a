/*
 * Drives the skin factory and the sim controls through real AWT events inside a host panel and
 * checks what they publish. open() gives each test a fresh applet, HostPanel and Log; a test
 * builds its controls, then start() subscribes the Log to the named events, creates the host and
 * shows it. control() takes the first child of a window's panel, the AWT control itself. The Log
 * records published parameters in arrival order, so most assertions compare whole sequences, and
 * close() disposes the frame.
 */
package daltevex.objava3;

import static org.junit.Assert.*;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import daltevex.TestApplet;
import daltevex.controls.CUtil;
import daltevex.controls.IComponent;
import daltevex.controls.Image1x1;
import daltevex.controls.ImageMagic;
import daltevex.controls.IFactory;
import daltevex.controls.InputVerifier;
import daltevex.controls.ITextField;
import daltevex.controls.mart.CBGroup;
import daltevex.metatex3.PixelGrabber;

/**
 * The factory and the controls in a host panel, driven by real events.
 */
public class ControlsTest {
	private TestApplet applet;
	private HostPanel host;
	private HostPanelTest.Log log;

	@Before
	public void open() {
		applet = new TestApplet();
		host = new HostPanel(applet, new Dimension(400, 300));
		log = new HostPanelTest.Log();
	}

	@After
	public void close() {
		applet.dispose();
	}

	/**
	 * Controls must exist before this runs, since create() builds them, and the events below go to
	 * the shown components.
	 */
	private void start(String[] events) {
		for (int i = 0; i < events.length; i++)
			host.subscribe(events[i], log);
		host.create();
		applet.show(host.getComponent());
	}

	private static Component control(SimWindow w) {
		return w.getComponent().getComponent(0);
	}

	@Test
	public void factoryLoadsTheSkinAndMakesControls() {
		// SimConfig.factory is static and comes from the skin; the test pins its skin name,
		// control font and colours.
		IFactory f = SimConfig.factory;
		assertEquals("skin.zip", f.getSkinName());
		assertEquals(new Font("Dialog", Font.PLAIN, 12), SimConfig.CONTROL_FONT);
		assertEquals(0xC0C8D0, SimConfig.hostBkgColor.getRGB() & 0xffffff);
		assertEquals(0x3060C0, SimConfig.selectionColor.getRGB() & 0xffffff);
		CBGroup g = new CBGroup();
		IComponent[] made = { f.createButton("b"), f.createTextField("t", 5), f.createCheckbox("c", true),
				f.createCheckbox("r", g, true), f.createChoice(), f.createSpinbox(1, 0, 2, 0.5, 1) };
		for (int i = 0; i < made.length; i++) {
			assertNotNull(made[i]);
			assertEquals(SimConfig.CONTROL_FONT, made[i].getAWTComponent().getFont());
		}
		// A grouped checkbox created with state true becomes the group's selected one.
		assertSame(made[3], g.selectedCheckbox);
	}

	@Test
	public void buttonPublishesOnClickAndRepeatsWhileHeld() throws Exception {
		SimButton b = new SimButton(host, new Point(10, 10), new Dimension(64, 22), "Go", "go");
		start(new String[] { "go", "goSet" });
		Component c = control(b);
		TestApplet.focus(c);
		TestApplet.click(c, 5, 5);
		// One click gives two log entries across the "go" and "goSet" subscriptions.
		assertEquals(2, log.got.size());
		TestApplet.mouse(c, MouseEvent.MOUSE_PRESSED, 5, 5);
		// repeats begin 250 ms after the press, then every 100 ms
		Thread.sleep(1000);
		assertTrue(b.isPressed());
		TestApplet.mouse(c, MouseEvent.MOUSE_RELEASED, 5, 5);
		// two or more repeats while held, then one change and one set event at release
		assertTrue(log.got.size() >= 2 + 2 + 2);
		assertFalse(b.isPressed());

		b.setItemLabel(CUtil.imageToItem(new Image1x1("eleft.gif"), null));
		Image img = ImageMagic.createImage(64, 22);
		c.paint(img.getGraphics());
		// Index 64*11+32 is pixel (32,11), the middle of the 64x22 button, where the item image
		// must show 0x303030.
		assertEquals(0x303030, new PixelGrabber(img).getPixels()[64 * 11 + 32] & 0xffffff);

		// Taken out of the applet and put back, the button is drawn again.
		applet.remove(host.getComponent());
		// show() adds, validates and waits for the event queue, so the button is back in place
		// before it is painted.
		applet.show(host.getComponent());
		img = ImageMagic.createImage(64, 22);
		c.paint(img.getGraphics());
		assertEquals(0x303030, new PixelGrabber(img).getPixels()[64 * 11 + 32] & 0xffffff);
	}

	@Test
	public void checkboxTogglesAndGroupKeepsOneOn() {
		SimCheckbox single = new SimCheckbox(host, new Point(10, 10), new Dimension(80, 20), false, "single", "single", null);
		SimCheckboxGroup grp = new SimCheckboxGroup("grp");
		SimCheckbox r1 = new SimCheckbox(host, new Point(10, 40), new Dimension(80, 20), true, "one", "one", grp);
		SimCheckbox r2 = new SimCheckbox(host, new Point(10, 70), new Dimension(80, 20), false, "two", "two", grp);
		start(new String[] { "single", "grp" });
		TestApplet.click(control(single), 5, 5);
		// Space toggles the checkbox back, so the log holds the new states true then false.
		TestApplet.key(control(single), KeyEvent.VK_SPACE, ' ');
		assertEquals("[true, false]", log.got.toString());
		log.got.removeAllElements();
		TestApplet.click(control(r2), 5, 5);
		assertFalse(r1.getState());
		assertTrue(r2.getState());
		// Selecting r2 publishes once on the group's event, with r2 itself as the parameter.
		assertEquals(1, log.got.size());
		assertSame(r2, log.got.elementAt(0));
		// Clicking the selected radio does not turn it off.
		TestApplet.click(control(r2), 5, 5);
		assertTrue(r2.getState());
	}

	@Test
	public void choicePublishesTheSelectedText() {
		SimChoice ch = new SimChoice(host, new Point(10, 10), new Dimension(80, 22), "pick");
		ch.insert("a", 0);
		ch.insert("b", 1);
		ch.insert("c", 2);
		start(new String[] { "pick" });
		Choice c = (Choice) control(ch);
		c.select(2);
		// select() fires no item event in AWT, so the test sends the ITEM_STATE_CHANGED the
		// toolkit would; setStringValue then publishes "b".
		TestApplet.send(c, new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, "c", ItemEvent.SELECTED));
		ch.setStringValue("b");
		assertEquals("[c, b]", log.got.toString());
		assertEquals("b", ch.getStringValue());
	}

	@Test
	public void textFieldPublishesTypingAndEnterAndVerifies() {
		SimTextField tf = new SimTextField(host, new Point(10, 10), new Dimension(80, 22), "", "t");
		// The verifier accepts digits alone, so typing "4x2" leaves "42".
		tf.setInputVerifier(new InputVerifier() {
			public boolean verify(IComponent c) {
				String s = ((ITextField) c).getText();
				for (int i = 0; i < s.length(); i++)
					if (!Character.isDigit(s.charAt(i)))
						return false;
				return true;
			}
		});
		tf.setEchoChar('*');
		start(new String[] { "t", "tSet" });
		Component c = control(tf);
		TestApplet.type(c, "4x2");
		assertEquals("42", tf.getText());
		// Each accepted keystroke publishes the text, and the rejected x publishes nothing.
		assertEquals("[4, 42]", log.got.toString());
		TestApplet.key(c, KeyEvent.VK_ENTER, '\n');
		// Enter publishes the text again on both subscribed events.
		assertEquals("[4, 42, 42, 42]", log.got.toString());
		assertTrue(tf.echoCharIsSet());

		// Shift+Backspace at the end deletes one char and leaves no selection past the text;
		// a shorter text set over a selection leaves the field paintable.
		Image img = ImageMagic.createImage(80, 22);
		TestApplet.key(c, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
		// Shift+Backspace at the end of the text; painting right after checks the field still
		// draws with its selection inside the shorter text.
		TestApplet.send(c, new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_MASK, KeyEvent.VK_BACK_SPACE, '\b'));
		c.paint(img.getGraphics());
		TestApplet.type(c, "5");
		assertEquals("45", tf.getText());
		TestApplet.send(c, new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_MASK, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED));
		// Shift+Home selects back to the start, then the shorter "7" replaces the text; it must
		// still paint, and the next typed "8" lands before the 7.
		tf.setText("7");
		c.paint(img.getGraphics());
		TestApplet.type(c, "8");
		assertEquals("87", tf.getText());
	}

	@Test
	public void spinBoxSnapsToTheGridAndPublishes() {
		SpinBox sb = new SpinBox(host, new Point(10, 10), new Dimension(80, 22), 0, 10, 5, 0.5, "s", 1);
		SpinBox fine = new SpinBox(host, new Point(10, 40), new Dimension(80, 22), 0.57, 3, 1.15, 0.29, "f", 2);
		start(new String[] { "s", "sSet" });
		assertEquals(5.0, sb.getValue(), 0);
		assertEquals(0.0, sb.getMinValue(), 0);
		assertEquals(10.0, sb.getMaxValue(), 0);
		Container box = (Container) control(sb);
		Component up = box.getComponent(1), text = box.getComponent(0);
		// enter() deletes the three characters of "5.0" and types "7.3"; the box snaps it to the
		// nearest 0.5 step, 7.5, since 7.3 is 0.2 from 7.5 and 0.3 from 7.0.
		TestApplet.enter(text, 3, "7.3");
		assertEquals(7.5, sb.getValue(), 0);
		// One click that takes the focus from the field is one step, not a held button.
		log.got.removeAllElements();
		TestApplet.click(up, 3, 3);
		// The up button adds one step, 7.5 to 8.0, published once on each subscribed event.
		assertEquals("[8.0, 8.0]", log.got.toString());
		// A value sent on "sSet" above the maximum is clamped to 10.
		host.publishEvent("sSet", new Double(12));
		assertEquals(10.0, sb.getValue(), 0);
		// Lowering the maximum below the current value pulls the value and its text down to 6.
		sb.setMaxValue(6);
		assertEquals(6.0, sb.getValue(), 0);
		assertEquals("6.0", ((ITextField) text).getText());
		// 0.57 and 0.29 times 100 fall just short of whole numbers; the grid keeps them.
		assertEquals(1.15, fine.getValue(), 1e-9);
	}
}
