package daltevex.objava3;

import static org.junit.Assert.*;
import java.awt.*;
import java.util.Vector;
import org.junit.Test;
import daltevex.TestApplet;

public class SmokeTest {
	@Test public void buttonPublishes() throws Exception {
		TestApplet a = new TestApplet(new String[]{"b.value=Go"});
		HostPanel host = new HostPanel(a, new Dimension(300, 200));
		SimButton b = new SimButton(host, new Point(10, 10), new Dimension(64, 22), "Run", "run");
		b.setName("b");
		final Vector got = new Vector();
		host.subscribe("run", new EventSubscriber() { public void receiveEvent(Object o) { got.addElement("run"); } });
		host.subscribe("runSet", new EventSubscriber() { public void receiveEvent(Object o) { got.addElement("runSet"); } });
		host.create();
		a.show(host.getComponent());
		Component c = b.getComponent().getComponent(0);
		TestApplet.click(c, 5, 5);
		assertEquals("[run, runSet]", got.toString());
		assertEquals("Go", b.getLabel());
		host.printState();
		Thread.sleep(500);
		a.dispose();
	}
}
