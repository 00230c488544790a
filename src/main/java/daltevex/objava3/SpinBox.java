package daltevex.objava3;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import daltevex.controls.ISpinbox;

/**
 * Реализация SimObject, управляющего спинбоксом
 */
public class SpinBox extends SimWindow implements EventSubscriber, ActionListener, SequenceController

{
    /**
     * Спинбокс
     */
    protected ISpinbox m_spb;

    /**
     * Имя события, с которым связан спинбокс
     */
    private String m_eventName;

    /**
     * Имя события для случая дочтения
     */
    private String m_setEventName;

    /**
     * Устанавливает диапазон поля спинбокса
     * @param min минимальное значение диапазона
     * @param max максимальное значение диапазона
     * @see ISpinbox
     */
    public void setRange( double min, double max )
    {
        m_spb.setRange( min, max );
    }

    /**
     * {@inheritDoc}
     * <p/>
     * используется для оповещения о выборе
     */
    public void receiveEvent( Object param )
    {
        // The parameter must be a Double. Any other type throws ClassCastException and null throws
        // NullPointerException. This method only sets the value and publishes nothing itself.
        setValue( ( ( Double ) param ).doubleValue() );
    }

    /**
     * Возвращает минимальное значение индикатора.
     *
     * @return минимальное значение индикатора
     */
    public double getMinValue()
    {
        return m_spb.getMinValue();
    }

    /**
     * Устанавливает минимальное значение, допустимое на индикаторе.
     *
     * @param minValue минимальное значение
     *
     */
    public void setMinValue( double minValue )
    {
        m_spb.setMinValue( minValue );
    }

    /**
     * Возвращает текущее значение индикатора.
     *
     * @return текущее значение индикатора
     */
    public double getValue()
    {
        return m_spb.getValue();
    }

    /**
     * Устанавливает текущее значение индикатора.
     *
     * @param value текущее значение индикатора
     */
    public void setValue( double value )
    {
        m_spb.setValue( value );
    }

    /**
     * Конструктор <code>SpinBox</code>
     *
     * @param host     родительский <code>SimWindow</code>
     * @param position позиция левого верхнего угла
     * @param size     размер окна
     * @param minValue минимальное значение индикатора
     * @param maxValue максимальное значение индикатора
     * @param curValue текущее значение индикатора
     * @param step     шаг прокрутки
     * @param event    имя события
     * @param setEvent имя события для случая дочтения
     * @param accuracy параметр, передаваемый фабрике при создании спинбокса
     */
    public SpinBox( SimWindow host, Point position, Dimension size,
                    double minValue, double maxValue,
                    double curValue, double step, String event, String setEvent, int accuracy )
    {
        super( host, position, size );
        m_eventName = event;
        m_setEventName = setEvent;
        // Both names are subscribed, so a value published on either event from elsewhere moves the
        // spinbox.
        if( m_eventName != null )
            subscribe( m_eventName, this );
        if( m_setEventName != null )
            subscribe( m_setEventName, this );
        // The `accuracy` argument is passed straight to the factory and is not used here.
        m_spb = getFactory().createSpinbox( curValue, minValue, maxValue, step, accuracy );
        m_spb.setBounds( 0, 0, getSize().width, getSize().height );
        m_spb.addActionListener( this );
        // The spinbox's AWT component must be a Container, or the cast throws ClassCastException.
        // The mouse listener goes on each child, because AWT delivers mouse events to the
        // innermost component. Only children present at this point are covered.
        Container c = (Container) m_spb.getAWTComponent();
        for( int i = 0; i < c.getComponentCount(); i++ )
            c.getComponent( i ).addMouseListener( this );
    }

    /**
     * Конструктор <code>SpinBox</code>
     *
     * @param host     родительский <code>SimWindow</code>
     * @param position позиция левого верхнего угла
     * @param size     размер окна
     * @param minValue минимальное значение индикатора
     * @param maxValue максимальное значение индикатора
     * @param curValue текущее значение индикатора
     * @param step     шаг прокрутки
     * @param event    имя события
     * @param accuracy параметр, передаваемый фабрике при создании спинбокса
     */
    public SpinBox( SimWindow host, Point position, Dimension size,
                    double minValue, double maxValue,
                    double curValue, double step, String event, int accuracy )
    {
        // The set-event name defaults to the change name plus "Set". A null event name leaves both
        // names null.
        this( host, position, size, minValue, maxValue, curValue, step,
              event, event == null ? null : event + "Set", accuracy );
    }

    /**
     * Оповещение о дочтении
     */
    public void notifyLast()
    {
        // Unlike a text field, the final notification publishes on both names: first the change
        // event, then the set event, both carrying the same value.
        if( m_eventName != null )
            publishEvent( m_eventName, new Double( getValue() ) );
        if( m_setEventName != null )
            publishEvent( m_setEventName, new Double( getValue() ) );
    }

    /**
     * Оповещение об изменении
     */
    public void notifyChange()
    {
        if( m_eventName != null )
            publishEvent( m_eventName, new Double( getValue() ) );
    }

    /**
     * Обрабатывает событие: с идентификатором 0 - дочтение, иначе - изменение
     * 
     * @param e событие
     */
    public void actionPerformed( ActionEvent e )
    {
        // An action ID of 0 marks the final step of the user's action. Any other ID is treated as
        // an intermediate change.
        if( e.getID() == 0 )
        {
            notifyLast();
            return;
        }
        else
        {
            notifyChange();
            return;
        }
    }

    /**
     * Устанавливает цвет выделения
     *
     * @param c цвет выделения
     */
    public void setSelectionColor( Color c )
    {
        m_spb.setSelectionColor( c );
    }

    /**
     * Возвращает цвет выделения
     *
     * @return цвет выделения
     */
    public Color getSelectionColor()
    {
        return m_spb.getSelectionColor();
    }

    /**
     * Возвращает максимальное значение
     *
     * @return максимальное значение
     */
    public double getMaxValue()
    {
        return m_spb.getMaxValue();
    }

    /**
     * Устанавливает максимальное значение
     *
     * @param max максимальное значение
     */
    public void setMaxValue( double max )
    {
        m_spb.setMaxValue( max );
    }

    /**
     * Устанавливает текущее значение
     *
     * @param value текущее значение
     *
     */
    public void setStringValue( String value )
    {
        // Text that is not a number throws NumberFormatException, and null throws
        // NullPointerException. In either case no value is set and no event is sent.
        setValue( new Double( value ).doubleValue() );
        notifyChange();
        notifyLast();
    }

    /**
     * Возвращает текущее значение
     *
     * @return текущее значение
     */
    public String getStringValue()
    {
        // Uses Double's text form, so a whole value 5 comes back as "5.0".
        return "" + getValue();
    }

    /**
     * Создает компонент
     * 
     * @return компонент
     */
    public Panel createComponent()
    {
        Panel panel = super.createComponent();
        panel.add( m_spb.getAWTComponent() );

        return panel;
    }
    
    /**
     * Устанавливает активность спинбокса
     * @param b активность спинбокса (true - активность включена, false -
     * активность отключена)
     */
    public void setEnabled( boolean b )
    {
        m_spb.setEnabled( b );
        // The inner spinbox is disabled before the window itself.
        super.setEnabled( b );
    }
}
