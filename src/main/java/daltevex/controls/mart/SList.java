package daltevex.controls.mart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemListener;

import daltevex.controls.CUtil;
import daltevex.controls.IItem;
import daltevex.controls.IList;
import daltevex.controls.Image3x3;

/**
 * Skinned list: an ItemsPanel in the skin's border frame, with a vertical and a horizontal
 * SScrollbar shown when the items overflow. Note that remove(int) and removeAll() act on the
 * items, not on the child components.
 */
public class SList extends Panel implements IList {

	Image m_buffer;

	Component m_comp = this;

	ItemsPanel m_itemspanel;

	SScrollbar m_vertScrollbar, m_horizScrollbar;

	/**
	 * The thickness of the scrollbars: the width of the skin's arrow buttons.
	 */
	int m_scrollWidth;

	private Image3x3 m_border = new Image3x3("border.gif", true);

	private boolean m_multipleMode;

	private Color m_selectionColor = Color.blue;

	/**
	 * rows is not used: the list shows as many rows as its size holds.
	 */
	public SList(int rows, boolean multipleMode) {
		setLayout(null);
		m_multipleMode = multipleMode;
		m_vertScrollbar = new SScrollbar(SScrollbar.VERTICAL, 0, 0, 0, 0);
		m_horizScrollbar = new SScrollbar(SScrollbar.HORIZONTAL, 0, 0, 0, 0);
		m_scrollWidth = m_vertScrollbar.m_btnSize.width;
		m_itemspanel = new ItemsPanel(this);
		AdjustmentListener scroll = new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				m_itemspanel.repaint();
			}
		};
		m_vertScrollbar.addAdjustmentListener(scroll);
		m_horizScrollbar.addAdjustmentListener(scroll);
		m_vertScrollbar.setVisible(false);
		m_horizScrollbar.setVisible(false);
		add(m_itemspanel);
		add(m_vertScrollbar);
		add(m_horizScrollbar);
		addComponentListener(new SListResizeAdapter(this));
	}

	/**
	 * The area inside the border frame.
	 */
	Rectangle getDrawArea() {
		Insets in = m_border.getInsets();
		Dimension d = getSize();
		return new Rectangle(in.left, in.top, d.width - in.left - in.right, d.height - in.top - in.bottom);
	}

	/**
	 * The frame, and the corner between two shown scrollbars; the children draw themselves.
	 */
	public void paint(Graphics g) {
		if (m_buffer == null)
			dispatchEvent(new ComponentEvent(this, ComponentEvent.COMPONENT_RESIZED));
		Dimension d = getSize();
		Graphics bg = m_buffer.getGraphics();
		bg.setColor(getBackground());
		bg.fillRect(0, 0, d.width, d.height);
		CUtil.drawImage(bg, m_border, 0, 0, d.width, d.height, null, this);
		bg.dispose();
		g.drawImage(m_buffer, 0, 0, this);
	}

	public void update(Graphics g) {
		paint(g);
	}

	public Component getAWTComponent() {
		return this;
	}

	public void setComponent(Component comp) {
		m_comp = comp;
		m_itemspanel.m_comp = comp;
		m_vertScrollbar.setComponent(comp);
		m_horizScrollbar.setComponent(comp);
	}

	public boolean isFocused() {
		return m_itemspanel.m_isFocused;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		m_itemspanel.setEnabled(enabled);
		m_vertScrollbar.setEnabled(enabled);
		m_horizScrollbar.setEnabled(enabled);
		m_itemspanel.repaint();
	}

	public void add(String item) {
		add(item, -1);
	}

	/**
	 * An index out of 0..getItemCount() appends the item.
	 */
	public void add(String item, int index) {
		insert(item, index);
	}

	public void addItem(IItem item, int index) {
		insert(item, index);
	}

	public void addItem(IItem item) {
		insert(item, -1);
	}

	private void insert(Object item, int index) {
		if (index < 0 || index > getItemCount())
			index = getItemCount();
		m_itemspanel.m_items.insertElementAt(item, index);
		m_itemspanel.m_selected.insertElementAt(Boolean.FALSE, index);
		m_itemspanel.itemsChanged();
	}

	public void removeActionListener(ActionListener l) {
		m_itemspanel.m_actionListeners.removeElement(l);
	}

	public void addActionListener(ActionListener l) {
		m_itemspanel.m_actionListeners.addElement(l);
	}

	public void addItemListener(ItemListener l) {
		m_itemspanel.m_itemListeners.addElement(l);
	}

	public void removeItemListener(ItemListener l) {
		m_itemspanel.m_itemListeners.removeElement(l);
	}

	/**
	 * The item's selection stays.
	 */
	public void replaceItem(String item, int index) {
		m_itemspanel.m_items.setElementAt(item, index);
		m_itemspanel.itemsChanged();
	}

	public void replaceItem(IItem item, int index) {
		m_itemspanel.m_items.setElementAt(item, index);
		m_itemspanel.itemsChanged();
	}

	public void removeAll() {
		m_itemspanel.m_items.removeAllElements();
		m_itemspanel.m_selected.removeAllElements();
		m_itemspanel.itemsChanged();
	}

	/**
	 * Selects without item events. In single mode the other items are deselected, so index -1
	 * clears the selection.
	 */
	public void select(int index) {
		for (int i = 0; i < getItemCount(); i++) {
			if (i == index || !m_multipleMode)
				m_itemspanel.m_selected.setElementAt(new Boolean(i == index), i);
		}
		m_itemspanel.m_selectedIndex = index;
		m_itemspanel.repaint();
	}

	public void deselect(int index) {
		m_itemspanel.m_selected.setElementAt(Boolean.FALSE, index);
		m_itemspanel.repaint();
	}

	public Object getItem(int index) {
		return m_itemspanel.m_items.elementAt(index);
	}

	public Object[] getItems() {
		Object[] items = new Object[getItemCount()];
		m_itemspanel.m_items.copyInto(items);
		return items;
	}

	/**
	 * An item not in the list throws ArrayIndexOutOfBoundsException.
	 */
	public void remove(IItem item) {
		remove(m_itemspanel.m_items.indexOf(item));
	}

	public void remove(String item) {
		remove(m_itemspanel.m_items.indexOf(item));
	}

	public void remove(int index) {
		m_itemspanel.m_items.removeElementAt(index);
		m_itemspanel.m_selected.removeElementAt(index);
		m_itemspanel.itemsChanged();
	}

	/**
	 * The scrollbars follow the items (ItemsPanel.itemsChanged); these settings are not used.
	 */
	public void setVertScrollbar(int type) {
	}

	public void setVertScrollbar(int insets, int bound, int max, int min) {
	}

	public void setHorizScrollbar(int insets, int bound, int max, int min) {
	}

	public boolean isMultipleMode() {
		return m_multipleMode;
	}

	public int getItemCount() {
		return m_itemspanel.m_items.size();
	}

	public void setMultipleMode(boolean multipleMode) {
		m_multipleMode = multipleMode;
	}

	/**
	 * The only selected index; -1 when none or several are selected.
	 */
	public int getSelectedIndex() {
		int[] indexes = getSelectedIndexes();
		return indexes.length == 1 ? indexes[0] : -1;
	}

	public Object getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? null : getItem(i);
	}

	public boolean isIndexSelected(int index) {
		return ((Boolean) m_itemspanel.m_selected.elementAt(index)).booleanValue();
	}

	public int[] getSelectedIndexes() {
		int n = 0;
		int[] all = new int[getItemCount()];
		for (int i = 0; i < all.length; i++) {
			if (isIndexSelected(i))
				all[n++] = i;
		}
		int[] indexes = new int[n];
		System.arraycopy(all, 0, indexes, 0, n);
		return indexes;
	}

	public Object[] getSelectedItems() {
		int[] indexes = getSelectedIndexes();
		Object[] items = new Object[indexes.length];
		for (int i = 0; i < items.length; i++)
			items[i] = getItem(indexes[i]);
		return items;
	}

	public void setSelectionColor(Color color) {
		m_selectionColor = color;
		m_itemspanel.repaint();
	}

	public Color getSelectionColor() {
		return m_selectionColor;
	}

	public Object[] getSelectedObjects() {
		return getSelectedItems();
	}
}
