/*
 * Numeric spin box built from a text field and up/down buttons. Its value, bounds and step are
 * stored as integers scaled by ten to the power of the accuracy, so every value lies on a decimal
 * grid anchored at the minimum. Typed text is parsed and snapped through setValue, and each button
 * moves the value one step. Each change is reported to the action listeners with ID -1 for an
 * intermediate change or 0 for a final one, and the formatted value as the command.
 */
package daltevex.controls.mart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.util.Vector;

import daltevex.controls.CUtil;
import daltevex.controls.IButton;
import daltevex.controls.IComponent;
import daltevex.controls.ISpinbox;
import daltevex.controls.ITextField;
import daltevex.controls.Image1x1;
import daltevex.controls.Image3x3;
import daltevex.controls.InputVerifier;

public class SSpinbox extends Container implements ISpinbox {

	/**
	 * Value in scaled units: with accuracy 2, the int 125 means 1.25.
	 */
	int m_value;
	private int m_min;
	private int m_max;
	int m_step;
	int m_accuracy;
	/**
	 * Ten to the power of m_accuracy; every scaled field is converted to real units by dividing by
	 * it.
	 */
	int m_multiplier;
	protected STextField m_textField;
	protected SButton m_btnUp, m_btnDown;
	/**
	 * Listeners are called in the order they were added. Vector keeps duplicates, and removal
	 * drops only the first match.
	 */
	private Vector m_actionListeners = new Vector();

	public ITextField getTextField() {
		return m_textField;
	}

	public void setRange(double minValue, double maxValue) {
		// The current step and accuracy are kept; only the bounds change, and the value is snapped
		// and clamped to them.
		setGrid(minValue, maxValue, (double) m_step / m_multiplier, m_accuracy);
		// Re-snaps the old value onto the grid now anchored at the new minimum. Example: with step
		// 0.25, value 0.5 and a new minimum of 0.1, the value becomes 0.6.
		setValue(getValue());
	}

	public void setValue(double value) {
		// n is the distance from the minimum counted in steps. Example: min 0, step 0.25 and value
		// 0.3 give n = 1.2, which rounds to 1, so m_value becomes the scaled 0.25.
		double n = (value - (double) m_min / m_multiplier) / ((double) m_step / m_multiplier);
		// Keeps the int cast in range; values too far off clamp to the nearer bound.
		if (n > Integer.MAX_VALUE) {
			m_value = m_max;
		} else if (n < Integer.MIN_VALUE){
			m_value = m_min;
		} else {
			int i = (int) Math.round(n);
			m_value = m_min + i * m_step;
			if (m_value < m_min)
				m_value = m_min;
			if (m_value > m_max)
				m_value = m_max;
		}
		// The field always shows the snapped value, formatted by CUtil.fString to m_accuracy
		// places.
		m_textField.setText(CUtil.fString(getValue(), m_accuracy));
	}

	public double getValue() {
		return (double) m_value / m_multiplier;
	}

	public double getMinValue() {
		return (double) m_min / m_multiplier;
	}

	public void setMinValue(double minValue) {
		// A new minimum above the maximum is lowered to the maximum.
		setRange(Math.min(minValue, getMaxValue()), getMaxValue());
	}

	public void setGrid(double minValue, double maxValue, double step, int accuracy) {
		// Negative accuracy is treated as 0, which gives a multiplier of 1.
		if (accuracy < 0)
			accuracy = 0;
		m_accuracy = accuracy;
		m_multiplier = (int) Math.pow(10, m_accuracy);
		m_min = (int) Math.round(minValue * m_multiplier);
		// The step count is measured from the already rounded minimum and then rounded, so the
		// maximum lands on the grid. Example: setGrid(0, 1, 0.3, 1) gives 3 steps of 3 and m_max
		// 9, so the top value is 0.9.
		int steps = (int) Math.round((maxValue - (double) m_min / m_multiplier) / step);
		m_step = (int) Math.round(step * m_multiplier);
		m_max = m_min + steps * m_step;
	}

	public void setBackground(Color c) {
		m_textField.setBackground(c);
		super.setBackground(c);
	}

	/**
	 * Copies each child's off-screen buffer to the child's location; the text field is then also
	 * painted directly over its buffer.
	 */
	public void paint(Graphics g) {
		Point p = m_textField.getLocation();
		g.drawImage(m_textField.m_buffer, p.x, p.y, this);
		m_textField.paint(g);

		p = m_btnUp.getLocation();
		g.drawImage(m_btnUp.m_buffer, p.x, p.y, this);
		p = m_btnDown.getLocation();
		g.drawImage(m_btnDown.m_buffer, p.x, p.y, this);
	}

	public Component getAWTComponent() {
		return this;
	}

	/**
	 * Sends a synthetic resize once the peer exists, so the resize listener lays out the children
	 * without waiting for a real resize.
	 */
	public void addNotify() {
		super.addNotify();
		dispatchEvent(new ComponentEvent(this, ComponentEvent.COMPONENT_RESIZED));
	}

	public SSpinbox(double value, double minValue, double maxValue, double step, int accuracy) {
		// With no layout manager, the resize listener below positions the children.
		setLayout(null);

		m_textField = new STextField() {
			// Unparseable text returns before the superclass handler runs. Parseable text is only
			// reformatted to m_accuracy places; m_value is left unchanged.
			public void focusLost(FocusEvent e) {
				String s = getText().toLowerCase();
				double d;
				try {
					d = Double.valueOf(s);
				} catch (NumberFormatException ex) {
					return;
				}
				m_text = CUtil.fString(d, SSpinbox.this.m_accuracy);
				super.focusLost(e);
			}
		};
		m_textField.setInputVerifier(new InputVerifier() {
			public boolean verify(IComponent c) {
				String s = ((ITextField) c).getText().toLowerCase();
				// Empty text, a lone sign and a lone dot pass, so a number can be typed from
				// scratch.
				if ("".equalsIgnoreCase(s) || "+".equalsIgnoreCase(s) || "-".equalsIgnoreCase(s) || ".".equalsIgnoreCase(s))
					return true;
				// Double parsing accepts Java's float and double suffixes, such as "1f", so those
				// are rejected explicitly.
				if (s.endsWith("f") || s.endsWith("d"))
					return false;
				try {
					new Double(s);
				} catch (NumberFormatException ex) {
					return false;
				}
				return true;
			}
		});
		m_textField.setSkin(new Image3x3("spinborder.gif", true));

		m_textField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String s = m_textField.getText().toLowerCase();
				// Suffixed or unparseable text is replaced by the current value instead of being
				// applied.
				if (s.endsWith("f") || s.endsWith("d")) {
					m_textField.setText(CUtil.fString(getValue(), m_accuracy));
					return;
				}
				double d;
				try {
					d = Double.valueOf(s);
				} catch (NumberFormatException ex) {
					m_textField.setText(CUtil.fString(getValue(), m_accuracy));
					return;
				}
				// The comparison uses the unsnapped input, so text that snaps back to the current
				// value still fires both notifications.
				if (d != getValue()) {
					setValue(d);
					notifyChange();
					notifyLast();
				}			
			}
		});
		add(m_textField);
		
		m_btnUp = new SButton();
		m_btnUp.setBackground(CUtil.hostColor);		
		m_btnUp.setSkin(
			new Image1x1("espinup.gif"),
			new Image1x1("dspinup.gif"),
			new Image1x1("pspinup.gif") //pushed
		);
		m_btnUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int id = e.getID();
				// Moves one step up, and setValue clamps it at the maximum. An event ID of -1 is
				// forwarded as an intermediate change and 0 as the final one; any other ID changes
				// the value silently.
				setValue((double)(m_value + m_step) / m_multiplier);
				if (id == -1){
					notifyChange();
				} else if (id == 0){
					notifyLast();
				}
			}
		});
		m_btnUp.setReleaseDelay(333);
		add(m_btnUp);

		m_btnDown = new SButton();
		m_btnDown.setBackground(CUtil.hostColor);		
		m_btnDown.setSkin(
			new Image1x1("espindown.gif"),
			new Image1x1("dspindown.gif"),
			new Image1x1("pspindown.gif") //pushed
		);
		m_btnDown.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int id = e.getID();
				// Mirrors the up button, moving one step down and clamping at the minimum.
				setValue((double)(m_value - m_step) / m_multiplier);
				if (id == -1){
					notifyChange();
				} else if (id == 0){
					notifyLast();
				}
			}
		});
		m_btnDown.setReleaseDelay(333);
		add(m_btnDown);

		addComponentListener(new ComponentAdapter() {
	 		public void componentResized(ComponentEvent event) {
				// The field takes the width left of the buttons, which stack on the right at half
				// height each. Example: 100x21 with 15-pixel buttons gives an 85-pixel-wide field
				// and 10-pixel-high buttons at y 0 and y 10.
				Dimension r = getSize();
				int buttonWidth = m_btnUp.getPreferredSize().width;
				m_textField.setBounds(0, 0, r.width - buttonWidth, r.height);
				m_btnUp.setBounds(r.width - buttonWidth, 0, buttonWidth, r.height / 2);
				m_btnDown.setBounds(r.width - buttonWidth, r.height / 2, buttonWidth, r.height / 2);
			}
	    });
	    
	    // setGrid must run before setValue, which reads the multiplier, step and bounds that
	    // setGrid sets.
	    setGrid(minValue, maxValue, step, accuracy);
	    setValue(value);
	}
    
	public void removeActionListener(ActionListener listener) {
		m_actionListeners.removeElement(listener);
	}

	public double getMaxValue() {
		return (double) m_max / m_multiplier;
	}

	public void setMaxValue(double maxValue) {
		setRange(getMinValue(), Math.max(maxValue, getMinValue()));
	}

	public void setComponent(Component component) {
		m_textField.setComponent(component);
		m_btnUp.setComponent(component);
		m_btnDown.setComponent(component);
	}

	public void setSelectionColor(Color color) {
		m_textField.setSelectionColor(color);
	}

	public Color getSelectionColor() {
		return m_textField.getSelectionColor();
	}

	protected void notifyChange() {
		processActionEvent(new ActionEvent(this, -1, CUtil.fString(getValue(), m_accuracy)));
	}

	protected void notifyLast() {
		processActionEvent(new ActionEvent(this, 0, CUtil.fString(getValue(), m_accuracy)));
	}

	/**
	 * Empty, so update neither clears the background nor calls paint.
	 */
	public void update(Graphics g) {
	}

	private void processActionEvent(ActionEvent event) {
		for (int i = 0; i < m_actionListeners.size(); i++)
			((ActionListener) m_actionListeners.elementAt(i)).actionPerformed(event);
	}

	public void addActionListener(ActionListener listener) {
		m_actionListeners.addElement(listener);
	}
	
	public IButton getUpButton() {
		return m_btnUp;
	}
	
	/**
	 * Width of the field plus one button column, at the field's height.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(
			m_textField.getPreferredSize().width + m_btnUp.getPreferredSize().width, 
			m_textField.getPreferredSize().height
		);
	}

    public boolean isFocused() {
        return m_textField.isFocused();
    }

    public void setEnabled(boolean on) {
		super.setEnabled(on);
		m_textField.setEnabled(on);
		m_btnUp.setEnabled(on);
		m_btnDown.setEnabled(on);
	}

	public IButton getDownButton() {
		return m_btnDown;
	}
}
