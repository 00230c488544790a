/*
 * Contract for a push button that reports clicks to ActionListeners and shows a text label or
 * IItem labels for its enabled, disabled and pushed states, with a settable release delay.
 */
package daltevex.controls;

import java.awt.event.ActionListener;

public interface IButton extends IComponent {
	public abstract void addActionListener(ActionListener listener);
	public abstract void removeActionListener(ActionListener listener);
	public abstract void setItemLabel(IItem enabled, IItem disabled, IItem pushed);
	public abstract void setItemLabel(IItem item);
	public abstract void setLabel(String text);
	public abstract String getLabel();
	public abstract boolean isPressed();
	public abstract void setReleaseDelay(long time);
	public abstract long getReleaseDelay();
}
