package daltevex.controls.mart;
// SHELL: replaced by the skinned-controls issue
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import daltevex.controls.IItem;
import daltevex.controls.IList;
public class SList extends Container implements IList {
	Image m_buffer; Component m_comp = this; ItemsPanel m_itemspanel; SScrollbar m_vertScrollbar, m_horizScrollbar; int m_scrollWidth;
	public SList(int rows, boolean multipleMode) {}
	Rectangle getDrawArea() { return new Rectangle(); }
	public Component getAWTComponent() { return this; }
	public void setComponent(Component c) {}
	public boolean isFocused() { return false; }
	public void add(String item) {}
	public void add(String item, int index) {}
	public void addItem(IItem item, int index) {}
	public void addItem(IItem item) {}
	public void removeActionListener(ActionListener l) {}
	public void addActionListener(ActionListener l) {}
	public void addItemListener(ItemListener l) {}
	public void removeItemListener(ItemListener l) {}
	public void replaceItem(String item, int index) {}
	public void replaceItem(IItem item, int index) {}
	public void removeAll() {}
	public void select(int index) {}
	public void deselect(int index) {}
	public Object getItem(int index) { return null; }
	public Object[] getItems() { return null; }
	public void remove(IItem item) {}
	public void remove(String item) {}
	public void remove(int index) {}
	public void setVertScrollbar(int type) {}
	public void setVertScrollbar(int a, int b, int c, int d) {}
	public void setHorizScrollbar(int a, int b, int c, int d) {}
	public boolean isMultipleMode() { return false; }
	public int getItemCount() { return 0; }
	public void setMultipleMode(boolean m) {}
	public int getSelectedIndex() { return -1; }
	public Object getSelectedItem() { return null; }
	public boolean isIndexSelected(int i) { return false; }
	public int[] getSelectedIndexes() { return null; }
	public Object[] getSelectedItems() { return null; }
	public void setSelectionColor(Color c) {}
	public Color getSelectionColor() { return null; }
	public Object[] getSelectedObjects() { return null; }
}
