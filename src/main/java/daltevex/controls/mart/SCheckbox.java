/*
 * Canvas checkbox that becomes a radio button once it belongs to a CBGroup. It draws one of four
 * image arrays, chosen by state and enabled flag and indexed by the control type. Painting goes
 * through an off-screen buffer that the resize adapter creates; drawRelief runs first because it
 * sets cbWidth, the x where the item and label start. The key adapter calls notifyChange, which
 * toggles a standalone box or hands selection to the group and then fires an ItemEvent, while
 * setState changes the state without any event.
 */
package daltevex.controls.mart;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import daltevex.controls.ICheckbox;
import daltevex.controls.IComponent;
import daltevex.controls.IItem;
import daltevex.controls.Image1x1;
import daltevex.controls.ImageMagic;

/**
 * Custom-drawn checkbox, or radio button when it belongs to a group
 * 
 */
public class SCheckbox extends java.awt.Canvas implements ICheckbox
{
	Component m_comp=this;
	boolean focused=false;

	protected static final int CHECKBOX = 0;

	protected static final int RADIO = 1;

	/**
	 * Skin image width plus a 3 pixel gap, set by drawRelief on every paint.
	 */
	private int cbWidth;

	private boolean m_state;

	private String m_label;

	private IItem m_item = null;

	protected Image disabledItemImage;

	/**
	 * Index 0 holds the checkbox image and index 1 the radio image, matching CHECKBOX and RADIO.
	 */
	private Image m_trueEnabled[] = { new Image1x1("techeckbox.gif"),
	new Image1x1("teradio.gif") };

	private Image m_trueDisabled[] = { new Image1x1("tdcheckbox.gif"),
	new Image1x1("tdradio.gif") };

	private Image m_falseEnabled[] = { new Image1x1("fecheckbox.gif"),
	new Image1x1("feradio.gif") };

	private Image m_falseDisabled[] = { new Image1x1("fdcheckbox.gif"),
	new Image1x1("fdradio.gif") };

	private int m_controlType;

	Image m_buffer;

	private CBGroup m_group;

	private java.util.Vector m_itemListeners = new java.util.Vector();

	/**
	 * Returns the label in a one-element array while checked, and null otherwise.
	 */
	public Object[] getSelectedObjects()
	{
		if (m_state)
		{
			return new Object[] { m_label };
		}
		return null;
	}

	/**
	 * Fires no item event and returns early when nothing changes. Unchecking the group's selected
	 * box clears that selection, and checking hands the box to the group.
	 */
	public void setState(boolean state)
	{
		if (getState() == state)
		{
			return;
		}
		m_state = state;
		if (m_group != null)
		{
			if (!m_state && equals(m_group.selectedCheckbox))
			{
				m_group.selectedCheckbox = null;
			}
			if (m_state)
			{
				m_group.setSelectedCheckbox(this);
			}
		}
		repaint();
	}

	public boolean getState()
	{
		return m_state;
	}

	public void setSkin(Image[] falseEnabled, Image[] falseDisabled,
			Image[] trueEnabled, Image[] trueDisabled)
	{
		m_falseEnabled = falseEnabled;
		m_falseDisabled = falseDisabled;
		m_trueEnabled = trueEnabled;
		m_trueDisabled = trueDisabled;
	}

	/**
	 * The image is vertically centered at x 0: a height of 20 with a 13 pixel image gives y 3, and
	 * a width of 13 gives cbWidth 16.
	 */
	protected void drawRelief(Graphics g)
	{
		Dimension d = getSize();
		g.setColor(getBackground());
		g.fillRect(0, 0, d.width, d.height);
		Image bottom = getPicture();
		cbWidth = bottom.getWidth(this) + 3;
		daltevex.controls.CUtil.drawImage(g, bottom, 0,
				(d.height - bottom.getHeight(this)) / 2, null, this);
		if (isFocused())
		{
		}
	}

	protected void drawItem(Graphics g)
	{
		if (m_item == null)
		{
			return;
		}
		java.awt.Dimension d = getSize();
		Rectangle r = m_item.getRoughRect();
		// The disabled look uses the pre-rendered image, placed at cbWidth without the item's x
		// offset.
		if (!isEnabled())
		{
			int y = (d.height - r.height) / 2;
			g.drawImage(disabledItemImage, cbWidth, y, this);
			return;
		}
		int dx, dy;
		dx = -r.x + cbWidth;
		// Moves the item's left edge to cbWidth and centers it vertically: a height of 20 with r.y
		// -10 and r.height 12 gives dy = 4 + 10 = 14.
		dy = (d.height - r.height) / 2 - r.y;
		g.translate(dx, dy);
		m_item.paint(g);
		g.translate(-dx, -dy);
	}

	public void paint(Graphics g)
	{
		if (m_buffer == null)
		{
			dispatchEvent(
					new java.awt.event.ComponentEvent(this,
						java.awt.event.ComponentEvent.COMPONENT_RESIZED));
		}
		Graphics tmpGraphics=g;
		// g is redirected to the buffer, and the screen graphics receive the finished image at the
		// end.
		g=m_buffer.getGraphics();

		drawRelief(g);
		g.setColor(getForeground());
		g.setFont(getFont());
		drawItem(g);
		drawLabel(g);
		g.dispose();
		tmpGraphics.drawImage(m_buffer, 0, 0, this);
	}

	public java.awt.Component getAWTComponent()
	{
		return this;
	}

	public SCheckbox(String label, boolean state, CBGroup group)
	{
		super();

		setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

		m_label = label;
		m_state = state;
		m_group = group;
		m_controlType = CHECKBOX;
		// A group makes this a radio button, and a checked box becomes the group's selection at
		// once.
		if (m_group != null)
		{
			m_controlType = RADIO;
			m_group.group = null;
			if (m_state)
			{
				m_group.setSelectedCheckbox(this);
			}
		}

		addFocusListener(new FocusListener() {

			public void focusLost(FocusEvent e)
			{
				focused = false;
				repaint();
			}

			public void focusGained(FocusEvent e)
			{
				focused = true;
				repaint();
			}
		});

		addMouseListener(new SCheckboxPressAdapter(this));

		addKeyListener(new SCheckboxKeyAdapter(this));

		addComponentListener(new SCheckboxResizeAdapter(this));
	}

	protected Image getPicture()
	{
		if (m_state)
		{
			if (isEnabled())
			{
				return m_trueEnabled[m_controlType];
			}
			else
			{
				return m_trueDisabled[m_controlType];
			}
		}
		else
		{
			if (isEnabled())
			{
				return m_falseEnabled[m_controlType];
			}
			else
			{
				return m_falseDisabled[m_controlType];
			}
		}
	}

	/**
	 * The event reports SELECTED or DESELECTED from m_state as it stands after the group call or
	 * the toggle.
	 */
	protected void notifyChange()
	{
		if (m_group != null)
		{
			m_group.setSelectedCheckbox(this);
		}
		else
		{
			m_state = !m_state;
		}
		processItemEvent(new ItemEvent(this,
					ItemEvent.ITEM_STATE_CHANGED, this, m_state ? ItemEvent.SELECTED
					: ItemEvent.DESELECTED));
		repaint();
	}

	public void setComponent(Component comp)
	{
		m_comp = comp;
	}

	public void update(java.awt.Graphics g)
	{
		paint(g);
	}

	public void removeItemListener(ItemListener il)
	{
		m_itemListeners.removeElement(il);
	}

	public void addItemListener(ItemListener il)
	{
		m_itemListeners.addElement(il);
	}

	/**
	 * Joining a first group switches the box to radio. Leaving another group while checked clears
	 * that group's selection, and a checked box becomes the new group's selection.
	 */
	public void setCheckboxGroup(CBGroup group)
	{
		if (group.equals(m_group))
		{
			return;
		}

		if (m_group == null)
		{
			m_controlType = RADIO;
		}
		else if (m_state)
		{
			m_group.selectedCheckbox = null;
		}
		m_group = group;
		m_group.group = null;

		if (m_state)
		{
			m_group.setSelectedCheckbox(this);
		}
		repaint();
	}

	public CBGroup getCheckboxGroup()
	{
		return m_group;
	}

	private void processItemEvent(ItemEvent e)
	{
		int i;
		for (i = 0; i < m_itemListeners.size(); i++)
		{
			((ItemListener)m_itemListeners.elementAt(i)).itemStateChanged(e);
		}
	}

	public boolean isFocused()
	{
		return focused;
	}

	/**
	 * The disabled image is rendered once from the current colors, so later color changes do not
	 * reach it. A null item keeps the old image, but drawItem then returns early.
	 */
	public void setItemLabel(IItem item)
	{
		m_item = item;
		if (m_item != null)
		{
			disabledItemImage = daltevex.controls.CUtil.itemToImage(m_item,
					this.getBackground(), this.getForeground()); //IItem to image
			disabledItemImage = ImageMagic.createDisabledImage(disabledItemImage, this.getBackground());
		}
		repaint();
	}

	public IItem getItemLabel()
	{
		return m_item;
	}

	/**
	 * Skips the repaint when the flag is unchanged.
	 */
	public void setEnabled(boolean b)
	{
		if (isEnabled() == b)
		{
			return;
		}
		super.setEnabled(b);
		repaint();
	}

	/**
	 * The buffer is always flushed but is dropped only when IComponent.isMicrosoft, and a later
	 * paint then rebuilds it.
	 */
	public void removeNotify()
	{
		super.removeNotify();
		if (m_buffer == null)
		{
			return;
		}
		m_buffer.flush();
		if (!IComponent.isMicrosoft)
		{
			return;
		}
		m_buffer = null;
		System.gc();
	}

	public void setLabel(String label)
	{
		m_label = label;
		repaint();
	}

	public String getLabel()
	{
		return m_label;
	}

	protected void drawLabel(Graphics g)
	{
		// The label is left-aligned at cbWidth and vertically centered.
		if (isEnabled())
		{
			daltevex.controls.CUtil.drawText(
					g,
					m_label,
					cbWidth,
					getSize().height / 2,
					daltevex.controls.CUtil.TA_LEFT | daltevex.controls.CUtil.TA_MIDDLE);
		}
		else
		{
			daltevex.controls.CUtil.drawDisabledText(g, m_label, cbWidth, getSize().height / 2,
					daltevex.controls.CUtil.TA_LEFT | daltevex.controls.CUtil.TA_MIDDLE);
		}
	}

	/**
	 * Focus lets Enter and space reach the key adapter.
	 */
	public boolean isFocusTraversable()
	{
		return true;
	}
}
