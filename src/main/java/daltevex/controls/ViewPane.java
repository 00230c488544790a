package daltevex.controls;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

/**
 * Shows a part of a wide image, from x position getXPos() on. Dragging the image sideways moves
 * the position in steps of setXstep pixels, within getMinXPos()..getMaxXPos() and where canMoveTo
 * allows; each move fires an action event with id -1, the release one with id 0. The constructor's
 * image marks the pane's middle, over the wide image.
 */
public class ViewPane extends Canvas {
	private Image m_image, m_marker;
	private int m_xPos = 0;
	private int m_xStep = 1;
	private int m_pressX, m_pressPos;
	private Vector m_actionListeners = new Vector();

	public ViewPane(Image image) {
		m_image = m_marker = image;
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				m_pressX = e.getX();
				m_pressPos = m_xPos;
			}

			public void mouseReleased(MouseEvent e) {
				processActionEvent(new ActionEvent(ViewPane.this, 0, null));
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				// Dragging the image to the left shows what lies to its right.
				int steps = Math.round((float)(m_pressX - e.getX()) / m_xStep);
				int old = m_xPos;
				setXPos(m_pressPos + steps * m_xStep);
				if (m_xPos != old)
					processActionEvent(new ActionEvent(ViewPane.this, -1, null));
			}
		});
	}

	public void setImage(Image image) {
		m_image = image;
		repaint();
	}

	public void setXstep(int step) {
		m_xStep = step;
	}

	/**
	 * The position is clamped to getMinXPos()..getMaxXPos(); a position canMoveTo refuses is not
	 * taken.
	 */
	public void setXPos(int x) {
		x = Math.max(getMinXPos(), Math.min(getMaxXPos(), x));
		if (!canMoveTo(x, 0))
			return;
		m_xPos = x;
		repaint();
	}

	public int getXPos() {
		return m_xPos;
	}

	/**
	 * By default the image's right edge may come to the pane's right edge.
	 */
	public int getMaxXPos() {
		return Math.max(0, m_image.getWidth(this) - getSize().width);
	}

	public int getMinXPos() {
		return 0;
	}

	public boolean canMoveTo(int x, int y) {
		return true;
	}

	public void addActionListener(ActionListener l) {
		m_actionListeners.addElement(l);
	}

	private void processActionEvent(ActionEvent e) {
		for (int i = 0; i < m_actionListeners.size(); i++)
			((ActionListener)m_actionListeners.elementAt(i)).actionPerformed(e);
	}

	public void paint(Graphics g) {
		CUtil.drawImage(g, m_image, -m_xPos, 0, getBackground(), this);
		CUtil.drawImage(g, m_marker, getSize().width / 2, 0, null, this);
	}

	public void update(Graphics g) {
		paint(g);
	}
}
