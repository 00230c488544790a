/*
 * Contract for a list control whose entries are plain strings or paintable IItems, with single or
 * multiple selection, item and action listeners, and configurable scrollbars and selection color.
 * It extends ItemSelectable, so getSelectedObjects follows that interface's contract.
 */
package daltevex.controls;

import java.awt.Color;
import java.awt.ItemSelectable;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

public interface IList extends IComponent, ItemSelectable {
	public abstract void add(String item);
	public abstract void add(String item, int index);
	public abstract void addItem(IItem item, int index);
	public abstract void addItem(IItem item);
	public abstract void removeActionListener(ActionListener listener);
	public abstract void addActionListener(ActionListener listener);
	public abstract void addItemListener(ItemListener listener);
	public abstract void removeItemListener(ItemListener listener);
	public abstract void replaceItem(String item, int index);
	public abstract void replaceItem(IItem item, int index);
	public abstract void removeAll();
	public abstract void select(int index);
	public abstract void deselect(int index);
	/**
	 * Entries come back as Object because one list can be given both strings and IItems.
	 */
	public abstract Object getItem(int index);
	public abstract Object[] getItems();
	public abstract void remove(IItem item);
	public abstract void remove(String item);
	public abstract void remove(int index);
	public abstract void setVertScrollbar(int type);
	/**
	 * Both scrollbar setters take their limits as insets, bound, max and min, in that order.
	 */
	public abstract void setVertScrollbar(int insets, int bound, int max, int min);
	public abstract void setHorizScrollbar(int insets, int bound, int max, int min);
	public abstract boolean isMultipleMode();
	public abstract int getItemCount();
	public abstract void setMultipleMode(boolean multipleMode);
	public abstract int getSelectedIndex();
	public abstract Object getSelectedItem();
	public abstract boolean isIndexSelected(int index);
	public abstract int[] getSelectedIndexes();
	public abstract Object[] getSelectedItems();
	public abstract void setSelectionColor(Color color);
	public abstract Color getSelectionColor();
	public abstract Object[] getSelectedObjects();
}
