/*
 * Canvas button that paints into an off-screen buffer: a skin image chosen by the enabled and
 * pressed state, then an optional centered item, then a centered label. A press calls
 * startEventPublishing, which starts a ticker thread; after FIRST_DELAY ms it fires an action with
 * id -1 every AUTOREPEAT_DELAY ms while m_mousePressed or m_keyPressed stays set. A release goes
 * through stopEventPublishing, then notifyLast fires id 0 and lastEvent is stamped. The flags and
 * m_state are shared between the event thread and the ticker.
 */
package daltevex.controls.mart;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import daltevex.controls.CUtil;
import daltevex.controls.IButton;
import daltevex.controls.IComponent;
import daltevex.controls.IItem;
import daltevex.controls.Image3x3;
import daltevex.controls.ImageMagic;

/**
 * Custom-drawn button that repeats its action while held down
 * 
 */
public class SButton extends java.awt.Canvas implements IButton, Runnable
{
	Component m_comp=this;
	boolean focused=false;

	/**
	 * Milliseconds the ticker waits before the first repeat; AUTOREPEAT_DELAY is the wait between
	 * later repeats.
	 */
	private static long FIRST_DELAY = 250;
	private static long AUTOREPEAT_DELAY = 100;

	public static final int RELEASED = 0;
	public static final int FIRST_TIME_PRESSED = 1;
	public static final int AUTOREPEAT = 2;

	/**
	 * Set only while a ticker runs; stopEventPublishing interrupts it and clears this, so the next
	 * press starts a new thread.
	 */
	private Thread m_ticksThread;
	private int m_state = RELEASED;

	private IItem m_enabledItem=null, m_disabledItem=null, m_pressedItem=null;

	private String m_label;

	private Image m_pressed = new Image3x3("pbutton.gif", true);

	private Image m_enabled = new Image3x3("ebutton.gif", true);

	private Image m_disabled = new Image3x3("dbutton.gif", true);

	boolean m_mousePressed = false;

	boolean m_keyPressed = false;

	protected Image m_buffer;

	private java.util.Vector m_actionListeners = new java.util.Vector();

	/**
	 * Time in milliseconds of the last release that fired notifyLast; processEvent measures new
	 * presses against it.
	 */
	long lastEvent;

	public void setSkin(Image pic, Image disabledPic, Image pressedPic)
	{
		m_pressed = pressedPic;
		m_enabled = pic;
		m_disabled = disabledPic;
		repaint();
	}

	/**
	 * Only press events are filtered, and this happens before any listener sees them, so a dropped
	 * press never sets the hold flags. Example: with a delay of 300, a release at 1000 ms and a
	 * press at 1200 ms give 200 < 300, so the press is dropped.
	 */
	protected void processEvent(AWTEvent e)
	{
		long time = System.currentTimeMillis();
		// ignore presses that come too soon after the last release
		if (e instanceof MouseEvent)
		{
			if (e.getID() == MouseEvent.MOUSE_PRESSED)
			{
				if (time - lastEvent < getReleaseDelay())
				{
					return;
				}
			}
		}
		else if (e instanceof KeyEvent)
		{
			if (e.getID() == KeyEvent.KEY_PRESSED)
			{
				if (time - lastEvent < getReleaseDelay())
				{
					return;
				}
			}
		}
		super.processEvent(e);
	}

	/**
	 * The pressed skin is used only when the button is enabled; a disabled button always shows
	 * m_disabled.
	 */
	private void drawRelief(Graphics g)
	{
		Dimension d = getSize();
		Image img = isEnabled() ? (isPressed() ? m_pressed : m_enabled) : m_disabled;
		daltevex.controls.CUtil.drawImage(g, img, 0, 0, d.width, d.height, daltevex.controls.CUtil.hostColor, this);
		if (isFocused())
		{
		}
	}

	private void drawItem(Graphics g)
	{
		IItem item = isEnabled() ? (isPressed() ? m_pressedItem : m_enabledItem) : m_disabledItem;
		if (item == null)
		{
			return;
		}
		java.awt.Dimension d = getSize();
		java.awt.Rectangle r = item.getRoughRect();
		// Centers the item's rough rectangle: a width of 80 and a rect at x 5 with width 30 give
		// dx = -5 + 25 = 20, which puts its left edge at 25.
		int dx = -r.x + (d.width - r.width) / 2;
		int dy = -r.y + (d.height - r.height) / 2;

		g.translate(dx, dy);
		item.paint(g);
		g.translate(-dx, -dy);
	}

	private boolean isDisplayable = true;
	/**
	 * Nothing is drawn between removeNotify and the next addNotify. A missing buffer is built by
	 * sending a resize event to the listener that creates it.
	 */
	public synchronized void paint(Graphics g)
	{
		if (!isDisplayable)
		{
			return;
		}
		if (m_buffer == null)
		{
			dispatchEvent(new java.awt.event.ComponentEvent(this, java.awt.event.ComponentEvent.COMPONENT_RESIZED));
		}
		// Keeps the screen graphics, because g now draws into the buffer, which is copied to the
		// screen in one drawImage at the end.
		Graphics target = g;
		g = m_buffer.getGraphics();

		drawRelief(g);
		g.setColor(getForeground());
		g.setFont(getFont());
		g.setClip(2, 2, getSize().width - 4, getSize().height - 4);
		drawItem(g);
		drawLabel(g);

		g.setClip(null);
		g.dispose();

		target.drawImage(m_buffer, 0, 0, this);
	}

	public boolean isPressed()
	{
		if (m_state == RELEASED)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public java.awt.Component getAWTComponent()
	{
		return this;
	}

	public SButton(String label)
	{
		super();

		setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

		m_label = label;

		addFocusListener(new FocusListener() {

			public void focusLost(FocusEvent e)
			{
				focused = false;
				// Losing focus during a hold stops repeating without notifyLast, so listeners get
				// no release event; otherwise the button only repaints.
				if (!m_mousePressed && !m_keyPressed)
				{
					repaint();
				}
				else
				{
					stopEventPublishing();
				}
			}

			public void focusGained(FocusEvent e)
			{
				focused = true;
				repaint();
			}
		});

		addMouseListener(new SButtonMouseAdapter(this));

		addMouseMotionListener(new SButtonDragAdapter(this));

		addKeyListener(new SButtonKeyAdapter(this));

		addComponentListener(new SButtonResizeAdapter(this));
	}

	public SButton()
	{
		this("");
	}

	public void removeActionListener(ActionListener al)
	{
		m_actionListeners.removeElement(al);
	}

	/**
	 * Minimum time in milliseconds between a release and the next accepted press; the field starts
	 * at 0.
	 */
	public void setReleaseDelay(long delay)
	{
		this.delay = delay;
	}

	private long delay;

	public long getReleaseDelay()
	{
		return delay;
	}

	/**
	 * Fires id -1 for each repeat tick; it is called from the ticker thread, so listeners run
	 * there and not on the event thread.
	 */
	protected synchronized void notifyChange()
	{
		processActionEvent(new ActionEvent(this, -1, null));
	}

	public void setComponent(Component comp)
	{
		m_comp = comp;
	}

	protected synchronized void notifyLast()
	{
		processActionEvent(new ActionEvent(this, 0, null));
	}

	private void processActionEvent(ActionEvent e)
	{
		int i;
		for (i = 0; i < m_actionListeners.size(); i++)
		{
			((ActionListener)m_actionListeners.elementAt(i)).actionPerformed(e);
		}
	}

	public void update(java.awt.Graphics g)
	{
		paint(g);
	}

	public void addActionListener(ActionListener al)
	{
		m_actionListeners.addElement(al);
	}

	/**
	 * Uses the enabled skin's size, which reads -1 while still unknown. With no skin, a label 40
	 * pixels wide gives 50 by 22.
	 */
	public java.awt.Dimension getPreferredSize()
	{
		if (m_enabled != null)
		{
			return new java.awt.Dimension(m_enabled.getWidth(this),
					m_enabled.getHeight(this));
		}
		return new java.awt.Dimension(getFontMetrics(getFont()).stringWidth(m_label) + 10, 22);
	}

	/**
	 * An interrupt during the first wait is swallowed, and the loop test then fails because
	 * stopEventPublishing clears both flags first. A hold of about 520 ms ticks near 250, 350 and
	 * 450 ms.
	 */
	public void run()
	{
		try
		{
			Thread.sleep(FIRST_DELAY);
		}
		catch (InterruptedException e)
		{
		}
		while (m_mousePressed || m_keyPressed)
		{
			synchronized (this)
			{
				if (m_state == FIRST_TIME_PRESSED)
				{
					m_state = AUTOREPEAT;
				}
			}
			notifyChange();
			try
			{
				Thread.sleep(AUTOREPEAT_DELAY);
			}
			catch (InterruptedException e)
			{
				break;
			}
		}
	}

	public boolean isFocused()
	{
		return focused;
	}

	/**
	 * The disabled variant is built once from the current colors, so later color changes do not
	 * reach it; the pressed variant reuses the item, and null clears all three.
	 */
	public void setItemLabel(IItem item)
	{
		if (item == null)
		{
			setItemLabel(null, null, null);
			return;
		}
		setItemLabel(item, //disabled
				CUtil.imageToItem(
					ImageMagic.createDisabledImage(
						CUtil.itemToImage(//IItem to disabled
							item,
							this.getBackground(),
							this.getForeground()),
						this.getBackground()),
					this),
				item); //pushed
	}

	public void setItemLabel(IItem enabled, IItem disabled, IItem pushed)
	{
		m_enabledItem = enabled;
		m_disabledItem = disabled;
		m_pressedItem = pushed;
		repaint();
	}

	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		repaint();
	}

	/**
	 * Callers set a hold flag first, or run finds both flags false after its first wait and exits
	 * without ticking. A press while a ticker is alive only resets the state.
	 */
	void startEventPublishing()
	{
		synchronized (this)
		{
			m_state = FIRST_TIME_PRESSED;
		}
		repaint();
		if (m_ticksThread == null)
		{
			m_ticksThread = new Thread(this);
			m_ticksThread.start();
		}
	}

	public void addNotify()
	{
		super.addNotify();
		isDisplayable = true;
	}

	/**
	 * Stopping the ticker releases a held button. The buffer is discarded only when
	 * IComponent.isMicrosoft; otherwise it is flushed and kept.
	 */
	public synchronized void removeNotify()
	{
		isDisplayable = false;
		stopEventPublishing();

		super.removeNotify();
		if (m_buffer == null)
		{
			return;
		}
		m_buffer.flush();
		if (!IComponent.isMicrosoft)
		{
			return;
		}
		m_buffer = null;
		System.gc();
	}

	public void setLabel(String lbl)
	{
		m_label = lbl;
		repaint();
	}

	public String getLabel()
	{
		return m_label;
	}

	void stopEventPublishing()
	{
		// The flags are cleared before the interrupt, so the loop ends even if the ticker is
		// between sleeps at that moment.
		m_mousePressed = false;
		m_keyPressed = false;
		if (m_ticksThread != null)
		{
			m_ticksThread.interrupt();
			m_ticksThread = null;
		}
		synchronized (this)
		{
			m_state = RELEASED;
		}
		repaint();
	}

	private void drawLabel(Graphics g)
	{
		int x = getSize().width / 2;
		int y = getSize().height / 2;
		if (isEnabled())
		{
			daltevex.controls.CUtil.drawText(g, m_label, x, y, CUtil.TA_CENTER | CUtil.TA_MIDDLE);
		}
		else
		{
			daltevex.controls.CUtil.drawDisabledText(g, m_label, x, y, CUtil.TA_CENTER | CUtil.TA_MIDDLE);
		}
	}

	public boolean isFocusTraversable()
	{
		return true;
	}
}
