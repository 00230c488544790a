package daltevex.controls.mart;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
* keyboard is pressed
*/
class SliderCanvasKeyAdapter extends KeyAdapter
{
    final SliderCanvas sliderCanvas;

	public void keyPressed(KeyEvent event)
	{
		// refuse to proceed further if the component is not visible or disabled
		if ( ! sliderCanvas.isShowing() || ! sliderCanvas.isEnabled() )return;
        int nKey = event.getKeyCode();
        switch ( nKey )
        {
            case KeyEvent.VK_LEFT:
                // Arrow keys move by m_step; Home and End jump to m_minVal and m_maxVal.
                sliderCanvas.setValue(sliderCanvas.m_curVal - sliderCanvas.m_step);
                break;
            case KeyEvent.VK_RIGHT:
                sliderCanvas.setValue(sliderCanvas.m_curVal + sliderCanvas.m_step);
                break;
            case KeyEvent.VK_HOME:
                sliderCanvas.setValue(sliderCanvas.m_minVal);
                break;
            case KeyEvent.VK_END:
                sliderCanvas.setValue(sliderCanvas.m_maxVal);
                break;
        }//switch ( nKey...
        // notify everyone
        sliderCanvas.notifyChange();
	}
	public void keyReleased(KeyEvent event)
	{
        // Every key release, of any key, ends the change.
        sliderCanvas.notifyLast();
	}
	SliderCanvasKeyAdapter( SliderCanvas component)
	{
		super();
	    sliderCanvas = component;

	}
} // E N D  o f  c l a s s  s l i d e r C a n v a s K e y A d a p t e r e x t e n d s k e y A d a p t e r //
