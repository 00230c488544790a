package daltevex.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseListener;

/**
 * Common contract of every skinned control. The AWT methods keep the names and signatures of
 * java.awt.Component, so a control that extends a Component gets them for free.
 */
public interface IComponent {
	/**
	 * Classic Mac OS VMs report "Mac OS" as os.name (Mac OS X adds " X").
	 */
	public static final boolean isMacOS9 = "Mac OS".equals(System.getProperty("os.name"));
	public static final boolean isMicrosoft = System.getProperty("java.vendor").toLowerCase().indexOf("microsoft") >= 0;

	public abstract Component getAWTComponent();
	/**
	 * The component that creates the control's screen buffers.
	 */
	public abstract void setComponent(Component comp);
	public abstract void setBounds(int x, int y, int width, int height);
	public abstract void setFont(Font font);
	public abstract void setForeground(Color color);
	public abstract void setBackground(Color color);
	public abstract void validate();
	public abstract void requestFocus();
	public abstract boolean isFocused();
	public abstract void setEnabled(boolean enabled);
	public abstract void addMouseListener(MouseListener listener);
}
