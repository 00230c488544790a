/*
 * Contract for a control holding a list of strings with one selected entry, addressed by index or
 * by text, with ItemListeners for selection changes. add and addItem, and both remove forms, must
 * each be implemented.
 */
package daltevex.controls;

import java.awt.event.ItemListener;

public interface IChoice extends IComponent{
	public abstract void addItem(String item);
	public abstract String getItem(int index);
	public abstract int getItemCount();
	public abstract void insert(String item, int index);
	public abstract void addItemListener(ItemListener listener);
	public abstract void removeItemListener(ItemListener listener);
	public abstract int getSelectedIndex();
	public abstract void select(int index);
	public abstract void select(String item);
	public abstract Object[] getSelectedObjects();
	public abstract String getSelectedItem();
	public abstract void remove(String item);
	public abstract void remove(int position);
	public abstract void removeAll();
	public abstract void add(String item);
}
