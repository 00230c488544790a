/*
 * Base for factories that create the library's controls, with every creation method left to
 * subclasses. Its shared getControl loads a control class by name from the daltevex.controls.mart
 * package through reflection, then styles it from the loaded skin. The static initializer loads a
 * skin when the class is loaded, so a skin is in place before any getter or getControl runs.
 * Colors and fonts are read from SkinLoader by key and turned into objects by ResConstants.
 * setSkin swaps the skin and updates the shared CUtil.hostColor.
 */
package daltevex.controls;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.ImageObserver;
import java.lang.reflect.Constructor;

import daltevex.controls.mart.CBGroup;

public abstract class AbstractFactory extends ResConstants implements IFactory {

	abstract public ITextField createTextField();
	abstract public ITextField createTextField(int columns);
	abstract public ITextField createTextField(String text);
	abstract public ITextField createTextField(String text, int columns);
	abstract public IButton createButton();
	/**
	 * Builds daltevex.controls.mart.<className> through the public constructor whose parameter
	 * types equal paramClasses, then applies that class's skin font, font color and panel color.
	 * Any exception is printed and swallowed: the result is null if construction failed, or a
	 * partly styled control if styling failed.
	 */
	protected IComponent getControl(String className, Class[] paramClasses, Object[] params) {
		IComponent ctl = null;
		try {
			Class c = Class.forName("daltevex.controls.mart."+className);
			Constructor cons = c.getConstructor(paramClasses);
			ctl = (IComponent)cons.newInstance(params);
			ctl.validate();
			// fontForName yields a pair, read here as a Font then a Color. The skin key is looked
			// up under the control's class name, so each control kind can carry its own font.
			Object[] fontAndColor = ResConstants.fontForName(SkinLoader.get(className, ResConstants.controlFont));
			ctl.setFont((Font)fontAndColor[0]);
			ctl.setForeground((Color)fontAndColor[1]);
			
			ctl.setBackground(ResConstants.colorForName(SkinLoader.get(className, ResConstants.panelColor)));
		} catch(Exception e) {
			e.printStackTrace();
		}		
		return ctl;
	}
	static {
		// Runs once when the class loads. The skin file name itself is read from the skin settings
		// under zipFileName.
		SkinLoader.loadSkin(SkinLoader.get(ResConstants.zipFileName));
	}
	public abstract IScrollbar createScrollbar();
	public abstract IScrollbar createScrollbar(int type);
	public abstract IScrollbar createScrollbar(int orientation, int value, int min, int max, int visible);
	public abstract ISpinbox createSpinbox(double value, double min, double max, double scrollStep, int accuracy);
	public void setHostColor(Color color) {
		// Writes the shared host color directly. getHostColor does not read it back; it recomputes
		// the color from the skin.
		CUtil.hostColor = color;
	}
	public Color getHostColor() {
		return ResConstants.colorForName(SkinLoader.get(ResConstants.hostColor));
	}
	public Color getPanelColor() {
		return ResConstants.colorForName(SkinLoader.get(ResConstants.panelColor));
	}
	public Color getSelectionColor() {
		String s = SkinLoader.get(ResConstants.selectionColor);
		// A skin may lack a selection color, so null is returned instead of being passed to
		// colorForName.
		if(s == null) return null;
		return ResConstants.colorForName(s);
	}
	public Color getBorderColor() {
		String s = SkinLoader.get(ResConstants.border);
		// The same null pass-through applies for a skin without a border entry.
		if(s == null) return null;
		return ResConstants.colorForName(s);
	}
	public String getSkinName() {
		return SkinLoader.currentSkin();
	}
	public Object[] getControlFont() {
		// Each font getter returns the fontForName pair, a Font then its Color, as getControl
		// casts them.
		return ResConstants.fontForName(SkinLoader.get(ResConstants.controlFont));
	}
	public Object[] getAxisFont() {
		return ResConstants.fontForName(SkinLoader.get(ResConstants.axisFont));
	}
	public abstract ISlider createSlider(double min, double max, double blockStep, double refValue, int subDivisions, String[] labels);
	public abstract ICheckbox createToggleButton(String text, boolean state, CBGroup grp);
	public void setSkin(String name) {
		SkinLoader.loadSkin(name);
		// After the new skin loads, the shared host color is reset from it, replacing any value
		// set by setHostColor.
		CUtil.hostColor = getHostColor();
	}
	public abstract void drawRelief(Graphics g, int x, int y, int width, int height, Color bgcolor, ImageObserver io);
	public Object[] getPictureFont() {
		return ResConstants.fontForName(SkinLoader.get(ResConstants.pictureFont));
	}
	public abstract IList createList();
	public abstract IList createList(int rows);
	public abstract IList createList(int rows, boolean multipleMode);
	public Object[] getOutputFont() {
		return ResConstants.fontForName(SkinLoader.get(ResConstants.outputFont));
	}
	public abstract IChoice createChoice();
	public abstract ICheckbox createCheckbox();
	public abstract ICheckbox createCheckbox(String text);
	public abstract ICheckbox createCheckbox(String text, boolean state);
	public abstract ICheckbox createCheckbox(String text, boolean state, CBGroup group);
	public abstract ICheckbox createCheckbox(String text, CBGroup group, boolean state);
	abstract public IButton createButton(String label);
}
