package daltevex.controls.mart;
// SHELL: replaced by the skinned-controls issue
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.AdjustmentListener;
import daltevex.controls.IScrollbar;
public class SScrollbar extends Container implements IScrollbar {
	int m_orientation, m_min, m_max, m_value, m_oldValue, m_blockIncrement, lastPos;
	boolean mouseDragged;
	Dimension m_btnSize = new Dimension();
	SButton m_btnDec, m_btnInc;
	Image m_buffer;
	Component m_comp = this;
	public SScrollbar(int orientation, int value, int min, int max, int visible) {}
	Rectangle getBarRect() { return new Rectangle(); }
	void notifyChange(int id, int type) {}
	public Component getAWTComponent() { return this; }
	public void setComponent(Component c) {}
	public boolean isFocused() { return false; }
	public void setOrientation(int o) {}
	public void addAdjustmentListener(AdjustmentListener l) {}
	public void removeAdjustmentListener(AdjustmentListener l) {}
	public void setValues(int v, int s, int mn, int mx) {}
	public void setValue(int v) {}
	public void setVisibleAmount(int v) {}
	public void setBlockIncrement(int v) {}
	public void setMinimum(int v) {}
	public void setMaximum(int v) {}
	public void setUnitIncrement(int v) {}
	public int getValue() { return 0; }
	public int getVisibleAmount() { return 0; }
	public int getBlockIncrement() { return 0; }
	public int getMinimum() { return 0; }
	public int getMaximum() { return 0; }
	public int getUnitIncrement() { return 0; }
	public int getOrientation() { return 0; }
}
