package daltevex.controls;

import java.awt.ItemSelectable;
import java.awt.event.ItemListener;

import daltevex.controls.mart.CBGroup;

/**
 * Checkbox made through IFactory; in a CBGroup it acts as a radio button. Item events carry the
 * control itself as their source.
 */
public interface ICheckbox extends IComponent, ItemSelectable {
	public abstract boolean getState();
	public abstract void setState(boolean state);
	public abstract void addItemListener(ItemListener listener);
	public abstract void removeItemListener(ItemListener listener);
	public abstract void setCheckboxGroup(CBGroup group);
	public abstract void setItemLabel(IItem item);
	public abstract IItem getItemLabel();
	public abstract void setLabel(String label);
	public abstract String getLabel();
}
