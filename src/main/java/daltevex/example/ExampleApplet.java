package daltevex.example;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import daltevex.controls.CUtil;
import daltevex.objava3.EventSubscriber;
import daltevex.objava3.HostContainer;
import daltevex.objava3.HostPanel;
import daltevex.objava3.SimButton;
import daltevex.objava3.SimCheckbox;
import daltevex.objava3.SimConfig;
import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.SimTextField;
import daltevex.objava3.SpinBox;
import daltevex.objava3.physics.WaveLengthControl;

/**
 * An applet built on the toolkit: run, stop and reset buttons drive the model's switch; a check
 * box, a text field, a spin box and a wavelength control publish their values, which are printed;
 * Enter in the text field sets the formula's text. Every control is named, so the applet's
 * parameters (name.value, name.enabled, name.visible) set it.
 */
public class ExampleApplet extends Applet implements HostContainer {
	private HostPanel m_host;

	public void init() {
		setLayout(null);
		m_host = new HostPanel(this, new Dimension(420, 230)) {
			public void resetToRun() { System.out.println("resetToRun"); }
			public void runToStop() { System.out.println("runToStop"); }
			public void stopToRun() { System.out.println("stopToRun"); }
			public void runToReset() { System.out.println("runToReset"); }
			public void onModeChange(int mode) { System.out.println("mode " + mode); }
		};
		Dimension btn = SimConfig.stdBtnSize;
		new SimButton(m_host, new Point(10, 10), btn, SimConfig.res.getString("labelRun"), "run").setName("run");
		new SimButton(m_host, new Point(84, 10), btn, SimConfig.res.getString("labelStop"), "stop").setName("stop");
		new SimButton(m_host, new Point(158, 10), btn, SimConfig.res.getString("labelReset"), "reset").setName("reset");
		new SimCheckbox(m_host, new Point(240, 10), new Dimension(120, 22), false, "trace", "trace", null).setName("trace");
		new SimTextField(m_host, new Point(10, 50), new Dimension(200, 22), "E_{k} = m v^2/2", "title").setName("title");
		new SpinBox(m_host, new Point(240, 50), new Dimension(80, 22), 0, 10, 5, 0.5, "speed", 1).setName("speed");
		new WaveLengthControl(m_host, new Point(10, 90), new Dimension(400, 22), 500, 5, "lambda").setName("lambda");
		final SimMetaTeXBlock formula = new SimMetaTeXBlock(m_host, new Point(10, 170), "E_{k} = m v^2/2", CUtil.TA_LEFT | CUtil.TA_MIDDLE);

		m_host.subscribe("titleSet", new EventSubscriber() {
			public void receiveEvent(Object text) {
				formula.setString((String) text);
				m_host.paintAll();
				m_host.flushBuffer();
			}
		});
		String[] printed = { "trace", "titleSet", "speedSet", "lambdaSet" };
		for (int i = 0; i < printed.length; i++) {
			final String event = printed[i];
			m_host.subscribe(event, new EventSubscriber() {
				public void receiveEvent(Object value) {
					System.out.println(event + " = " + value);
				}
			});
		}
		m_host.create();
		add(m_host.getComponent());
	}

	/**
	 * Prints the applet HTML of the current state when the applet stops.
	 */
	public void stop() {
		m_host.printState();
	}

	/**
	 * The host's part, since no applet viewer comes with current JDKs: a Frame holds the applet,
	 * whose parameters are the "name=value" arguments and whose status line is printed.
	 */
	public static void main(String[] args) {
		final Hashtable params = new Hashtable();
		for (int i = 0; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			if (eq > 0) params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		final ExampleApplet applet = new ExampleApplet();
		final AppletContext context = new AppletContext() {
			public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
			public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
			public Applet getApplet(String name) { return null; }
			public Enumeration getApplets() {
				Vector v = new Vector();
				v.addElement(applet);
				return v.elements();
			}
			public void showDocument(URL url) { }
			public void showDocument(URL url, String target) { }
			public void showStatus(String status) {
				if (status.length() > 0) System.out.println("status: " + status);
			}
			public void setStream(String key, InputStream stream) { }
			public InputStream getStream(String key) { return null; }
			public Iterator getStreamKeys() { return new Vector().iterator(); }
		};
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return getCodeBase(); }
			public URL getCodeBase() { return ExampleApplet.class.getResource("/"); }
			public String getParameter(String name) { return (String) params.get(name); }
			public AppletContext getAppletContext() { return context; }
			public void appletResize(int width, int height) { }
		});
		Frame frame = new Frame("daltevex example");
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				System.exit(0);
			}
		});
		frame.setSize(440, 270);
		// As applet viewers do, the applet is shown once it is initialised and started.
		applet.init();
		applet.start();
		frame.setVisible(true);
	}
}
