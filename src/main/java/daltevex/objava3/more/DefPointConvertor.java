package daltevex.objava3.more;

import java.awt.Point;

/**
 * Точечный конвертор по умолчанию: точка не меняется.
 */
public class DefPointConvertor implements PointConvertor
{
    public Point convertPoint( Point p )
    {
        return p;
    }
}
