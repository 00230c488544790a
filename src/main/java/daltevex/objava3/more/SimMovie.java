package daltevex.objava3.more;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import daltevex.objava3.SimObject;

/**
 * Предоставляет возможность анимированного вывода файлов картинок
 */
public class SimMovie extends RectRegion
{

    /**
     * Вектор кадров
     */
    private Vector m_frames = new Vector();

    /**
     * Количество кадров
     */
    private int m_framesNumber;

    /**
     * Тип файлов кадров
     */
    private String m_type;

    /**
     * Короткое имя файлов анимации (например, m_shortName = "mime" для файлов
     * анимации вида mime0001.gif, mime0002.gif и т.д.)
     */
    private String m_shortName;

    /**
     * Номер текущего кадра
     */
    private int m_nCurrentFrame;
   

    /**
     * Конструктор <code>SimMovie</code>
     * 
     * @param parent        родительское окно
     * @param position     позиция
     * @param size         размер окна
     * @param type         тип файлов кадров
     * @param fileName     короткое имя файлов анимации
     * @param framesNumber количество кадров
     * @param currentFrame номер текущего кадра
     */
    public SimMovie( SimObject parent, Point position, Rectangle size,
                     String fileName, String type, int framesNumber,
                     int currentFrame )
    {
        this( parent, position, size );
        m_framesNumber = framesNumber;
        m_nCurrentFrame = currentFrame;
        m_type = type;
        m_shortName = fileName;
        // The host container must be an Applet, or the cast throws ClassCastException.
        Applet app = (Applet) getHost().getHostContainer();
        for( int i = 0; i < m_framesNumber; i++ )
        {
            String fullName = m_shortName;
            // The frame number is zero-padded to four digits and starts at 1. For example, i=0
            // gives "mime0001.gif", i=9 gives "mime0010", and i=999 gives "mime1000".
            if( i < 999 )
                fullName += "0";
            if( i < 99 )
                fullName += "0";
            if( i < 9 )
                fullName += "0";
            fullName += ( i + 1 ) + "." + m_type;
           
            // A loaded image is added for every index, so frame order follows file numbering.
            m_frames.addElement( getImage( fullName, app ) );
        }
    }

    /**
     * Конструктор <code>SimMovie</code>
     * 
     * @param parent   родительское <code>SimObject</code>
     * @param position   позиция
     * @param size     размер окна
     */
    public SimMovie( SimObject parent, Point position, Rectangle size )
    {
        super( parent, position, size );
    }

    /**
     * Возвращает количество кадров
     * 
     * @return количество кадров
     */
    public final int getNumberOfFrames()
    {
        return m_frames.size();
    }

    /**
     * Выполняет отображение объекта
     * 
     * @param g графический контекст рисования
     */
    public synchronized void paint( Graphics g )
    {
        // With no frames nothing is drawn, so the current index is not used.
        if( m_frames.size() == 0 )
            return;
        Rectangle r = getRect();
        Image img;
        // The index is not range-checked here, so setFrame must leave it within 0..size-1 before
        // painting.
        img = ( Image ) m_frames.elementAt( m_nCurrentFrame );
        if( img != null )
            g.drawImage( img, r.x, r.y, this );
    }

    /**
     * Удаляет все кадры
     */
    public final void removeAllFrames()
    {
        m_frames.removeAllElements();
        m_nCurrentFrame = 0;
    }

    /**
     * Выводит следующий кадр
     */
    public final synchronized void nextFrame()
    {
        // Отображаем следующий кадр
        m_nCurrentFrame++;
        // Wraps to the first frame after the last one. With no frames the index becomes 0.
        if( m_nCurrentFrame > m_frames.size() - 1 )
            m_nCurrentFrame = 0;
    }

    /**
     * Выводит предыдущий кадр
     */
    public final synchronized void previousFrame()
    {
        m_nCurrentFrame--;
        // Wraps to the last frame before the first one. With no frames the index becomes -1.
        if( m_nCurrentFrame < 0 )
            m_nCurrentFrame = m_frames.size() - 1;
    }

    /**
     * Устанавливает текущий кадр
     * 
     * @param numOfFrame номер кадра
     */
    public final void setFrame( int numOfFrame )
    {
        // Not checked against the frame count.
        m_nCurrentFrame = numOfFrame;
    }

    /**
     * Предназначен для освобождения системных ресурсов, выделенных
     * под данный объект
     */
    public void preDestroy()
    {
        // The frames are cleared before the base class is torn down.
        removeAllFrames();
        System.gc();
        super.preDestroy();
    }

    /**
     * Добавляет изображение в конец списка кадров
     * 
     * @param image изображение
     */
    public final void addFrame( Image image )
    {
        m_frames.addElement( image );
    }
}
