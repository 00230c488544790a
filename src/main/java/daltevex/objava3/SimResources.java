package daltevex.objava3;

import java.util.ListResourceBundle;

public class SimResources extends ListResourceBundle {

/**
 * Default strings, with the keys of SimResources_ru. The factory entry holds a class name, not
 * display text.
 */
static final Object[][] contents = {
	{ "factory", "daltevex.controls.SkinFactory" } ,
	{ "hintDragDrop","Hold the mouse button down and move the object." },
	{ "labelRun", "Run" },
	{ "labelStop", "Stop" },
	{ "labelReset", "Reset" } ,
	{ "contactText", "Sorry, \n " +
			"you cannot \n "+
			"use this applet now. " },
	{ "titleTrialExpired", "Attention" }
};


	public Object[][] getContents() {
		return contents;
	}
}
