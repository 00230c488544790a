/*
 * Regions on a 300 by 200 HostPanel are driven through a TestApplet, and each test calls
 * host.create() after building its regions, then shows the panel whenever mouse events must reach
 * it. The movie test reads host pixels. The drag tests send mouse events to the panel and check
 * the region's reference point, the points published under "pos" and "posSet", and the window's
 * buffer. The last test checks which Target each press reaches.
 */
package daltevex.objava3;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.URLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import daltevex.TestApplet;
import daltevex.controls.ImageMagic;
import daltevex.metatex3.PixelGrabber;
import daltevex.objava3.more.DragAndDrop;
import daltevex.objava3.more.PointConvertor;
import daltevex.objava3.more.RectRegion;
import daltevex.objava3.more.SimMovie;

/**
 * Movies, drag and drop and the window's mouse handling: regions in a host panel.
 */
public class RegionTest {
	private TestApplet applet;
	private HostPanel host;

	@Before
	public void open() {
		// A new applet and host for each test, so regions and subscriptions never carry over
		// between tests.
		applet = new TestApplet();
		host = new HostPanel(applet, new Dimension(300, 200));
	}

	@After
	public void close() {
		applet.dispose();
	}

	/** A region that keeps the last press it got, in its own coordinates. */
	static class Target extends RectRegion {
		Point pressed;

		Target(SimObject parent, int x, int y) {
			// Bounds are 30 px square from the reference point, and presses arrive in local
			// coordinates: a press at (25,25) on a Target at (20,20) records (5,5).
			super(parent, new Point(x, y), new Rectangle(0, 0, 30, 30));
		}

		protected void mouseDown(MouseEvent e) {
			pressed = e.getPoint();
			// Capture keeps drags coming here outside the 30 px box, which gives (190,140) for the
			// Target at (10,10) when the mouse is dragged to (200,150).
			setCapture();
		}

		protected void mouseDrag(MouseEvent e) {
			pressed = e.getPoint();
		}

		protected void mouseUp(MouseEvent e) {
			// Without the release, later presses would keep going to this region instead of the
			// one under the mouse.
			releaseCapture();
		}
	}

	@Test
	public void movieLoadsNumberedFramesAndStepsThroughThem() throws Exception {
		// Pixel 300 * 12 + 12 is host point (12,12), which lies inside the movie's 8 by 8 box at
		// (10,10).
		SimMovie movie = new SimMovie(host, new Point(10, 10), new Rectangle(0, 0, 8, 8), "frame", "gif", 2, 0);
		host.create();
		assertEquals(2, movie.getNumberOfFrames());
		int[] colours = { 0xff0000, 0x0000ff, 0xff0000 };
		for (int i = 0; i < colours.length; i++) {
			assertEquals(colours[i], HostPanelTest.pixels(host)[300 * 12 + 12] & 0xffffff);
			movie.nextFrame();
		}
		// The loop's third nextFrame leaves the second frame showing, so the first previousFrame
		// reaches the first frame and the second wraps back to the blue second frame.
		movie.previousFrame();
		movie.previousFrame();
		assertEquals(0x0000ff, HostPanelTest.pixels(host)[300 * 12 + 12] & 0xffffff);

		// Cleared at frame 2 of 2 and given one frame, the movie shows that frame.
		movie.removeAllFrames();
		movie.addFrame(movie.getImage("frame0001.gif", applet));
		assertEquals(0xff0000, HostPanelTest.pixels(host)[300 * 12 + 12] & 0xffffff);
		// A resource stream that reports only two bytes available still gives the whole image.
		assertEquals(8, movie.getImage("/daltevex/frame0001.gif", new ShortStreams().holder.newInstance()).getWidth(null));
	}

	/**
	 * Empty, because only its class file matters: ShortStreams defines it again so getImage gets
	 * an object whose class belongs to that loader.
	 */
	public static class Holder {
	}

	/** Defines its own Holder class, whose resource streams report two bytes available. */
	static class ShortStreams extends ClassLoader {
		Class holder;

		ShortStreams() throws Exception {
			super(RegionTest.class.getClassLoader());
			// Reads Holder's bytecode from the class path, using the content length to size the
			// buffer that readFully fills.
			URLConnection u = RegionTest.class.getResource("RegionTest$Holder.class").openConnection();
			byte[] b = new byte[u.getContentLength()];
			new DataInputStream(u.getInputStream()).readFully(b);
			// A null name is taken from the bytes, and defining the class here rather than in the
			// parent ties the new Class to this loader.
			holder = defineClass(null, b, 0, b.length);
		}

		public InputStream getResourceAsStream(String name) {
			// Reads pass through to the parent's stream, and only available() is changed.
			return new FilterInputStream(getParent().getResourceAsStream(name)) {
				public int available() {
					return 2;
				}
			};
		}
	}

	@Test
	public void dragAndDropMovesItsParentThroughTheConvertor() {
		RectRegion box = new RectRegion(host, new Point(50, 50), new Rectangle(0, 0, 20, 20));
		DragAndDrop dnd = new DragAndDrop(box, "pos");
		dnd.setPointConvertor(new PointConvertor() {
			public Point convertPoint(Point p) {
				// Clamps x to at most 58 and pins y to 50, so the drag by (10,10) from (50,50)
				// ends at (58,50) rather than (60,60).
				return new Point(Math.min(p.x, 58), 50);
			}
		});
		HostPanelTest.Log log = new HostPanelTest.Log();
		// Both names go into one log, so the points string mixes pos and posSet in the order they
		// were published.
		host.subscribe("pos", log);
		host.subscribe("posSet", log);
		host.create();
		applet.show(host.getComponent());
		Panel panel = host.getComponent();

		TestApplet.mouse(panel, MouseEvent.MOUSE_MOVED, 55, 55);
		assertEquals(SimConfig.res.getString("hintDragDrop"), applet.status);
		assertEquals(Cursor.HAND_CURSOR, panel.getCursor().getType());
		TestApplet.drag(panel, 55, 55, 65, 65);
		assertEquals(new Point(58, 50), box.getRefPoint());
		assertEquals("[(50,50), (55,50), (58,50), (58,50)]", points(log));

		TestApplet.mouse(panel, MouseEvent.MOUSE_MOVED, 200, 150);
		assertEquals("", applet.status);
		// A point published from outside moves the box unconverted, as y 6 shows.
		host.publishEvent("pos", new Point(5, 6));
		assertEquals(new Point(5, 6), box.getRefPoint());
	}

	@Test
	public void draggedRegionIsRedrawnWhileItMoves() {
		RectRegion box = new RectRegion(host, new Point(20, 20), new Rectangle(0, 0, 20, 20)) {
			public void paint(Graphics g) {
				g.setColor(Color.red);
				g.fillRect(0, 0, 20, 20);
			}
		};
		new DragAndDrop(box, "pos");
		host.create();
		applet.show(host.getComponent());
		Panel panel = host.getComponent();

		// The press is 10 px into the box, so the reference point follows the mouse less (10,10):
		// (60,50) puts the box at (50,40), covering (55,45), and (90,70) puts it at (80,60).
		TestApplet.mouse(panel, MouseEvent.MOUSE_PRESSED, 30, 30);
		TestApplet.mouse(panel, MouseEvent.MOUSE_DRAGGED, 60, 50);
		assertTrue(redAt(host, 55, 45));
		assertFalse(redAt(host, 25, 25));
		TestApplet.mouse(panel, MouseEvent.MOUSE_DRAGGED, 90, 70);
		TestApplet.mouse(panel, MouseEvent.MOUSE_RELEASED, 90, 70);
		assertEquals(new Point(80, 60), box.getRefPoint());
		assertTrue(redAt(host, 85, 65));
		assertFalse(redAt(host, 55, 45) || redAt(host, 25, 25));
	}

	/** Whether the window last put red on the screen at (x, y): its buffer, not painted again. */
	private static boolean redAt(SimWindow w, int x, int y) {
		Image img = ImageMagic.createImage(w.getSize().width, w.getSize().height);
		w.flushBuffer(img.getGraphics());
		// The buffer is width-strided, so the pixel at (x,y) is at index width * y + x.
		return (new PixelGrabber(img).getPixels()[w.getSize().width * y + x] & 0xffffff) == 0xff0000;
	}

	private static String points(HostPanelTest.Log log) {
		StringBuffer s = new StringBuffer("[");
		for (int i = 0; i < log.got.size(); i++) {
			Point p = (Point) log.got.elementAt(i);
			s.append(i > 0 ? ", (" : "(").append(p.x).append(',').append(p.y).append(')');
		}
		return s.append(']').toString();
	}

	@Test
	public void theTopmostVisibleRegionGetsTheMouseUntilReleased() {
		Target lower = new Target(host, 10, 10);
		// Both boxes cover (25,25), and the upper one was created later and gets the press.
		Target upper = new Target(host, 20, 20);
		host.create();
		applet.show(host.getComponent());
		Panel panel = host.getComponent();

		TestApplet.click(panel, 25, 25);
		assertEquals(new Point(5, 5), upper.pressed);
		assertNull(lower.pressed);

		lower.toFront();
		TestApplet.mouse(panel, MouseEvent.MOUSE_PRESSED, 25, 25);
		TestApplet.mouse(panel, MouseEvent.MOUSE_DRAGGED, 200, 150);
		assertEquals(new Point(190, 140), lower.pressed);
		TestApplet.mouse(panel, MouseEvent.MOUSE_RELEASED, 200, 150);

		// A hidden region is skipped even when it is on top, so (22,22) reaches upper as (2,2).
		lower.setVisible(false);
		TestApplet.click(panel, 22, 22);
		assertEquals(new Point(2, 2), upper.pressed);
	}
}
