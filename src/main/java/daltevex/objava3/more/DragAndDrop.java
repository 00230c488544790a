package daltevex.objava3.more;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import daltevex.objava3.EventSubscriber;
import daltevex.objava3.Region;
import daltevex.objava3.SequenceController;
import daltevex.objava3.SimConfig;
import daltevex.objava3.SimObject;

/**
 * Позволяет перетаскивать с помощью мыши заданный SimObject по виртуальному
 * экрану
 */
public class DragAndDrop extends Region implements EventSubscriber, SequenceController
{

    /**
     * Координата x точки начала перетаскивания
     */
    private int m_startX;

    /**
     * Координата y точки начала перетаскивания
     */
    private int m_startY;

    /**
     * Вспомогательная точка для сохранения координат перемещаемого SimObject
     */
    private Point m_lastPoint;

    /**
     * признак перетаскивания
     */
    private boolean m_isDragging = false;

    /**
     * Точечный конвертор
     */
    private PointConvertor m_pointConvertor = new DefPointConvertor();

    /**
     * Имя события, которым оповещается об изменении положения
     */
    private String m_eventName;

    /**
     * Имя события для случая дочтения
     */
    private String m_setEventName;

    /**
     * Ничего не рисует.
     */
    public void paint( Graphics g )
    {
    }

    /**
     * Конструктор DragAndDrop - создает DragAndDrop в границах
     * контейнера parent, назначает ему имена событий event и setEvent.
     * 
     * @param parent  родительский SimObject
     * @param event   имя события, с помощью которого хранится
     * изменяющаяся во времени точка
     * @param setEvent имя события для случая дочтения
     * (отпускание кнопки мыши после перетаскивания).
     */
    public DragAndDrop( SimObject parent, String event, String setEvent )
    {
        // The region is placed at (0,0). Its bounds and hit test come from the parent, so it
        // covers the whole parent.
        super( parent, new Point( 0, 0 ) );
        m_eventName = event;
        m_setEventName = setEvent;

        // Only the change name is subscribed. Points published on the set name do not move the
        // parent.
        if( m_eventName != null )
            subscribe( m_eventName, this );
        
        toBack();
        // The hint text comes from the shared resource bundle under the key "hintDragDrop".
        setHint( SimConfig.res.getString( "hintDragDrop" ) );
    }

    /**
     * Конструктор DragAndDrop - создает DragAndDrop в границах
     * контейнера parent, назначает ему имя события event.
     * 
     * @param parent родительский SimObject
     * @param event  имя события, с помощью которого хранится
     * изменяющаяся во времени точка
     */
    public DragAndDrop( SimObject parent, String event )
    {
        this( parent, event, event == null ? null : event + "Set" );
    }

    /**
     * Обрабатывает событие отпускания кнопки мыши. Вызывает
     * операцию notifyLast.
     * 
     * @param e событие
     */
    public void mouseUp( MouseEvent e )
    {
        // A mouseUp with no mouseDown before it does nothing, so no stray final event is sent.
        if( m_isDragging )
        {
            // The final event carries the last point reached by the drag, before capture is
            // released and the flag cleared.
            notifyLast();
            releaseCapture();
            m_isDragging = false;
        }
    }

    /**
     * Устанавливает точечный конвертор
     * 
     * @param pointConvertor точечный конвертор
     */
    public void setPointConvertor( PointConvertor pointConvertor )
    {
        // A null convertor makes the next drag throw NullPointerException.
        m_pointConvertor = pointConvertor;
    }

    /**
     * Возвращает точечный конвертор
     * 
     * @return точечный конвертор
     */
    public PointConvertor getPointConvertor()
    {
        return m_pointConvertor;
    }

    /**
     * Возвращает признак вхождения точки в границы DragAndDrop.
     * DragAndDrop полагается равным контейнеру вмещающему его.
     * 
     * @param x координата x точки
     * @param y координата y точки
     * @return true, если точка с координатами (x,y) входит в границы
     * DragAndDrop, false - в противном случае
     */
    public boolean contains( int x, int y )
    {
        // Hit testing is delegated entirely to the parent, so any press on the parent starts a
        // drag.
        return getParent().contains( x, y );
    }

    /**
     * Оповестить о дочтении.
     */
    public void notifyLast()
    {
        if( m_setEventName != null )
            publishEvent( m_setEventName, m_lastPoint );
    }

    /**
     * Оповестить об изменении.
     */
    public void notifyChange()
    {
        if( m_eventName != null )
            publishEvent( m_eventName, m_lastPoint, this );
    }

    /**
     * Возвращает точку, относительно которой производится позиционирование
     * DragAndDrop
     * 
     * @return точка, относительно которой производится позиционирование
     * DragAndDrop
     */
    public Point getPoint()
    {
        return getParent().getRefPoint();
    }

    /**
     * Возвращает прямоугольник, ограничивающий DragAndDrop.
     * 
     * @return <code>Rectangle</code> - границы DragAndDrop.
     */
    public Rectangle getRoughRect()
    {
       // The parent must be a Region, or this throws ClassCastException.
       return ((Region) getParent()).getRoughRect();
    }

    /**
     * Обрабатывает событие "нажатие кнопки мыши": начинает перетаскивание,
     * запоминая начальную точку.
     * 
     * @param e событие - нажатие кнопки мыши
     */
    public void mouseDown( MouseEvent e )
    {
        setCapture();
        m_isDragging = true;
        // The press position is kept, and every drag event is measured against it.
        m_startX = e.getX();
        m_startY = e.getY();
        m_lastPoint = getParent().getRefPoint();
        // A change event with the starting point is sent before any movement.
        notifyChange();
    }

    /**
     * Обрабатывает событие, при котором происходит перерисовка
     * с учетом новых координат (трансляция), произошедших
     * в ходе протаскивания мыши с зажатой кнопкой.
     * 
     * @param e событие - протаскивание мыши с зажатой кнопкой
     */
    public void mouseDrag( MouseEvent e )
    {
        SimObject parent = getParent();
        m_lastPoint = parent.getRefPoint();
        // The pointer's offset from the press is applied to the parent's current point. For
        // example, a press at (10,10) and a drag event at (13,8) shift it by (3,-2).
        m_lastPoint.translate( e.getX() - m_startX, e.getY() - m_startY );
        // The convertor may replace the moved point before it is applied. By default a
        // DefPointConvertor is used.
        m_lastPoint = m_pointConvertor.convertPoint( m_lastPoint );
        // The converted point, not the raw one, is both applied to the parent and published.
        parent.setRefPoint( m_lastPoint.x, m_lastPoint.y );
        notifyChange();
    }

    /**
     * Обрабатывает событие, при котором происходит получение новой точки.
     * 
     * @param param точка, которой нужно оповестить
     */
    public void receiveEvent( Object param )
    {
        // The parameter must be a Point. The parent is moved without publishing anything back.
        Point loc = (Point) param;
        getParent().setRefPoint( loc.x, loc.y );
    }

    /**
     * Возвращает курсор в виде руки, показываемый над перетаскиваемым объектом.
     */
    protected Cursor getCursor()
    {
       return Cursor.getPredefinedCursor( Cursor.HAND_CURSOR );
    }
}
