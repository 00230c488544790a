/*
 * Wraps a factory-made scrollbar in a SimWindow and publishes its value under a single event name.
 * Adjustment events from the scrollbar and setStringValue go through notifyChange, which publishes
 * the scrollbar's current value as an Integer. The getters and setters pass straight to m_scr, and
 * createComponent places the scrollbar's AWT component in the window's panel.
 */
package daltevex.objava3;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import daltevex.controls.IScrollbar;

public class SimScrollbar extends SimWindow implements AdjustmentListener, Controller {

    private int value;
    private int barValue;
    private int min, max, visibleAmount, unitIncrement, blockIncrement;
    private String m_eventName;
    protected IScrollbar m_scr;

    public SimScrollbar(SimWindow parent, Point relRefPoint, Dimension size,
                        int orientation, int value, int min, int max,
                        int visibleAmt, String eventName) {

        super(parent, relRefPoint, size);

        m_eventName = eventName;

        m_scr = getFactory().createScrollbar(orientation, value, min, max, visibleAmt);

        // The scrollbar fills the window from 0,0 at the size given to the superclass.
        m_scr.setBounds(0, 0, getSize().width, getSize().height);
        m_scr.addAdjustmentListener(this);

        // This window is added as mouse listener to each child the scrollbar's component has now,
        // so clicks on its parts reach it.
        Container c = (Container) m_scr.getAWTComponent();

        for (int i = 0; i < c.getComponentCount(); i++) {
            c.getComponent(i).addMouseListener(this);
        }
    }


    // --------- методы, передаваемые полосе прокрутки ----------------------
    public int getOrientation() {
        return m_scr.getOrientation();
    }

    public void requestFocus() {
        m_scr.requestFocus();
    }

    public void setValue(int value) {
        m_scr.setValue(value);
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        notifyChange();
    }

    public int getValue() {
        return m_scr.getValue();
    }

    public void setMinimum(int min) {
        m_scr.setMinimum(min);
    }

    public int getMinimum() {
        return m_scr.getMinimum();
    }


    public void setUnitIncrement(int i) {
        m_scr.setUnitIncrement(i);
    }

    public int getUnitIncrement() {
        return m_scr.getUnitIncrement();
    }


    public void setBlockIncrement(int i) {
        m_scr.setBlockIncrement(i);
    }

    public int getBlockIncrement() {
        return m_scr.getBlockIncrement();
    }

    // ---------------------------------------------------------------------

    public void notifyChange() {
        // A null event name turns publishing off. The value is read from the scrollbar at call
        // time, and publishEvent does nothing until the object has been created.
        if (m_eventName != null)
            publishEvent(m_eventName, new Integer(m_scr.getValue()));
    }


    public void setStringValue(String s) {
        // s must be a decimal integer: "42" sets 42, while "4.2" throws NumberFormatException
        // before the value changes.
        setValue((new Integer(s)).intValue());
        notifyChange();
    }

    public String getStringValue() {
        // Gives the value as decimal text, the form setStringValue accepts.
        return "" + getValue();
    }

    public void setMaximum(int max) {
        m_scr.setMaximum(max);
    }

    public int getMaximum() {
        return m_scr.getMaximum();
    }

    public Panel createComponent() {
        // The scrollbar's AWT component is added to the panel that SimWindow builds.
        Panel p = super.createComponent();
        p.add(m_scr.getAWTComponent());
        return p;
    }

    public void setEnabled(boolean b) {
        // Enables or disables the inner scrollbar as well as the window.
        m_scr.setEnabled(b);
        super.setEnabled(b);
    }

    public void setVisibleAmount(int visibleAmount) {
        m_scr.setVisibleAmount(visibleAmount);
    }

    public int getVisibleAmount() {
        return m_scr.getVisibleAmount();
    }

    public boolean isFocused() {
        return m_scr.isFocused();
    }

    public void setOrientation(int orientation) {
        m_scr.setOrientation(orientation);
    }

} // class SimScrollbar
