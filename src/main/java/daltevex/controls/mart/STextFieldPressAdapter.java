/*
 * Handles presses on an STextField: focus is requested first, then an editable field selects all
 * on a multi-click or places the caret.
 */
package daltevex.controls.mart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
* mouse handler; responsible for mouse pressing events.
*/
class STextFieldPressAdapter extends MouseAdapter
{
	final STextField textField;
	public void mousePressed(MouseEvent e)
	{
		
		textField.requestFocus();
		if ( ! textField.isEditable() ) return;
		
		if (e.getClickCount() > 1)
	       textField.selectAll();
		else {
			textField.m_cursorPosition = textField.pixToPosition( e.getX() );
			// Making the anchor equal to the caret clears any selection; a later drag extends the
			// selection from here.
			textField.m_oldPosition = textField.m_cursorPosition;
			textField.repaint();
		}	
	}
	STextFieldPressAdapter( STextField component)
	{
		super();
	    textField = component;

	}
}//end of class STextFieldPressAdapter extends MouseAdapter
