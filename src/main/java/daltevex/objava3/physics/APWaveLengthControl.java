package daltevex.objava3.physics;

import java.awt.Dimension;
import java.awt.Point;

import daltevex.controls.CUtil;
import daltevex.objava3.CompositeTextBlock;
import daltevex.objava3.SequenceController;
import daltevex.objava3.SimConfig;
import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ReliefDecoration;

/**
 * Реализация управляющего компонента для выбора длин волны
 */
public class APWaveLengthControl extends SimWindow implements SequenceController
{

    /**
     * Управляющее окно
     */
    private APWaveLengthCanvas control;

    /**
     * Текстовая запись
     */
    CompositeTextBlock text;

    /**
     * Окно отображения значения
     */
    SimWindow output;

    /**
     * Имя события об изменении
     */
    private String m_eventChoiceName;

    /**
     * Имя события для случая дочтения
     */
    private String m_eventSetName;

    /**
     * Возвращает текстовый блок отображения текущего значения
     * 
     * @return текстовый блок
     */
    public CompositeTextBlock getTextBlock()
    {
        return text;
    }


    /**
     * Конструктор <code>APWaveLengthControl</code>
     *
     * @param parent   родительское окно
     * @param position позиция
     * @param size     размер окна
     * @param curValue текущее значение длины волны
     * @param step     шаг изменения
     * @param name     имя события
     */
    public APWaveLengthControl( SimWindow parent, Point position, Dimension size,
                                int curValue, int step,
                                String name )
    {
        // The set-event name defaults to the change name plus "Set". A null name leaves both names
        // null, so nothing is published.
        this( parent, position, size, curValue, step, name,
              name == null ? null : name + "Set" );
    }

    /**
     * Конструктор <code>APWaveLengthControl</code>
     *
     * @param parent   родительское окно
     * @param position позиция
     * @param size     размер окна
     * @param curValue текущее значение длины волны
     * @param step     шаг изменения
     * @param choice   имя события, изменяющего значение длины волны
     * @param set      имя события для случая дочтения
     */
    public APWaveLengthControl( SimWindow parent, Point position, Dimension size,
                                int curValue, int step, String choice,
                                String set )
    {
        // The value display defaults to 40 pixels wide.
        this( parent, position, size, curValue, step, choice, set, 40 );
    }

    /**
     * Конструктор <code>APWaveLengthControl</code>
     *
     * @param parent               родительское окно
     * @param position            позиция
     * @param size                размер окна
     * @param curValue            текущее значение длины волны
     * @param step                шаг изменения
     * @param choice              имя события, изменяющего значение длины волны
     * @param set                 имя события для случая дочтения
     * @param textDefaultWidth    ширина окна отображения значения
     */
    public APWaveLengthControl( SimWindow parent, Point position, Dimension size,
                                int curValue, int step, String choice,
                                String set, int textDefaultWidth )
    {
        super( parent, position, size );
        setBkgColor( SimConfig.hostBkgColor );
        m_eventChoiceName = choice;
        m_eventSetName = set;
        // The value display sits at the left with full height.
        output = new SimWindow( this, new Point(), new Dimension(
                                                                 textDefaultWidth, size.height ) );
        new ReliefDecoration( output );
        // The label starts 5 pixels in and is centred vertically. The value is shown with no
        // decimals.
        text = new CompositeTextBlock( output, new Point(5,
                                                        size.height / 2 ),
                                        "\\italic{\\lambda} \\: =",
                                        CUtil.fString( curValue, 0 ), "nm",
                                        CUtil.TA_LEFT | CUtil.TA_MIDDLE );
        // The selector starts 5 pixels right of the display and takes the remaining width. For
        // example, width 300 with the default 40 gives x=45 and width 255.
        control = new APWaveLengthCanvas( this, new Point(textDefaultWidth +
                                                         5, 0 ),
                                         new Dimension(
                                                      size.width -
                                                      ( textDefaultWidth + 5 ),
                                                      size.height ),
                                        curValue, step )
        {
            /**
             * Обновляет отображаемое значение и оповещает об изменении
             */
           public void notifyChange()
           {
               // The display is redrawn before the event is published, so listeners and the screen
               // agree.
               text.setString(CUtil.fString(getValue(), 0));
               output.paintAll();
               output.flushBuffer();
               APWaveLengthControl.this.notifyChange();
           }

           public void notifyLast()
           {
               APWaveLengthControl.this.notifyLast();
            }
        };
    }

    /**
     * Оповещение о дочтении
     */
    public void notifyLast()
    {
        if( m_eventSetName != null )
            publishEvent( m_eventSetName, new Integer( getCurrentValue() ) );
    }

    /**
     * Оповещение об изменении
     */
    public void notifyChange()
    {
        if( m_eventChoiceName != null )
            publishEvent( m_eventChoiceName,
                          new Integer( getCurrentValue() ) );
    }

    /**
     * Устанавливает текущее значение
     * @param value текущее значение длины волны
     */
    public void setStringValue( String value )
    {
        // The text must be an integer. "500.5" or null throws NumberFormatException and nothing is
        // set. After setting, the change event goes out before the final one.
        setCurrentValue( ( new Integer( value ) ).intValue() );
        notifyChange();
        notifyLast();
    }

    /**
     * Устанавливает шаг
     * @param step шаг изменения
     */
    public void setStep( int step )
    {
        control.setStep( step );
    }

    /**
     * Возвращает шаг
     * @return шаг изменения
     */
    public int getStep()
    {
        // The step is truncated to an int, e.g. 2.5 becomes 2.
        return ( int ) control.getStep();
    }

    /**
     * Возвращает текущее значение
     * 
     * @return текущее значение длины волны
     */
    public String getStringValue()
    {
        return "" + getCurrentValue();
    }

    /**
     * Устанавливает текущее значение 
     * 
     * @param curValue текущее значение длины волны
     */
    public void setCurrentValue( int curValue )
    {
        // The display text is updated and flushed before the selector is moved.
        text.setString( CUtil.fString( curValue, 0 ) );
        output.paintAll();
        output.flushBuffer();
        control.setValue( curValue );
    }

    /**
     * Возвращает текущее значение 
     * 
     * @return текущее значение длины волны
     */
    public final int getCurrentValue()
    {
        // Truncated toward zero, so both published events and getStringValue use the whole-number
        // value.
        return ( int ) control.getValue();
    }

    /**
     * Устанавливает (или снимает) возможность редактирования/пользования полем
     * @param enable признак возможности редактирования/пользования полем
     * (true - возможность редактирования/пользования полем считается
     * установленной, false - отменяется)
     */
    public void setEnabled( boolean enable )
    {
        // The outer window is switched before the selector.
        super.setEnabled( enable );
        control.setEnabled( enable );
    }
}
