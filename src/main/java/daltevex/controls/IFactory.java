/*
 * Contract through which callers obtain every control kind and read the current skin's colors and
 * fonts, without naming a concrete control class. AbstractFactory implements the skin and color
 * members and leaves the creation methods to its subclasses.
 */
package daltevex.controls;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

import daltevex.controls.mart.CBGroup;

public interface IFactory {
	public abstract ISlider createSlider(double min, double max, double blockStep, double refValue, int subDivisions, String[] labels);
	public abstract ITextField createTextField();
	public abstract ITextField createTextField(int columns);
	public abstract ITextField createTextField(String text);
	public abstract ITextField createTextField(String text, int columns);
	public abstract IButton createButton();
	public abstract IButton createButton(String label);
	public abstract IScrollbar createScrollbar();
	public abstract IScrollbar createScrollbar(int type);
	public abstract IScrollbar createScrollbar(int orientation, int value, int min, int max, int visible);
	public abstract ISpinbox createSpinbox(double value, double min, double max, double scrollStep, int accuracy);
	/**
	 * In AbstractFactory, the host color set here is not what getHostColor returns; getHostColor
	 * reads from the skin.
	 */
	public abstract void setHostColor(Color color);
	public abstract Color getHostColor();
	public abstract Color getPanelColor();
	public abstract Color getSelectionColor();
	public abstract String getSkinName();
	/**
	 * In AbstractFactory, each font getter returns a two-element array: a Font, then its Color.
	 */
	public abstract Object[] getControlFont();
	public abstract Object[] getAxisFont();
	public abstract Color getBorderColor();
	public abstract ICheckbox createToggleButton(String text, boolean state, CBGroup grp);
	public abstract void setSkin(String name);
	public abstract void drawRelief(Graphics g, int x, int y, int width, int height, Color bgcolor, ImageObserver io);
	public abstract Object[] getPictureFont();
	public abstract IList createList();
	public abstract IList createList(int rows);
	public abstract IList createList(int rows, boolean multipleMode);
	public abstract Object[] getOutputFont();
	public abstract IChoice createChoice();
    public abstract ICheckbox createCheckbox();
    public abstract ICheckbox createCheckbox(String text);
    public abstract ICheckbox createCheckbox(String text, boolean state);
    /**
     * These two overloads take the same arguments in a different order, and both must be
     * implemented.
     */
    public abstract ICheckbox createCheckbox(String text, boolean state, CBGroup group);
    public abstract ICheckbox createCheckbox(String text, CBGroup group, boolean state);
}
