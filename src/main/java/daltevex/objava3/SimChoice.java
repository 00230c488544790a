/*
 * Drop-down list control whose current selection is published as a string under its event name.
 * setStringValue selects an item by its text and republishes, so applet parameters and printed
 * state use item text.
 */
package daltevex.objava3;

import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import daltevex.controls.IChoice;

public class SimChoice extends SimWindow implements ItemListener, Controller{

	protected IChoice m_ch;
	private String m_eventName;

	public void requestFocus(){
		m_ch.requestFocus();
	}
	
	public SimChoice(SimWindow parent, Point loc, Dimension size, String eventName)
	{
		super(parent, loc, size);

		setBkgColor(SimConfig.hostBkgColor);
		m_eventName = eventName;
	    m_ch = getFactory().createChoice();

		m_ch.setBounds(0, 0, getSize().width, getSize().height);
		
		m_ch.addItemListener(this);
		
		m_ch.addMouseListener(this);
    }

        public void itemStateChanged(ItemEvent ie){
            // ItemEvent.SELECTED is 1 and DESELECTED is 2, so this bit test passes only for
            // selections and ignores deselection events.
            if ((ie.getStateChange() & ItemEvent.SELECTED) != 0){
                notifyChange();
            }
        }

	public String getSelectedItem() {
		return m_ch.getSelectedItem();
	}

	public void insert(String str, int index) {
		m_ch.insert(str, index);
	}

	public void select(int index) {
		m_ch.select(index);
	}

	public void select(String str) {
		m_ch.select(str);
	}

	public void notifyChange() {
		if (m_eventName != null) {
			publishEvent(m_eventName, getSelectedItem());
		}
	}

    // реализация интерфейса Controllable

	public void setStringValue(String value) {
		select(value);
		// Publishes even when the selection did not change.
		notifyChange();
	}

	public String getStringValue() {
		return getSelectedItem();
	}

    public Panel createComponent() {
        Panel panel = super.createComponent();

        // добавляем в контскомпонент панели
        panel.add(m_ch.getAWTComponent());

        return panel;
    }

    public void setEnabled(boolean enabled){
		m_ch.setEnabled(enabled);
	    super.setEnabled(enabled);
    }

    public boolean isFocused(){
        return m_ch.isFocused();
    }

    public void remove(String str){
    	m_ch.remove(str);
    }
    
}
