/*
 * Checkbox control that publishes its Boolean state under its own event name. When it belongs to a
 * group that has an event name, it also publishes itself under the group's event. State travels as
 * the strings "true" and "false" through setStringValue and getStringValue, matching the applet
 * parameters the host panel reads and prints. The inner checkbox is built in init, called from the
 * constructor after the base constructor has set the window size.
 */
package daltevex.objava3;

import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import daltevex.controls.ICheckbox;
import daltevex.controls.IItem;

public class SimCheckbox extends SimWindow implements ItemListener, Controller {

    protected ICheckbox m_cb;
    private String m_eventName;
    private SimCheckboxGroup m_group;

    public void requestFocus(){
        m_cb.requestFocus();
    }
    
    public void setState(boolean state)
    {
        m_cb.setState(state);
    }
    
    public boolean getState()
    {
        return m_cb.getState();
    }
    
    public SimCheckbox(SimWindow parent, Point loc, Dimension size, boolean state, String label, String eventName,
                       SimCheckboxGroup group) {
        super(parent, loc, size);

        m_eventName = eventName;

        m_group = group;
        init(label, state, group);
    }

   /**
    * Fires on both checking and unchecking, unlike the choice control, which filters for
    * selections.
    */
   public void itemStateChanged(ItemEvent ie) {
        notifyChange();
   }

   public void notifyChange() {
        if (m_eventName != null) {
            // Checking the box publishes Boolean.TRUE here, while group listeners instead receive
            // this checkbox itself.
            publishEvent(m_eventName, new Boolean(getState()));
        }
        if (m_group != null && m_group.m_eventName != null){
            publishEvent(m_group.m_eventName, this);
        }
   }

    // реализация интерфейса Controllable

    public void setStringValue(String value) {
       // Text other than true or false, in any letter case, leaves the state unchanged but still
       // publishes the current state.
       if ("true".equalsIgnoreCase(value)){
           setState(true);
       }
       else if ("false".equalsIgnoreCase(value)){
           setState(false);
       }
       notifyChange();
    }

    public String getStringValue() {
        if (getState()){
            return "true";
        }
        else {
            return "false";
        }    
    }

    
    public void setCheckboxGroup(SimCheckboxGroup group) {
        m_group = group;
        // Updates both the field and the inner checkbox, so group event publishing and widget
        // grouping stay in step.
        m_cb.setCheckboxGroup(m_group);
    }

    public final SimCheckboxGroup getCheckboxGroup() {
        return m_group;
    }

    protected void init(String text, boolean state, SimCheckboxGroup group) {
       m_cb = getFactory().createCheckbox(text, state, group);

       m_cb.setBounds(0, 0, getSize().width, getSize().height);

       m_cb.addItemListener(this);
       
       m_cb.addMouseListener(this);
   }

   public Panel createComponent() {
       Panel panel = super.createComponent();

        panel.add(m_cb.getAWTComponent());

        return panel;
   }

   public void setEnabled(boolean enabled){
       m_cb.setEnabled(enabled);
       super.setEnabled(enabled);
   }

   public void setItemLabel (String itemLabel){
       setItemLabel(itemLabel, 0);
   }

   public void setItemLabel (String itemLabel, int alignment){
            // Uses the same hidden-label approach as the button, but passes an extra trailing
            // argument 0.
            SimMetaTeXBlock label = new SimMetaTeXBlock(getParent(), new Point(), itemLabel, alignment, 0);
            label.setVisible(false);
            m_cb.setItemLabel(label);
   }

   public void setItemLabel (IItem itemLabel){
       m_cb.setItemLabel(itemLabel);
   }

   public IItem getItemLabel(){
       return m_cb.getItemLabel();
   }
   
   public void setLabel(String label){
       	m_cb.setLabel(label);
   }

   public String getLabel(){
   		return m_cb.getLabel();
   }
   
   public boolean isFocused(){
       return m_cb.isFocused();
   }

}
