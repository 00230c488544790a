package daltevex.objava3;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import daltevex.controls.ITextField;
import daltevex.controls.InputVerifier;

/**
 * Реализация SimObject, управляющего текстовым полем
 */
public class SimTextField extends SimWindow implements ActionListener, TextListener, SequenceController
{

    /**
     * Возвращает эхо-символ
     *
     * @return эхо-символ
     */
    public char getEchoChar()
    {
        // Delegates to the wrapped field; no state is kept in this class.
        return m_tf.getEchoChar();
    }

    /**
     * Запрашивает фокус у текстового поля
     */
    public void requestFocus()
    {
        m_tf.requestFocus();
    }

    /**
     * Устанавливает эхо-символ
     *
     * @param echoChar эхо-символ
     */
    public void setEchoChar(char echoChar)
    {
        m_tf.setEchoChar(echoChar);
    }

    /**
     * Возвращает значение признака эхо-символа
     *
     * @return значение признака эхо-символа
     */
    public boolean echoCharIsSet()
    {
        return m_tf.echoCharIsSet();
    }

    /**
     * Текстовое поле
     */
    protected ITextField m_tf;

    /**
     * Имя события, с которым связано текстовое поле
     */
    private String m_eventName;

    /**
     * Имя события для случая дочтения (нажатия Enter)
     */
    private String m_setEventName;

    /**
     * Конструктор <code>SimTextField</code>
     *
     * @param host        родительский <code>SimWindow</code>
     * @param position    позиция левого верхнего угла поля относительно левого
     *                    верхнего угла родительского окна
     * @param size        размер окна
     * @param name        текст, выводимый в текстовом поле
     * @param event       имя события, с помощью которого хранится введенный в
     *                    поле текст
     * @param setEvent    имя события для случая дочтения (нажатия enter)
     */
    public SimTextField(SimWindow host, Point position, Dimension size,
                        String name, String event, String setEvent)
    {
        super(host, position, size);
        m_eventName = event;
        m_setEventName = setEvent;
        // The field is built by the window's factory, and `name` becomes its initial text.
        m_tf = getFactory().createTextField(name);
        // The field fills the whole window, starting at the window's own origin.
        m_tf.setBounds( 0, 0, getSize().width, getSize().height );
        // Enter in the field reaches actionPerformed, which publishes only the set event.
        m_tf.addActionListener(this);
        // Every text edit reaches textValueChanged, so the change event is published on each
        // keystroke, not only on Enter.
        m_tf.addTextListener(this);
        // Mouse events from the field are passed to this window's own mouse handling.
        m_tf.addMouseListener( this );
    }

    /**
     * Конструктор <code>SimTextField</code>
     *
     * @param host     родительский <code>SimWindow</code>
     * @param position позиция левого верхнего угла поля относительно левого
     *                 верхнего угла родительского окна
     * @param size     размер окна
     * @param name     текст, выводимый в текстовом поле
     * @param event    имя события, с помощью которого хранится введенный в
     *                 поле текст
     */
    public SimTextField(SimWindow host, Point position, Dimension size,
                        String name, String event)
    {
        // The set-event name defaults to the change name plus "Set", e.g. "speed" gives
        // "speedSet". A null event name leaves both names null, so nothing is ever published.
        this(host, position, size, name, event,
             event == null ? null : event + "Set");
    }

    /**
     * Включает режим редактирования текста
     */
    public void setEditable()
    {
        m_tf.setEditable(true);
    }

    /**
     * Оповещение о дочтении
     */
    public void notifyLast()
    {
        // With no set-event name, Enter and setStringValue publish nothing final.
        if (m_setEventName != null)
        {
            publishEvent(m_setEventName, m_tf.getText());            
        }
    }

    /**
     * Оповещение об изменении
     */
    public void notifyChange()
    {
        if (m_eventName != null)
        {
            publishEvent(m_eventName, m_tf.getText());
        }
    }

    /**
     * Обрабатывает нажатие клавиши Enter
     *
     * @param e событие
     */
    public void actionPerformed(ActionEvent e)
    {
        notifyLast();
    }

    /**
     * Устанавливает цвет выделения
     *
     * @param c цвет выделения
     */
    public void setSelectionColor(Color c)
    {
        m_tf.setSelectionColor(c);
    }

    /**
     * Возвращает цвет выделения
     *
     * @return цвет выделения
     */
    public Color getSelectionColor()
    {
        return m_tf.getSelectionColor();
    }

    /**
     * Устанавливает новое значение поля
     *
     * @param value новое значение поля
     */
    public void setStringValue(String value)
    {
        // The text is stored first so that both events carry the new value, and the change event
        // always goes out before the final one.
        setText(value);
        notifyChange();
        notifyLast();
    }

    /**
     * Возвращает значение поля
     *
     * @return значение поля
     */
    public String getStringValue()
    {
        return getText();
    }

    /**
     * Возвращает признак поля редактирования: только для чтения или для
     * редактирования
     *
     * @return признак поля редактирования (true - редактируемое поле, false -
     *         поле только для чтения)
     */
    public boolean isEditable()
    {
        return m_tf.isEditable();
    }

    /**
     * Устанавливает InputVerifier для проверки содержимого текстового поля
     *
     * @param iv проверяющий верификатор
     */
    public void setInputVerifier( InputVerifier iv )
    {
        m_tf.setInputVerifier( iv );
    }

    /**
     * Возвращает InputVerifier для проверки содержимого текстового поля
     * @return проверяющий верификатор
     */
    public InputVerifier getInputVerifier()
    {
        return m_tf.getInputVerifier();
    }

    /**
     * Создает компонент
     * 
     * @return компонент
     */
    public Panel createComponent()
    {
        Panel panel = super.createComponent();
        // The field's AWT component is added to the panel here, so it is not shown until this
        // window's component is created.
        panel.add( m_tf.getAWTComponent() );

        return panel;
    }

    /**
     * Вызывается после изменения содержимого текстового поля
     *
     * @param e событие
     */
    public void textValueChanged(TextEvent e)
    {
        notifyChange();
    }

    /**
     * Устанавливает активность текстового поля
     *
     * @param enabled активность текстового поля
     */
    public void setEnabled(boolean enabled)
    {
        // The field and the window are disabled together, so the field cannot take input while the
        // window is off.
        m_tf.setEnabled( enabled );
        super.setEnabled( enabled );
    }
    /**
     * Возвращает признак наличия фокуса у текстового поля
     *
     * @return признак наличия фокуса у текстового поля
     */
    public boolean isFocused()
    {
        return m_tf.isFocused();
    }

    /**
     * Устанавливает текст в поле
     * @param text текст для вывода в поле
     */
    public void setText( String text )
    {
        m_tf.setText( text );
    }

    /**
     * Возвращает текст из поля
     * 
     * @return текст из поля
     */
    public final String getText()
    {
        // Final, so setStringValue and getStringValue always read the field's own text.
        return m_tf.getText();
    }
}
