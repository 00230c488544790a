/*
 * Plain AWT Choice that listens to its own focus events, so isFocused reports whether it holds
 * focus. getAWTComponent returns the choice itself, and setComponent ignores its argument.
 */
package daltevex.controls.mart;

import java.awt.Choice;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import daltevex.controls.IChoice;

/**
 * AWT Choice wrapper
 * 
 */
public class SChoice extends Choice implements IChoice, FocusListener
{
    public java.awt.Component getAWTComponent()
    {
        return this;
    }

    public void setComponent(Component comp)
    {
    }
    private boolean focused = false;

    public SChoice()
    {
        super();
        addFocusListener(this);
    }

    public void focusLost(FocusEvent e)
    {
        focused = false;
    }

    public boolean isFocused()
    {
        return focused;
    }

    public void focusGained(FocusEvent e)
    {
        focused = true;
    }
}
