package daltevex.objava3.physics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Видимый спектр 380..760 нм.
 */
public class Spectrum
{
    private final static double MIN = 380.0, MAX = 760.0;

    /**
     * Рисует спектр поперёк прямоугольника: каждый столбец цветом своей длины волны. При
     * violetLeft фиолетовый край слева, иначе справа.
     */
    public static void drawHorz( Graphics g, Rectangle r, boolean violetLeft )
    {
        for( int x = 0; x < r.width; x++ )
        {
            double nm = MIN + ( MAX - MIN ) * ( x + 0.5 ) / r.width;
            g.setColor( colorOf( violetLeft ? nm : MAX + MIN - nm ) );
            g.drawLine( r.x + x, r.y, r.x + x, r.y + r.height - 1 );
        }
    }

    /**
     * Цвет света с длиной волны nm (кусочно-линейное приближение, яркость спадает к краям
     * видимой области).
     */
    private static Color colorOf( double nm )
    {
        double r, g, b;
        if( nm < 440 )
        {
            r = ( 440 - nm ) / ( 440 - 380 ); g = 0; b = 1;
        }
        else if( nm < 490 )
        {
            r = 0; g = ( nm - 440 ) / ( 490 - 440 ); b = 1;
        }
        else if( nm < 510 )
        {
            r = 0; g = 1; b = ( 510 - nm ) / ( 510 - 490 );
        }
        else if( nm < 580 )
        {
            r = ( nm - 510 ) / ( 580 - 510 ); g = 1; b = 0;
        }
        else if( nm < 645 )
        {
            r = 1; g = ( 645 - nm ) / ( 645 - 580 ); b = 0;
        }
        else
        {
            r = 1; g = 0; b = 0;
        }
        double k = 1;
        if( nm < 420 )
            k = 0.3 + 0.7 * ( nm - 380 ) / ( 420 - 380 );
        else if( nm > 700 )
            k = 0.3 + 0.7 * ( 780 - nm ) / ( 780 - 700 );
        return new Color( ( float ) ( r * k ), ( float ) ( g * k ), ( float ) ( b * k ) );
    }
}
