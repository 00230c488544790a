/*
 * Wraps a factory-created button as a simulation control. Clicks become named events on the shared
 * publisher, and the label doubles as the control's string value for parameter loading and state
 * printing. The constructor creates and wires the button, and createComponent later places its AWT
 * component into the panel supplied by the base class.
 */
package daltevex.objava3;

import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import daltevex.controls.IButton;
import daltevex.controls.IItem;

public class SimButton extends SimWindow implements ActionListener, SequenceController {

    protected IButton m_bt;
    private String m_eventName;
    private String m_setEventName;

    public void requestFocus(){
        m_bt.requestFocus();
    }

    public SimButton(SimWindow parent, Point loc, Dimension size, String label, String eventName, String setEventName) {
        super(parent, loc, size);

        m_eventName = eventName;

        m_setEventName = setEventName;

        m_bt = getFactory().createButton(label);

        // The button fills the whole window area from its origin.
        m_bt.setBounds(0, 0, size.width, size.height);

        m_bt.addActionListener(this);

        m_bt.addMouseListener(this);
    }

    public SimButton(SimWindow parent, Point loc, Dimension size, String label, String eventName) {
        // Derives the second event name by appending "Set", so "start" also publishes "startSet".
        // A null event name turns off both events.
        this(parent, loc, size, label, eventName, eventName == null ? null : eventName + "Set");
    }

    public boolean isPressed() {
        return m_bt.isPressed();
    }

    public void notifyLast() {
        if (m_setEventName != null) {
            publishEvent(m_setEventName, null);
        }
    }

    public void notifyChange() {
        if (m_eventName != null) {
            publishEvent(m_eventName, null);
        }
    }

    // реализация интерфейса ActionListener

    public void actionPerformed(ActionEvent actionEvent) {
        // The change event is published on every action; the set event follows only when the event
        // id is 0.
        notifyChange();

        if (actionEvent.getID() == 0) {
            notifyLast();
        }
    }

    // реализация интерфейса Controllable

    public void setStringValue(String value) {
        setLabel(value);
    }

    public String getStringValue() {
        return getLabel();
    }


    public Panel createComponent() {
        Panel panel = super.createComponent();

        // добавляем в контскомпонент панели кнопку
        panel.add(m_bt.getAWTComponent());

        return panel;
    }

    public void setEnabled(boolean enabled){
        m_bt.setEnabled(enabled);
        // Disables both the inner button and the window that wraps it.
        super.setEnabled(enabled);
    }

    public void setItemLabel (String itemLabel){
            setItemLabel(itemLabel, 0);
    }

    public void setItemLabel (String itemLabel, int alignment){
            // The label block is created hidden in the parent window, with alignment 0 when none
            // is given, and then handed to the button.
            SimMetaTeXBlock label = new SimMetaTeXBlock(getParent(), new Point(), itemLabel, alignment);
            label.setVisible(false);
            setItemLabel(label);
    }

    public void setItemLabel (IItem itemLabel){
        m_bt.setItemLabel(itemLabel);
    }    

    public void setItemLabel (IItem frontLabel, IItem backLabel, IItem pressedLabel){
        m_bt.setItemLabel(frontLabel, backLabel, pressedLabel);
    }

    
    public boolean isFocused(){
        return m_bt.isFocused();
    }

    public void setLabel(String label){
    	m_bt.setLabel(label);
    }

    public String getLabel(){
    	return m_bt.getLabel();
    }

}
