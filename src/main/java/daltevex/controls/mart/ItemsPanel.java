package daltevex.controls.mart;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import daltevex.controls.IItem;

/**
 * The item area of an SList: the items one under another, shifted by the values of the list's
 * scrollbars. Items are Strings or IItems.
 */
class ItemsPanel extends Canvas {

	/**
	 * The items and, at the same indexes, their selection as Booleans.
	 */
	Vector m_items = new Vector(), m_selected = new Vector();

	/**
	 * The item last selected (it gets the focus frame) and the item under the last press, or -1.
	 */
	int m_selectedIndex = -1, m_lastPressed = -1;

	SList m_list;

	Image m_buffer;

	Component m_comp = this;

	boolean m_isFocused;

	Vector m_actionListeners = new Vector(), m_itemListeners = new Vector();

	/**
	 * Space left of each item.
	 */
	private static final int MARGIN = 2;

	ItemsPanel(SList list) {
		m_list = list;
		addMouseListener(new ItemsPanelPressAdapter(this));
		addComponentListener(new ItemsPanelResizeAdapter(this));
		addFocusListener(new ItemsPanelFocusAdapter(this));
	}

	/**
	 * The item's rectangle about its drawing origin; a string's origin is on its baseline.
	 */
	private Rectangle itemRect(Object item, FontMetrics fm) {
		if (item instanceof IItem)
			return ((IItem) item).getRoughRect();
		return new Rectangle(0, -fm.getAscent(), fm.stringWidth((String) item), fm.getHeight());
	}

	/**
	 * The index of the item under p, or -1.
	 */
	int point2index(Point p) {
		FontMetrics fm = getFontMetrics(getFont());
		int y = -m_list.m_vertScrollbar.getValue();
		for (int i = 0; i < m_items.size(); i++) {
			y += itemRect(m_items.elementAt(i), fm).height;
			if (p.y < y)
				return i;
		}
		return -1;
	}

	/**
	 * A click on item i. In single mode it becomes the only selected item; in multiple mode its
	 * selection turns over. Each change goes to the item listeners.
	 */
	void internalSelect(int i) {
		m_selectedIndex = i;
		if (m_list.isMultipleMode()) {
			boolean on = !m_list.isIndexSelected(i);
			m_selected.setElementAt(new Boolean(on), i);
			processItemEvent(i, on ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
		} else if (!m_list.isIndexSelected(i)) {
			for (int j = 0; j < m_selected.size(); j++) {
				if (m_list.isIndexSelected(j)) {
					m_selected.setElementAt(Boolean.FALSE, j);
					processItemEvent(j, ItemEvent.DESELECTED);
				}
			}
			m_selected.setElementAt(Boolean.TRUE, i);
			processItemEvent(i, ItemEvent.SELECTED);
		}
		repaint();
	}

	private void processItemEvent(int i, int stateChange) {
		ItemEvent e = new ItemEvent(m_list, ItemEvent.ITEM_STATE_CHANGED, new Integer(i), stateChange);
		for (int j = 0; j < m_itemListeners.size(); j++)
			((ItemListener) m_itemListeners.elementAt(j)).itemStateChanged(e);
	}

	void processActionEvent(ActionEvent e) {
		for (int i = 0; i < m_actionListeners.size(); i++)
			((ActionListener) m_actionListeners.elementAt(i)).actionPerformed(e);
	}

	/**
	 * Shows a scrollbar for each direction the items overflow the list's draw area (the list is
	 * laid out again when that changes), sets the scrollbars to the items' extent, and repaints.
	 */
	void itemsChanged() {
		FontMetrics fm = getFontMetrics(getFont());
		int w = 0, h = 0;
		for (int i = 0; i < m_items.size(); i++) {
			Rectangle r = itemRect(m_items.elementAt(i), fm);
			w = Math.max(w, MARGIN + r.width);
			h += r.height;
		}
		Rectangle area = m_list.getDrawArea();
		int sw = m_list.m_scrollWidth;
		boolean vert = h > area.height;
		boolean horiz = w > area.width - (vert ? sw : 0);
		vert = vert || horiz && h > area.height - sw;
		if (vert != m_list.m_vertScrollbar.isVisible() || horiz != m_list.m_horizScrollbar.isVisible()) {
			m_list.m_vertScrollbar.setVisible(vert);
			m_list.m_horizScrollbar.setVisible(horiz);
			m_list.dispatchEvent(new ComponentEvent(m_list, ComponentEvent.COMPONENT_RESIZED));
		}
		Dimension d = getSize();
		m_list.m_vertScrollbar.setValues(m_list.m_vertScrollbar.getValue(), d.height, 0, h);
		m_list.m_vertScrollbar.setUnitIncrement(fm.getHeight());
		m_list.m_vertScrollbar.setBlockIncrement(d.height);
		m_list.m_horizScrollbar.setValues(m_list.m_horizScrollbar.getValue(), d.width, 0, w);
		m_list.m_horizScrollbar.setUnitIncrement(fm.getHeight());
		m_list.m_horizScrollbar.setBlockIncrement(d.width);
		repaint();
	}

	/**
	 * Selected items on the selection colour; the focus frame round the last selected item.
	 */
	public void paint(Graphics g) {
		if (m_buffer == null)
			dispatchEvent(new ComponentEvent(this, ComponentEvent.COMPONENT_RESIZED));
		Dimension d = getSize();
		Graphics bg = m_buffer.getGraphics();
		bg.setColor(getBackground());
		bg.fillRect(0, 0, d.width, d.height);
		bg.setFont(getFont());
		FontMetrics fm = bg.getFontMetrics();
		int x = MARGIN - m_list.m_horizScrollbar.getValue();
		int y = -m_list.m_vertScrollbar.getValue();
		for (int i = 0; i < m_items.size(); i++) {
			Object item = m_items.elementAt(i);
			Rectangle r = itemRect(item, fm);
			if (m_list.isIndexSelected(i)) {
				bg.setColor(m_list.getSelectionColor());
				bg.fillRect(0, y, d.width, r.height);
			}
			bg.setColor(isEnabled() ? (m_list.isIndexSelected(i) ? getBackground() : getForeground()) : Color.gray);
			bg.translate(x - r.x, y - r.y);
			if (item instanceof IItem)
				((IItem) item).paint(bg);
			else
				bg.drawString((String) item, 0, 0);
			bg.translate(r.x - x, r.y - y);
			if (m_isFocused && i == m_selectedIndex) {
				bg.setColor(getForeground());
				bg.drawRect(0, y, d.width - 1, r.height - 1);
			}
			y += r.height;
		}
		bg.dispose();
		g.drawImage(m_buffer, 0, 0, this);
	}

	public void update(Graphics g) {
		paint(g);
	}
}
