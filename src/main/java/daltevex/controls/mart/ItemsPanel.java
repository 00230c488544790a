package daltevex.controls.mart;
// SHELL: replaced by the skinned-controls issue
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Vector;
class ItemsPanel extends Canvas {
	Vector m_items = new Vector(), m_selected = new Vector();
	int m_selectedIndex, m_lastPressed;
	SList m_list;
	Image m_buffer;
	Component m_comp = this;
	boolean m_isFocused;
	int point2index(Point p) { return -1; }
	void internalSelect(int i) {}
	void processActionEvent(ActionEvent e) {}
	void itemsChanged() {}
}
