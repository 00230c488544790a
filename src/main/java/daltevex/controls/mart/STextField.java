package daltevex.controls.mart;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import daltevex.controls.CUtil;
import daltevex.controls.IComponent;
import daltevex.controls.ITextField;
import daltevex.controls.Image3x3;
import daltevex.controls.InputVerifier;

/**
 * Sample Text Field.
 */

public class STextField
		extends Canvas
		implements ITextField, Runnable, FocusListener, KeyListener {


    //----------------[CONSTANTS]---------------
	
	/** 
	* Interval between blinkings of cursor, ms
	*/
	private static final int timerDelay = 500;  

	/** 
	* Field's inner left margin, pixes
	*/
	private static final int leftMargin = 2;	
	
	/** 
	* Field's inner top margin, pixes
	*/
	private static final int topMargin = 0;	
	/**
	 * Default width in characters, used by the constructors that take no nChar.
	 */
	private static final int defaultSize = 10;
	
	//----------------[ALIAS FOR PAPARENT OBJECT]---------------
	
	/** 
	* Alias for Component object
	*/
	Component m_comp;

	//----------------[TEXT]---------------

	/** 
	* Text displayed in text field
	*/
	protected String m_text = "";
	/** 
	* Text content before modif.
	*/
	protected String m_oldText = "";  

	/**
	 * Zero means no echo char and the text is shown as is. Any other value masks every char.
	 */
	private char echoChar = 0;
    
	//----------------[BORDERS]---------------
	
	/** 
	* Field's insets
	*/
	private Insets m_insets;  
	/** 
	* Border image of the field
	*/
	private Image m_border;			

	//----------------[SCREEN IMAGE BUFFER]---------------
	
	/** 
	* Screen image buffer
	*/
	protected Image m_buffer;			
	
	//----------------[SELECTION]---------------
	
	/** 
	* Char pos. from selection start
	*/
	int m_oldPosition = 0;		
	/** 
	* Field's width, chars
	*/
	private int m_size = 0;		
	/** 
	* Char pos. the first displayed char
	*/
	private int m_firstDisplayedChar = 0;	
	/** 
	* Char pos. corr. to cursor pos.
	*/
	int m_cursorPosition = 0;	

	//----------------[FLAGS]---------------
	
	/** 
	* Is the component focused?
	*/
	private boolean focused = false;	
	/** 
	* Shall the cursor now be drawn?
	*/
	private boolean m_cursorShown = true;	
	/** 
	* Flag of text editing
	*/
	private boolean m_editing = false;	
    
	//----------------[utils]---------------
	
	/** 
	* Thread to blink the cursor
	*/
	private Thread m_thread;		
	/**
	 * Listeners are called in the order added. A listener added twice is called twice, and
	 * removeElement drops only its first entry.
	 */
	private Vector m_actionListeners;
	private Vector m_textListeners;
	
	private Color selectionColor = Color.blue;
    
    
    private boolean
      editable = true,
      isDisplayable = true;

    /**
     * When set, each key edit is checked, and the edit is undone if rejected.
     */
    private InputVerifier inputVerifier;



    /*********************************************
     * Template Methods:
     *********************************************/

    /**
     * Draw text displayed on the form.
     *
     */
    private void drawText( Graphics g )
    {
        // The echo text has one char per text char, so the same char positions index both.
        String  real_text = getEchoText();
        Dimension mySize = getSize();
        // Depends on m_insets, which setSkin fills in before any drawing.
        Rectangle drawArea = getDrawArea();
        
        // clear region's surface:
        g.setColor( getBackground() );
        g.fillRect(0,0, mySize.width, mySize.height);
        // draw borders:
        CUtil.drawImage ( g, m_border, 0, 0, mySize.width, mySize.height, null,this	);


		// Clipping to the draw area keeps text, cursor and selection off the border.
		g.setClip(
		  drawArea.x,
		  drawArea.y,
		  drawArea.width,
		  drawArea.height );
		  
        g.setColor( getForeground() );
        g.setFont( getFont() );

        // get current metrics for the component's font.
        FontMetrics fm = g.getFontMetrics();

        // center the text line vertically inside the draw area
        int vOffset = (drawArea.height - fm.getHeight() ) / 2;
        // The line is only ever shifted down. A font taller than the area starts at the top.
        if ( vOffset > 0 )
            drawArea.y += vOffset;

        // choose new first displayed char
        // so that the cursor is drawn inside of text:
		if ( isFocused() ) 
        {
            // Never scroll past the cursor on the left, so the cursor is never left of the view.
            m_firstDisplayedChar = Math.min( m_firstDisplayedChar, m_cursorPosition );
            // Scrolls right one char at a time until the cursor x is inside the right edge less
            // the margin.
            while ( positionToPix( m_cursorPosition, fm ) > 
                    drawArea.x + drawArea.width - leftMargin )
                m_firstDisplayedChar++;
		} else 
			m_firstDisplayedChar = 0;

        // calculate the cursor horz.p.:
        int cursorPos = positionToPix( m_cursorPosition, fm );
		
        // get actually visible chars:
        real_text = real_text.substring( m_firstDisplayedChar, real_text.length() );
        // The cursor shows only in the blink-on phase. Disabled or read-only fields show none.
        if( isFocused() && m_cursorShown && isEnabled() && isEditable() )
            // draw cursor
			g.drawLine( cursorPos, drawArea.y, 
                        cursorPos, drawArea.y + fm.getHeight() );
		
        //-------------------------------------------------------
        // 
        //     S E L E C T I O N   P R o c e s s i n g
        //
        //---------------------------------------------------------
		if ( !isEnabled() ) 
          g.setColor( SystemColor.textInactiveText );
	       
        // draw text
        g.drawString( real_text,
                      drawArea.x + leftMargin,
                      drawArea.y + fm.getMaxAscent() );

        // draw selection:
        //------------------
        if ( m_oldPosition != m_cursorPosition) 
        {
            // The selection runs between the anchor and the cursor, in either order.
            int startPos = positionToPix( 
                            Math.min( m_oldPosition, m_cursorPosition ),
                            fm );
            int endPos = positionToPix( 
                            Math.max( m_oldPosition, m_cursorPosition ),
                            fm );
            Color selC = getSelectionColor();
            if ( selC != null )
            {
                // In XOR mode, foreground pixels turn into negC and back. For example, blue
                // (0,0,255) gives negC (255,255,0).
                Color negC = new Color( 255 - selC.getRed(),
                                        255 - selC.getGreen(),
                                        255 - selC.getBlue() );
                g.setColor( getForeground() );
                g.setXORMode( negC );
                g.fillRect( startPos, drawArea.y,
                            endPos - startPos,
                            drawArea.y + fm.getHeight() );
                // Back to normal painting, so later drawing is not XORed.
                g.setPaintMode();
            }
		}
		g.setClip(null);
		// Flushes pending drawing to the screen.
		getToolkit().sync();

	
	}//private boolean drawText( Graphics g )

	public void removeTextListener(TextListener l) {
		m_textListeners.removeElement(l);
	}
	
	public char getEchoChar() { return echoChar; }
    public void setEchoChar( char chr )
    {
        echoChar = chr ;
    }

    /**
     * Masked copy: text "abc" with echo char '*' gives "***".
     */
    protected String getEchoText() 
    {
        if ( ! echoCharIsSet() )
            return( getText() );

        Object buf = "";
        for( int i=0; i < getText().length(); i++ )
            buf = buf + String.valueOf( getEchoChar() );
        String text = buf.toString();
        buf = null;
        return ( text );
    }

    public boolean echoCharIsSet()
    {
        // is there a char available?
		if ( echoChar == 0 ) 
            return( false );
        return( true );
    }



    //---------------------------------------------------------
    // 
    //     K e y B o a r d   P r o c e s s i n g
    //
    //---------------------------------------------------------
    /**
     * Handle event when a keyboard button pressed
     *
     * @param  event  keyboard event information
     * @see          java.awt.event.KeyEvent
     *
     */
    public void keyPressed( KeyEvent event )
    {
        // refuse to proceed further if the component is not visible or disabled
        if ( ! isShowing() || ! isEnabled() || ! isEditable() )
            return;
        
        // The key char serves typing; the key code serves the editing keys.
        char c = event.getKeyChar();
        int code = event.getKeyCode();

        // The first key of an editing session saves the text for Escape. notifyLast ends the
        // session.
        if( m_editing == false)
        {
            m_oldText = getText();
            m_editing = true;
        }

        int j;
		// Snapshot taken so a rejection by the verifier can restore text, cursor and anchor.
		String oldStr = getText();
		int oldPos = m_oldPosition;
		int curPos = m_cursorPosition;
		
         switch ( code )
        {
            case KeyEvent.VK_BACK_SPACE:
                if ( m_oldPosition != m_cursorPosition )
                  // delete selection:
                  deleteSelection();
                else
                {
                  // At position 0, j is 0 and the text stays unchanged.
                  j = Math.max( m_cursorPosition - 1, 0 );
                  m_text = getText().substring( 0, j ) + 
                           getText().substring( m_cursorPosition );
                  m_cursorPosition = j;
                  m_oldPosition = j;
                }
                break;
            case KeyEvent.VK_DELETE:
                if ( m_oldPosition != m_cursorPosition )
                  // delete selection:
                  deleteSelection();
                else
                {
                  // At the end of the text, min keeps the second substring empty and the text
                  // unchanged.
                  m_text = getText().substring( 0, m_cursorPosition ) +
                           getText().substring( Math.min(m_cursorPosition+1,getText().length() ) );
                }
                break;
            case KeyEvent.VK_LEFT:
                if ( m_cursorPosition > 0 ) 
                    m_cursorPosition--;
                break;
            case KeyEvent.VK_RIGHT:
                if ( m_cursorPosition < getText().length() ) 
                    m_cursorPosition++;
                break;
            case KeyEvent.VK_HOME:
                m_cursorPosition = 0;
                break;
            case KeyEvent.VK_END:
                m_cursorPosition = getText().length();
                break;
            case KeyEvent.VK_ESCAPE:
                // Escape restores the text from the session start. notifyLast then fires the
                // action event and moves the cursor to 0.
                m_text = m_oldText;
                notifyLast();
                break;
            case KeyEvent.VK_ENTER:
                notifyLast();
                break;
            default:
                // Unassigned and control chars return early, with no verify, text event or
                // repaint. Keys with no char report CHAR_UNDEFINED, which is unassigned.
                if( isDisplayable(Character.getType(c)) )
                 {
                    // delete the selection:
                    deleteSelection();
                    // The char is inserted at the cursor after any selection is removed.
                    m_text = getText().substring( 0, m_cursorPosition ) +
                             c +
                             getText().substring(m_cursorPosition);
                    m_cursorPosition++;
                    m_oldPosition = m_cursorPosition;
                }
                else
                    return;
                break;
        }
		
        // does the verifier accept the new text? otherwise restore the old state
        InputVerifier iv = this.getInputVerifier();
        // The verifier gets this field and reads the new text through getText.
        if( iv != null && !iv.verify(this) )
        {
            m_text = oldStr;
            m_cursorPosition = curPos;
            m_oldPosition = oldPos;
            return;
        }

        // Without Shift the anchor follows the cursor and the selection collapses. With Shift,
        // arrows, Home and End extend it from the anchor.
        if ( ! event.isShiftDown() )
          m_oldPosition = m_cursorPosition;

        // Fires for every handled key, cursor moves included.
        notifyChange();

        // redraw the screen:
        repaint();
    }
	
	    /**
	     * An empty selection leaves the text unchanged. Cursor and anchor both end at the
	     * selection start.
	     */
	    private void deleteSelection()
    {
      int begin = Math.min( m_oldPosition, m_cursorPosition );
      int end = Math.max( m_oldPosition, m_cursorPosition );
      m_text = getText().substring( 0, begin ) +
               getText().substring(end);
      m_cursorPosition = begin;
      m_oldPosition = m_cursorPosition;
    }

    public void setComponent(Component comp)
    {
        m_comp = comp;
    }

	//---------------------------------------------------------
	// 
	//     E V E N T  P R O C E S S I N G
	//
	//---------------------------------------------------------

	/**
	* Process event
	*
	* @param event event object otiginated
	*/
	public void processActionEvent(ActionEvent event) {
		// Listeners run synchronously on the caller's thread.
		for (int i=0; i<m_actionListeners.size(); i++) {
			ActionListener listener =	(ActionListener)m_actionListeners.elementAt(i);
			listener.actionPerformed(event);
		}
	}
	
	//---------------------------------------------------------
	// 
	//     P u b l i c   A c c e s s o r s
	//
	//---------------------------------------------------------
	public void setSelectionColor( Color color )
	{
		selectionColor = color;
		repaint();
	}

	public Color getSelectionColor()
	{
		return selectionColor;
	}
	/**
	 * AWT's default update clears the area before paint. The buffer covers the whole field, so
	 * painting directly avoids flicker.
	 */
	public void update(Graphics g) 
	{
	  paint(g);	
	}
	
 
    public boolean isEditable()
    {
        return( editable );
    }

    /**
     * Only UNASSIGNED and CONTROL types are refused. Spaces and all other types are typed.
     */
    private boolean isDisplayable( int type )
    {
      switch ( type )
      {
        case Character.UNASSIGNED:
        case Character.CONTROL:
          return ( false );
      }
      return ( true );
    }

    public void deselectAll()
    {
      m_oldPosition = m_cursorPosition;
      repaint();
    }

	/**
	* Get number of columns
	* 
	* @return number of columns
	*/
	public int getColumns() {
		FontMetrics fm = getFontMetrics(getFont());
		// For example, width 200 with max advance 10 gives 20 columns.
		return getSize().width / fm.getMaxAdvance();
	} 
	
	/**
	* Is the focus on this component
	* 
	* @return true if focus is inside of this component 
	*/
	public boolean isFocused() {
		return focused;
	}
	/**
	* Drawn again once added to a container.
	*/
	public void addNotify() {
		super.addNotify();
		isDisplayable = true;
	}

	/**
	* Free resource (invoked when this component is removed form its parent container).
	*/
	public synchronized void removeNotify() {
        // Until added again, paint does nothing.
        isDisplayable = false;
		focused = false;
		// The interrupt cuts the blink thread's sleep short, so join returns as soon as it sees
		// focused false.
		if ( m_thread != null) {
			m_thread.interrupt();
			try {
				m_thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			m_thread = null;
		}
		super.removeNotify();
		
		if ( m_buffer == null) return;
		
		m_buffer.flush();

		// The buffer is dropped and gc requested only when IComponent.isMicrosoft is set.
		// Otherwise the flushed buffer is kept.
		if (!IComponent.isMicrosoft) return;

        m_buffer = null;
		System.gc();
	}
	
	/**
	* Determine if this component is focus-traversable
	*
	* @returns true, always
	*/
	public boolean isFocusTraversable() {
		return true;
	}
	/**
	* Get component's draw area, will the full internal region excluding borders
	*
	* @return          component's draw area	{x, y, width, height}
	*/
	private Rectangle getDrawArea() {
		// For example, size 100x20 with insets of 3 gives (3, 3, 94, 14).
		return new Rectangle(m_insets.left,
                             m_insets.top,
                             getSize().width - (m_insets.left + m_insets.right),
                             getSize().height - (m_insets.top + m_insets.bottom) );
    }
	
	/**
	* Set field's outer look
	*
	* @param   newSkin	image rendering 3x3 borders
	*/
    public void setSkin(Image newSkin) 
	{
		m_border = newSkin ;
		// An Image3x3 supplies its own insets; any other image gets 3 pixels on each side.
		if( m_border instanceof Image3x3 )
			m_insets = ((Image3x3)m_border).getInsets(); 
		else
			m_insets = new Insets( 3, 3, 3, 3);
		repaint();
	} 
	
	public synchronized void paint(Graphics g) {
		if( ! isDisplayable ) return;
		// create buffer image of the same size on demand
		if( m_buffer == null) {
			// dispatchEvent is synchronous, so the resize adapter creates m_buffer before the next
			// line uses it.
			dispatchEvent(new ComponentEvent(this, ComponentEvent.COMPONENT_RESIZED));
		}
		Graphics bg = m_buffer.getGraphics();
		drawText(bg);
		bg.dispose();
		g.drawImage(m_buffer, 0, 0, this);
	}
	
	/**
	* Returns the AWT component that contains any other
	* components added to it. For this component, that is itself.
	* @returns "this"
	*/
	public Component getAWTComponent() {
		return this;
	}
	
	/**
	* Default text field's constructor
	*
	* @param s			  String default string in the component
	* @param nChar			 int	field width, chars
	*/
	public STextField( String s, int nChar) {
		// m_comp creates the screen buffer; this field itself unless setComponent replaces it.
		m_comp = this;
		m_size = nChar;
		m_text = s;

		// Set first so m_insets exists before any drawing.
		setSkin(new Image3x3("border.gif", true));

		setCursor( new Cursor( Cursor.TEXT_CURSOR ) );
 
		addFocusListener(this);
 
		addKeyListener ( this );
		addMouseListener	( new STextFieldPressAdapter	( this ) );
		addMouseMotionListener( new STextFieldDragAdapter( this ) );

		// create the event-handler object
		addComponentListener ( new STextFieldResizeAdapter ( this ) );
		m_actionListeners = new Vector();
		m_textListeners   = new Vector();

	} 
    public STextField( String s)
    {
		this( s, defaultSize );
    }


    public STextField( int nChars)
    {
		this( "", nChars );
    }

    public void setEditable( boolean bEdit )
    {
        editable = bEdit;
        repaint();
    }

	/*********************************************
	 * [Public Methods]:
	 *********************************************/

    public STextField()
    {
		this( "", defaultSize );
    }


	/**
	* Remove an action listener
	*
	* @param   l listener to remove from collection
	*/
    public void removeActionListener( ActionListener l )
    {
      m_actionListeners.removeElement(l);
    }

	public void addTextListener(TextListener l) {
		m_textListeners.addElement(l);
	}
	
	/**
	* Process event
	*
	* @param event event object originated
	*/
	public void processTextEvent(TextEvent event) {
		for (int i=0; i<m_textListeners.size(); i++) {
			TextListener listener =	(TextListener)m_textListeners.elementAt(i);
			listener.textValueChanged(event);
		}
	}
	/**
	*Handle event when the component loses focus
	* 
	*/
	public void focusLost(FocusEvent event) {
		
		// Clearing focused ends the blink loop; the interrupt wakes it, and join waits for it.
		focused = false;
		if ( m_thread != null) {
			m_thread.interrupt();
			try {
				m_thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			m_thread = null;
		}
		// Losing focus commits the edit: it fires the action event and resets the cursor to 0.
		notifyLast();
		repaint() ;
	} 
	
	/**
	* Set the font and redraw the field
	*/
	public void setFont(Font f) {
		super.setFont(f);
		repaint();
	} 
	/**
	* Process event when a keyboard button released
	*
	*/
	public void keyReleased(KeyEvent event)
	{
	} // I N T E R F A C E  K e y L i s t e n e r //

	/**
	* Process event when a key is typed
	*
	*/
    public void keyTyped(KeyEvent event)
    {
    } // I N T E R F A C E  K e y L i s t e n e r //


     
	/**
	* Notify listeners about state change.
    *
	*/
    protected void notifyLast()
    {
        // The action command is the current text.
        processActionEvent( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, getText() ) );
		m_editing = false;
        // Scrolls back to the start, and cursor and anchor at 0 drop any selection.
        m_firstDisplayedChar = 0;
        // move left
        m_cursorPosition = 0;
        m_oldPosition = m_cursorPosition;
    }

	/**
	* Notify listeners about text change.
    *
	*/
    protected void notifyChange()
    {
        processTextEvent( new TextEvent( this, TextEvent.TEXT_VALUE_CHANGED ) );
    }
	
	/*********************************************
	 * [Auxiliary-Completing Template Methods]:
	 *********************************************/
	/**
	* Get horizontal pixes pos. for a given char pos.
	* @param  pos char positon of cursor
	* 		 metr current font metrics
	* 
	*          cursor horizontal position, pixes
	*/
    private int positionToPix( int pos, FontMetrics metr )
    {
		String text = getEchoText();
		
		// Positions at or left of the first displayed char map to the left text edge.
		if ( pos <= m_firstDisplayedChar )
			return( leftMargin + getDrawArea().x );
		 else 
			return metr.stringWidth( text.substring(m_firstDisplayedChar, pos) ) + 
				    leftMargin + getDrawArea().x;
		 
	}

	/**
	* Add an action listener
	*
	* @param   l listener to add to collection
	*/
	public void addActionListener	(ActionListener l) {
		m_actionListeners.addElement(l);
	} 
	/**
	* Select whole text
	*
	*/
    public void selectAll()
    {
        // The anchor goes to 0 and the cursor to the end, so the whole text is selected.
        m_cursorPosition = getText().length();
		m_oldPosition = 0;
		repaint();
    }

    public void	setInputVerifier(InputVerifier verifyInput)
    {
        inputVerifier = verifyInput;
    }


    public InputVerifier getInputVerifier()
    {
        return inputVerifier;
    }
    //
    // redefine overloaded method
    //
	/**
	* Get prepectives component's (width determined as approximate area required to display specified number of columns) size
	*
	* @return          component's size
	*/
	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics( getFont() );

		// For example, height 15 and max descent 4 give 19, and the returned height is 19 + 4 + 4
		// = 27.
		int height = fm.getHeight() + fm.getMaxDescent();
		int width = ( getText().length() == 0 ?  // we weren't initialized yet
					 ( m_size * fm.getMaxAdvance() ) : // so use user's initialization
					 fm.stringWidth( getText() ) ) + // or simply compute the width
					 2*fm.getMaxAdvance();  // just small reserve
						
        // 4 is "magic" number caused by (height + fm.getMaxDescent()) formula
        // 2 is for 3x3 edges
        return new Dimension( width, height + 4 + 2*2 );
	}
	/**
	* Converts pixe position to char position
	*
	* @param   x	pixe position to convert
	* @return          char position
	*/
    int pixToPosition(int x)
    {
        int buffWidth = 0;
		String text = getEchoText();
		
		// Pixels relative to the start of the drawn text.
		int pix = x - leftMargin - getDrawArea().x; 
		// Left of the text gives one char before the first displayed one, so a drag past the left
		// edge scrolls back one char at a time.
		if ( pix < 0 ) return Math.max( m_firstDisplayedChar - 1, 0 );
		FontMetrics fm = getFontMetrics(getFont());
		int i;
		for( i = m_firstDisplayedChar; i < text.length() ; i++)
		{
		  // Compares pix with the midpoint of char i. With chars 6 pixels wide and pix 4, char 0's
		  // midpoint is 3, so the loop returns 1.
		  if ( (buffWidth += fm.stringWidth(text.substring(m_firstDisplayedChar , i+1 )))/2 >= pix) 
		    return i;
		  buffWidth = fm.stringWidth(text.substring(m_firstDisplayedChar , i+1 ));  
		}
		// Right of every char gives the text length.
		return i;
    } 
	/**
	* runnable-implemented's method; changes cursor visibility state and
	* starts internal timer of autochange.
	*
	*/
    public void run()
    {
        // The loop ends once the focus flag is cleared: after the current wait, or at once when
        // that wait is interrupted.
        while( isFocused() )
        {
            // An interrupt only cuts the wait short; the loop then checks focus again.
            try { Thread.sleep( timerDelay ); } catch (InterruptedException e) { }
			m_cursorShown = !m_cursorShown;
            repaint();
        }      
    }	
    
    public void setEnabled(boolean enable)
    {
      super.setEnabled(enable);
      repaint();
      // Moves focus on to the next component on every call, whether enabling or disabling.
      transferFocus();
    }
	/**
	* Process event when the component gain focus
	*
	*/
	public void focusGained(FocusEvent event) {
		
		focused = true;
		// A new blink thread starts on each focus gain. focusLost and removeNotify join it.
		m_thread = new Thread( this );
		m_thread.start();
		repaint();
	} 
    /**
     *
     * Sets the string to be displayed.
     *
     * @param   s   string to be displayed
     * @see     getText()
     *
     */
	public void setText( String s)
    {
        // The cursor and the anchor go back to the start, and no text event is fired.
        m_text = s;
        // to guarantee leftness resetting
        m_cursorPosition = 0;
        m_oldPosition = 0;
		repaint();
    }

    
    /**
     *
     * Returns the string displayed in field.
     *
     * @return   string displayed in field
     * @see     setText( String text ), setEditable( boolean editable )
     *
     */
    public String getText()
    {
        return( m_text );
    }	
} //class STextField extends Canvas implements ITextField
