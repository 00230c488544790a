/*
 * Russian resource bundle whose getContents returns a fixed key/value table naming the control
 * factory class, with labels, a hint and message texts.
 */
package daltevex.objava3;

import java.util.ListResourceBundle;

public class SimResources_ru extends ListResourceBundle {

static final Object[][] contents = {
	{ "factory", "daltevex.controls.SkinFactory" } ,
	{ "hintDragDrop","Удерживая кнопку мыши, переместите объект." },
	{ "labelRun", "Старт" },
	{ "labelStop", "Стоп" },
	{ "labelReset", "Сброс" } ,
	{ "contactText", "Извините, \n " +
			"вы не можете сейчас \n "+
			"пользоваться данным апплетом. " },
	{ "titleTrialExpired", "Внимание" }
};


	public Object[][] getContents() {
		return contents;
	}
}
