package daltevex;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Hashtable;

import daltevex.objava3.HostContainer;

/**
 * The host applet of the tests, as an applet author writes it: shown in a Frame, with the
 * parameters "name=value" served by its stub and the status line kept in status. Also sends real
 * mouse and key events to components.
 */
public class TestApplet extends Applet implements HostContainer {
	public String status = "";
	private Hashtable m_params = new Hashtable();
	private Frame m_frame = new Frame();

	public TestApplet(String[] params) {
		for (int i = 0; i < params.length; i++) {
			int eq = params[i].indexOf('=');
			m_params.put(params[i].substring(0, eq), params[i].substring(eq + 1));
		}
		final AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AppletContext.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("showStatus"))
							status = (String) args[0];
						return null;
					}
				});
		setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return getCodeBase(); }
			public URL getCodeBase() { return TestApplet.class.getResource("/"); }
			public String getParameter(String name) { return (String) m_params.get(name); }
			public AppletContext getAppletContext() { return context; }
			public void appletResize(int width, int height) { }
		});
		setLayout(null);
		m_frame.add(this);
		m_frame.setSize(640, 480);
		m_frame.setVisible(true);
	}

	public TestApplet() {
		this(new String[0]);
	}

	/**
	 * Adds the component and waits until the event queue has handled what that started.
	 */
	public void show(Component c) {
		add(c);
		validate();
		idle();
	}

	public void dispose() {
		m_frame.dispose();
	}

	public static void idle() {
		send(null, null);
	}

	/**
	 * Dispatches the event on the event thread, as the toolkit does, after what is queued before it.
	 */
	public static void send(final Component c, final AWTEvent e) {
		try {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					if (c != null)
						c.dispatchEvent(e);
				}
			});
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Gives c the focus and waits until it has it, so that no focus change (a text field that
	 * loses the focus commits its text) falls between later events.
	 */
	public static void focus(Component c) {
		c.requestFocus();
		for (int i = 0; i < 100 && !c.isFocusOwner(); i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
		}
		idle();
	}

	public static void mouse(Component c, int id, int x, int y) {
		mouse(c, id, x, y, 1);
	}

	public static void mouse(Component c, int id, int x, int y, int clicks) {
		int mods = id == MouseEvent.MOUSE_MOVED ? 0 : InputEvent.BUTTON1_MASK;
		send(c, new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, clicks, false));
	}

	public static void click(Component c, int x, int y) {
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y);
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y);
		mouse(c, MouseEvent.MOUSE_CLICKED, x, y);
	}

	public static void drag(Component c, int x0, int y0, int x1, int y1) {
		mouse(c, MouseEvent.MOUSE_PRESSED, x0, y0);
		mouse(c, MouseEvent.MOUSE_DRAGGED, (x0 + x1) / 2, (y0 + y1) / 2);
		mouse(c, MouseEvent.MOUSE_DRAGGED, x1, y1);
		mouse(c, MouseEvent.MOUSE_RELEASED, x1, y1);
	}

	public static void key(Component c, int code, char ch) {
		long now = System.currentTimeMillis();
		send(c, new KeyEvent(c, KeyEvent.KEY_PRESSED, now, 0, code, ch));
		send(c, new KeyEvent(c, KeyEvent.KEY_RELEASED, now, 0, code, ch));
	}

	public static void type(Component c, String s) {
		for (int i = 0; i < s.length(); i++)
			key(c, KeyEvent.getExtendedKeyCodeForChar(s.charAt(i)), s.charAt(i));
	}

	/**
	 * Focuses the text field, deletes its last n characters, types s and presses Enter.
	 */
	public static void enter(Component c, int n, String s) {
		focus(c);
		key(c, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
		for (int i = 0; i < n; i++)
			key(c, KeyEvent.VK_BACK_SPACE, '\b');
		type(c, s);
		key(c, KeyEvent.VK_ENTER, '\n');
	}
}
