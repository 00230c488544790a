/*
 * Moves an editable STextField's caret to follow mouse drags.
 */
package daltevex.controls.mart;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
* mouse Dragaed event handler.
*/
class STextFieldDragAdapter extends MouseMotionAdapter
{
	final STextField textField;
    public void mouseDragged(MouseEvent e)
	{
		if ( ! textField.isEditable() ) return;

	   // Only the caret moves; the anchor set by the press stays, so the span between them is
	   // drawn as selected.
	   textField.m_cursorPosition = textField.pixToPosition( e.getX() );
	   textField.repaint();
	}
	STextFieldDragAdapter( STextField component)
	{
	    super();
	    textField = component;

	}
}//end of class STextFieldDragAdapter extends MouseMotionAdapter
