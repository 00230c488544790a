package daltevex.objava3;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import daltevex.controls.CUtil;

/**
 * Регион с текстом, выровненным относительно точки привязки. Выравнивание задаётся битами
 * CUtil.TA_*; без битов по вертикали точка привязки лежит на базовой линии, без битов по
 * горизонтали - у левого края.
 */
public abstract class TextRegion extends Region {

    /**
     * Выравнивание текста (биты CUtil.TA_*).
     */
    private int m_dir;

    public TextRegion(SimObject parent, Point relRefPoint, String s, int dir) {
        super(parent, relRefPoint);
        m_dir = dir;
    }

    /**
     * Подклассы показывают строку s.
     */
    public void setString(String s) {
    }

    /**
     * Рисует содержимое, левый верхний угол которого в (0, 0).
     */
    public abstract void drawContent(Graphics g);

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Расстояние от верхнего края до базовой линии.
     */
    public abstract int getAscent();

    public void paint(Graphics g) {
        Rectangle r = getRoughRect();
        g.translate(r.x, r.y);
        drawContent(g);
        g.translate(-r.x, -r.y);
    }

    /**
     * Прямоугольник содержимого относительно точки привязки.
     */
    public Rectangle getRoughRect() {
        int x = 0;
        int y = -getAscent();
        if ((m_dir & CUtil.TA_RIGHT) != 0) {
            x = -getWidth();
        } else if ((m_dir & CUtil.TA_CENTER) != 0) {
            x = -getWidth() / 2;
        }
        if ((m_dir & CUtil.TA_TOP) != 0) {
            y = 0;
        } else if ((m_dir & CUtil.TA_BOTTOM) != 0) {
            y = -getHeight();
        } else if ((m_dir & CUtil.TA_MIDDLE) != 0) {
            y = -getHeight() / 2;
        }
        return new Rectangle(x, y, getWidth(), getHeight());
    }
}
