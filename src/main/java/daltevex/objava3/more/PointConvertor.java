package daltevex.objava3.more;

import java.awt.Point;

/**
 * Преобразует точку, в которую DragAndDrop переносит объект (например, ограничивает её).
 */
public interface PointConvertor
{
    public Point convertPoint( Point p );
}
