package daltevex.controls.mart;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
* Recreates the screen image buffer when the field is resized.
*/
class STextFieldResizeAdapter extends ComponentAdapter
{
    final STextField textField;
	public void componentResized(ComponentEvent e) 
	{
		// A new buffer is made at the current size on every resize.
		textField.m_buffer = textField.m_comp.createImage(textField.getSize().width, textField.getSize().height);
	}
	STextFieldResizeAdapter(STextField component)
	{
	   super();
	   textField = component;

	}
} //end of class STextFieldResizeAdapter extends ComponentAdapter
