/*
 * Checks that toggle buttons made by a window's factory and sharing one CBGroup act as radio
 * buttons, while a toggle with no group switches freely. The window builds its three toggles
 * inside createComponent, so they exist only after host.create(), and the clicks reach them as
 * real mouse events through TestApplet.
 */
package daltevex.controls;

import static org.junit.Assert.*;
import java.awt.*;
import org.junit.After;
import org.junit.Test;
import daltevex.TestApplet;
import daltevex.controls.mart.CBGroup;
import daltevex.objava3.HostPanel;
import daltevex.objava3.SimWindow;

public class SkinFactoryTest {
	TestApplet a = new TestApplet();

	@After public void tearDown() { a.dispose(); }

	@Test public void togglesSwitchOneAtATimeInAGroup() {
		HostPanel host = new HostPanel(a, new Dimension(300, 100));
		final CBGroup group = new CBGroup();
		final ICheckbox[] t = new ICheckbox[3];
		new SimWindow(host, new Point(10, 10), new Dimension(240, 24)) {
			public Panel createComponent() {
				Panel p = super.createComponent();
				for (int i = 0; i < 3; i++) {
					t[i] = getFactory().createToggleButton("T" + i, i == 0, i < 2 ? group : null);
					t[i].setBounds(i * 80, 0, 70, 24);
					p.add(t[i].getAWTComponent());
				}
				return p;
			}
		};
		host.create();
		a.show(host.getComponent());
		TestApplet.click(t[1].getAWTComponent(), 5, 5);
		// A second click on the selected grouped toggle leaves it on, unlike the ungrouped t[2]
		// below.
		TestApplet.click(t[1].getAWTComponent(), 5, 5);
		assertFalse(t[0].getState());
		assertTrue(t[1].getState());
		TestApplet.click(t[2].getAWTComponent(), 5, 5);
		assertTrue(t[2].getState());
		TestApplet.click(t[2].getAWTComponent(), 5, 5);
		assertFalse(t[2].getState());
	}
}
