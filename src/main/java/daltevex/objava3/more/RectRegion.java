/*
 * Gives a region a fixed rectangle, relative to its reference point, as its bounds and mouse hit
 * area; Region.contains tests points against it.
 */
package daltevex.objava3.more;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import daltevex.objava3.Region;
import daltevex.objava3.SimObject;

/**
 * Прямоугольный регион. Прямоугольник задаётся относительно точки привязки; сам регион ничего не
 * рисует.
 */
public class RectRegion extends Region
{
    private Rectangle m_rect;

    public RectRegion( SimObject parent, Point ref, Rectangle r )
    {
        super( parent, ref );
        // The copy keeps later changes to the caller's rectangle from moving the region.
        m_rect = new Rectangle( r );
    }

    public Rectangle getRect()
    {
        // Callers get a copy and cannot change the region's bounds.
        return new Rectangle( m_rect );
    }

    public Rectangle getRoughRect()
    {
        return getRect();
    }

    public void paint( Graphics g )
    {
    }
}
