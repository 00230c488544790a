/*
 * Wraps a factory-made list control in a SimWindow and sends its activity out as named events.
 * Selection changes arrive in itemStateChanged and are published by notifyChange under the change
 * event name. List actions and setStringValue go through notifyLast under the set event name,
 * which defaults to the change name plus "Set". The Object-based select, deselect and isSelected
 * first turn the item into an index with getIndex; most other methods pass straight to m_list.
 * createComponent places the list's AWT component in the window's panel.
 */
package daltevex.objava3;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import daltevex.controls.IItem;
import daltevex.controls.IList;

public class SimList extends SimWindow
        implements ActionListener, ItemListener, SequenceController {
    /**
     * Created once in the constructor; each list operation here is passed on to it.
     */
    protected IList m_list;
    /**
     * The first name is published on each selection change, the second on list actions and on
     * setStringValue.
     */
    private String m_eventName, m_setEventName;
    private boolean m_multipleMode;


    public void itemStateChanged(ItemEvent e) {
        // In multiple mode every item event is published. In single mode only events with the
        // SELECTED bit are published, so deselection events are dropped.
        if (m_multipleMode || (!m_multipleMode && (e.getStateChange() & ItemEvent.SELECTED) != 0))
            notifyChange();
    }

    public Object getSelectedItem() {
        return m_list.getSelectedItem();
    }

    /**
     * Items go to consecutive positions in array order from index: inserting {"a","b"} at 2 puts
     * "a" at 2 and "b" at 3. A negative index is rejected before anything is inserted.
     */
    public void insertItems(String[] ss, int index) {
        if (index < 0)
            throw new IllegalArgumentException("Index must be larger then or equal zero.");

        for (int i = 0; i < ss.length; i++) m_list.add(ss[i], index + i);
    }

    /**
     * Same placement as the String version: element i goes to index + i.
     */
    public void insertItems(IItem[] im, int index) {
        if (index < 0)
            throw new IllegalArgumentException("Index must be larger then or equal zero.");

        for (int i = 0; i < im.length; i++) {
            m_list.addItem(im[i], index + i);
        }
    }

    public void select(int index) {
        m_list.select(index);
    }

    public void select(Object item) {
        // The item is matched by equals through getIndex, and its index is then selected.
        m_list.select(getIndex(item));
    }

    /**
     * Selects the entry equal to str, then publishes the change event followed by the set event.
     */
    public void setStringValue(String str) {
        select(str);
        notifyChange();
        notifyLast();
    }

    public int getItemCount() {
        return m_list.getItemCount();
    }


    /**
     * A list action publishes only the set event, never the change event.
     */
    public void actionPerformed(ActionEvent e) {
        notifyLast();
    }


    public void setSelectionColor(Color c) {
        m_list.setSelectionColor(c);
    }

    public Color getSelectionColor() {
        return m_list.getSelectionColor();
    }

    public String getStringValue() {
        // null when no item is selected, as SimChoice gives.
        return getSelectedItem() == null ? null : getSelectedItem().toString();
    }

    public void deselectAll() {
        // The count is read once, and each index is then deselected in turn.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            deselect(i);
        }
    }

    public int[] getSelectedIndexes() {
        return m_list.getSelectedIndexes();
    }


    public boolean isMultipleMode() {
        return m_multipleMode;
    }

    public void addItems(String[] s) {
        for (int i = 0; i < s.length; i++)
            m_list.add(s[i]);
    }


    public void remove(String item) {
        m_list.remove(item);
    }


    public void remove(IItem item) {
        m_list.remove(item);
    }

    public void addItems(IItem[] is) {
        for (int i = 0; i < is.length; i++)
            m_list.addItem(is[i]);
    }


    public void removeAll() {
        m_list.removeAll();
    }


    public void remove(int index) {
        m_list.remove(index);
    }

    public void deselect(int index) {
        m_list.deselect(index);
    }

    public void deselect(Object item) {
        m_list.deselect(getIndex(item));
    }


    public void replaceItem(String str, int index) {
        m_list.replaceItem(str, index);
    }

    public void replaceItem(IItem item, int index) {
        m_list.replaceItem(item, index);
    }


    //----------------------------------------------------------------------

    public SimList(SimWindow parent, Point relRefPoint, Dimension size,
                   String eventName, String setEventName, boolean multipleMode) {
        super(parent, relRefPoint, size);

        m_multipleMode = multipleMode;
        m_eventName = eventName;
        m_setEventName = setEventName;

        // Made by the shared factory with the mode chosen here; setMultipleMode later keeps the
        // flag and the list in step.
        m_list = getFactory().createList(0, m_multipleMode);

        // getSize() reads the size given to the superclass, so the list fills the whole window
        // from 0,0.
        m_list.setBounds(0, 0, getSize().width, getSize().height);
        m_list.addActionListener(this);
        m_list.addItemListener(this);

        // This window is added as mouse listener to each child the list's component has now, so
        // clicks on them reach it; children added later are not covered.
        Container c = (Container) m_list.getAWTComponent();

        for (int i = 0; i < c.getComponentCount(); i++) {
            c.getComponent(i).addMouseListener(this);
        }

    }

    public SimList(SimWindow parent, Point relRefPoint, Dimension size,
                   String eventName, boolean multipleMode) {
        // The set event name is derived from the change name: "speed" gives "speedSet".
        this(parent, relRefPoint, size, eventName, eventName + "Set", multipleMode);
    }


    public SimList(SimWindow parent, Point relRefPoint, Dimension size,
                   String eventName) {
        // Defaults to single-selection mode.
        this(parent, relRefPoint, size, eventName, false);
    }

    public Object getItem(int index) {
        return m_list.getItem(index);
    }

    public boolean isSelected(int index) {
        return m_list.isIndexSelected(index);
    }

    public boolean isSelected(Object item) {
        return m_list.isIndexSelected(getIndex(item));
    }

    public void notifyLast() {
        // Publishes with this list as the event data.
        publishEvent(m_setEventName, this);
    }

    public void notifyChange() {
        publishEvent(m_eventName, this);
    }

    public void addItem(String s) {
        m_list.add(s);
    }

    public void addItem(String s, int index) {
        m_list.add(s, index);
    }

    public void addItem(IItem item) {
        m_list.addItem(item);
    }

    public void addItem(IItem item, int index) {
        m_list.addItem(item, index);
    }


    public int getIndex(Object item) {
        // Linear search in list order that returns the first index whose entry equals item, or -1
        // if none matches. item must be non-null, since equals is called on it.
        for (int i = 0, l = getItemCount(); i < l; i++) {
            if (item.equals(getItem(i))) return i;
        }
        return -1;
    }

    public Object[] getItems() {
        return m_list.getItems();
    }


    public void setMultipleMode(boolean b) {
        m_multipleMode = b;
        m_list.setMultipleMode(m_multipleMode);
    }

    public int getSelectedIndex() {
        return m_list.getSelectedIndex();
    }


    public void selectAll() {
        // Selects every index from 0 to the count read at the start.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            select(i);
        }
    }

    public Panel createComponent() {
        // The list's AWT component is added to the panel that SimWindow builds.
        Panel p = super.createComponent();
        p.add(m_list.getAWTComponent());
        return p;
    }

    public void setEnabled(boolean b) {
        // Enables or disables the inner list as well as the window.
        m_list.setEnabled(b);
        super.setEnabled(b);
    }

    public Object[] getSelectedItems() {
        return m_list.getSelectedItems();
    }


} // class SimList
