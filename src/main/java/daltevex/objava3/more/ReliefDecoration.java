package daltevex.objava3.more;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import daltevex.objava3.Region;
import daltevex.objava3.SimObject;
import daltevex.objava3.SimWindow;

/**
 * Рамка (рельеф фабрики) вокруг родителя: окна целиком или прямоугольника родительского региона.
 */
public class ReliefDecoration extends Region
{
    public ReliefDecoration( SimObject parent )
    {
        super( parent, new Point( 0, 0 ) );
    }

    public Rectangle getRoughRect()
    {
        SimObject parent = getParent();
        if( parent instanceof SimWindow )
            return new Rectangle( ( ( SimWindow ) parent ).getSize() );
        return ( ( Region ) parent ).getRoughRect();
    }

    public void paint( Graphics g )
    {
        Rectangle r = getRoughRect();
        getFactory().drawRelief( g, r.x, r.y, r.width, r.height, null, this );
    }

    /**
     * Рамка лежит поверх прочих регионов (SimObject.onCreate), поэтому мышь она не перехватывает.
     */
    public boolean contains( int x, int y )
    {
        return false;
    }
}
