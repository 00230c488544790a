package daltevex.objava3;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import daltevex.controls.IFactory;
import daltevex.objava3.more.ReliefDecoration;

/**
 * SimObject стоит во главе иерархии "рисуемых" классов
 * Здесь реализованы функции создания региона,
 * графического вывода и обработки событий от мыши.
 */
public abstract class SimObject implements ImageObserver, SimConstants, Controllable {
// ---------------------------------------------------------------------------
// поля
// ---------------------------------------------------------------------------

    /**
     * Текст, выводящийся при наведении курсора на объект.
     */
    private String m_strHint;

    private PopupMenu popupMenu = null;

    /**
     * Ссылка на родительский объект.
     */
    private SimObject m_parent;

    /**
     * "Поверхность" на которой зарисовываются все вложенные объекты.
     */
    private SimWindow m_simWindow;

    /**
     * Вектор с регионами, содержащимися в данном объекте.
     */
    Vector m_rgnVector;

    /**
     * Точка привязки относительно точки родителя.
     */
    private int m_x;
    private int m_y;
    private String m_name;
    protected boolean m_isCreated = false;
    private boolean m_isVisible = true;
    HostPanel m_host;


// ---------------------------------------------------------------------------
// Методы
// ---------------------------------------------------------------------------

    public SimObject(SimObject parent, Point relRefPoint) {
        m_strHint = "";
        m_parent = parent;
        m_x = relRefPoint.x;
        m_y = relRefPoint.y;

        m_rgnVector = new Vector();

        // окно само является своей поверхностью рисования,
        // остальные объекты берут её у родителя
        if (this instanceof SimWindow) {
            m_simWindow = (SimWindow) this;
        } else {
            // Every object except a SimWindow must have a non-null parent, or this throws.
            m_simWindow = m_parent.getSimWindow();
        }

        // A window with a null parent gets no host, and the event and name methods need one.
        if (parent != null) {
            m_host = parent.getHost();
        }
    }

    /**
     * Возвращает родительский <code>SimWindow</code>.
     */
    public final SimWindow getSimWindow() {
        return m_simWindow;
    }

    /**
     * Создание данного региона.
     */
    public abstract void create();

    /**
     * Вызывается перед удалением объекта: сбрасывает признак создания,
     * передаёт вызов вложенным регионам и снимает регистрацию имени.
     */
    public void preDestroy() {
        // The flag is cleared first, so events published while regions tear down are dropped by
        // publishEvent.
        m_isCreated = false;
        for (int i = 0; i < m_rgnVector.size(); i++)
            ((Region) m_rgnVector.elementAt(i)).preDestroy();
        if (m_name != null && !m_name.equals("")) {
            m_host.removeControllable(m_name);
        }
    }

    /**
     * Определяет, находится ли точка, заданная координатами переданными с помощью аргументов
     * в области занимаемой объектом.
     */
    public abstract boolean contains(int x, int y);

    /**
     * Перемещает заданный регион в самый низ стека регионов.
     */
    public void toBack(Region region) {
        // Regions are painted in vector order, so index 0 is drawn first and sits at the bottom.
        // Nothing happens if the region is absent.
        if (m_rgnVector.removeElement(region))
            m_rgnVector.insertElementAt(region, 0);
    }


    /**
     * Рисует данный объект.
     */
    public abstract void paint(Graphics g);

    /**
     * Возвращает выбранный регион на самый верх стека регионов.
     */
    public void toFront(Region rgn) {
        if (m_rgnVector.removeElement(rgn))
            m_rgnVector.addElement(rgn);
    }

    /**
     * Добавляет регион r в m_rgnVector, если его там ещё нет.
     */
    public final void addRegion(Region r) {
        // A region is never held twice.
        if (!m_rgnVector.contains(r)) m_rgnVector.addElement(r);
    }

    /**
     * Удаляет заданный регион из m_rgnVector.
     */
    public final void removeRegion(Region region) {
        m_rgnVector.removeElement(region);
    }

    /**
     * Возвращает текущий <code>HostPanel</code>
     */
    public final HostPanel getHost() {
        return m_host;
    }

// ---------------------------------------------------------------
// методы управления взаимоотнощениями между публикатором
// и подписчиком
// ---------------------------------------------------------------

    /**
     * Связывает публикатора с подписчиком по заданному событию.
     */
    public final void subscribe(String event, EventSubscriber subscriber) {
        getEventPublisher().addSubscriber(event, subscriber);
    }

    /**
     * Удаление подписчика.
     */
    public final void unsubscribe(String event, EventSubscriber subscriber) {
        getEventPublisher().removeSubscriber(event, subscriber);
    }

    /**
     * Публикация события.
     */
    public final void publishEvent(String event, Object data) {
        publishEvent(event, data, null);
    }

    /**
     * Публикация события.
     */
    public void publishEvent(String event, Object arg, EventSubscriber subscriber) {
        // Events published before onCreate, or after preDestroy, are silently dropped.
        if (isCreated()) {
            getEventPublisher().publishEvent(event, arg, subscriber);
        }
    }


    /**
     * Возвращает точку привязки относительно точки родителя.
     */
    public final Point getRefPoint() {
        return new Point(m_x, m_y);
    }

    /**
     * Устанавливает точку привязки относительно точки родителя.
     */
    public void setRefPoint(int x, int y) {
        m_x = x;
        m_y = y;
    }

    /**
     * Возвращает точку привязки относительно левого верхнего угла <code>SimWindow</code>-а.
     */
    public final Point getAbsRefPoint() {
        Point absRefPoint = new Point();
        SimObject current = this;
        // Sums reference points up the parent chain, excluding the window's own. For example, a
        // region at (5,5) inside an object at (10,20) gives (15,25). The chain must reach the
        // window.
        while (!current.equals(getSimWindow())) {
            Point relRefPoint = current.getRefPoint();
            absRefPoint.translate(relRefPoint.x, relRefPoint.y);
            current = current.getParent();
        }
        return absRefPoint;
    }

    /**
     * Получение ссылки на родительский объект.
     *
     * @return Родительский объект.
     */
    public final SimObject getParent() {
        return m_parent;
    }

    public EventPublisher getEventPublisher() {
        return m_host.getEventPublisher();
    }

// ---------------------------------------------------------------
// методы работы с ресурсами
// ---------------------------------------------------------------

    /**
     * Загружает изображение из ресурсов класса, а при неудаче — с codebase апплета.
     */
    public final Image getImage(String filename, Object container) {
        // Backslashes are turned into slashes for resource lookup.
        filename = filename.replace('\\', '/');

        Image im = null;
        InputStream is = null;

        Toolkit toolkit = Toolkit.getDefaultToolkit();

        // загрузка из ресурсов класса
        try {
            is = new BufferedInputStream(container.getClass().getResourceAsStream(filename), 8);
            // Read to the end: available() may report only part of the resource.
            ByteArrayOutputStream imageBytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) != -1; )
                imageBytes.write(buf, 0, n);
            is.close();
            im = toolkit.createImage(imageBytes.toByteArray());
            MediaTracker tracker = new MediaTracker((Component) getHost().getHostContainer());
            tracker.addImage(im, 0);
            try {
                // Blocks until the image is loaded. An interrupt is ignored and the image is
                // returned anyway.
                tracker.waitForAll();
            } catch (InterruptedException e) {
            }
            return im;
        } catch (Exception e) {}

        // загрузка по адресу относительно codebase апплета
        StringTokenizer t = new StringTokenizer(container.getClass().getName(), ".");
        int count = t.countTokens();
        String path = "";
        for (int i = 0; i < count - 1; i++)
            path += t.nextElement() + "/";
        filename = path + filename;
        try {
            // This path needs the host container to be an Applet; otherwise it returns null.
            Applet a = (Applet) getHost().getHostContainer();
            im = a.getImage(new URL(a.getCodeBase(), filename));
            MediaTracker tracker = new MediaTracker(a);
            tracker.addImage(im, 0);
            try {
                tracker.waitForAll();
            } catch (InterruptedException e) {}
            return im;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Возвращает фабрику.
     */
    public final IFactory getFactory() {
        return SimConfig.factory;
    }


// ---------------------------------------------------------------
// работа с мышью
// ---------------------------------------------------------------

    protected void mouseDown(MouseEvent me) {
        ;
    }

    protected void mouseUp(MouseEvent me) {
        // The popup opens only on the platform's popup trigger at mouse-up. The event point is
        // shifted by this object's absolute position before showing.
        if (popupMenu != null && me.isPopupTrigger()) {
            Point pt = getAbsRefPoint();
            pt.translate(me.getX(), me.getY());
            getSimWindow().getComponent().requestFocus();
            popupMenu.show((Component) me.getSource(), pt.x, pt.y);
        }
    }

    protected void mouseMove(MouseEvent me) {
        ;
    }

    protected void mouseDrag(MouseEvent me) {
        ;
    }

// ---------------------------------------------------------------------------
    public final void setName(String name) {
        // The old name is unregistered before the new one is registered. A null or empty name is
        // never registered.
        if (m_name != null && !m_name.equals("")) {
            m_host.removeControllable(m_name);
        }
        if (name != null && !name.equals("")) {
            m_host.addControllable(name, this);
        }
        m_name = name;
    }

    public final String getName() {
        return m_name;
    }

    public boolean isEnabled() {
        return true;
    }

    public void setVisible(boolean visible) {
        m_isVisible = visible;
    }

    public final boolean isVisible() {
        return m_isVisible;
    }

    public void onCreate() {
        if (m_name != null && !m_name.equals("")) {
            // Registers the name only if setName has not already done so.
            if (m_host.getControllable(m_name) == null) {
                m_host.addControllable(m_name, this);
            }
        }
        // A copy is walked, since toFront reorders m_rgnVector.
        Vector regions = (Vector) m_rgnVector.clone();
        for (int i = 0; i < regions.size(); i++) {
            Region r = (Region) regions.elementAt(i);
            // Relief decorations are moved above the other regions before the regions are created.
            if (r instanceof ReliefDecoration) r.toFront();
        }
        for (int i = 0; i < m_rgnVector.size(); i++) {
            ((Region) m_rgnVector.elementAt(i)).onCreate();
        }
        // Set last, so events published during the regions' onCreate are dropped.
        m_isCreated = true;
    }

    public void removePopupMenu() {
        popupMenu = null;
    }

    /**
     * Считывает состояние объекта в виде строки.
     */
    public String getStringValue() {
        return getHint();
    }

    /**
     * Устанавливает состояние объекта в виде строки.
     */
    public void setStringValue(String s) {
        setHint(s);
    }

    public void setEnabled(boolean b) {
        ;
    }

    public void addPopupMenu(PopupMenu menu) {
        popupMenu = menu;
    }

    /**
     * Устанавливает строку подсказки
     */
    public void setHint(String hint) {
        m_strHint = hint;
    }

    /** Возвращает строку подсказки.
     *
     */
    public final String getHint() {
        return m_strHint;
    }

    public void paintAll() {
        Graphics g = getGraphics();
        paintAll(g);
        if (g != null) g.dispose();
    }

    /**
     * Рисует объект и все его видимые регионы.
     */
    public final void paintAll(Graphics g) {
        if (g == null) return;
        paint(g);
        // Visible regions are painted after the object, in vector order. Each is translated to its
        // reference point, and the translation is undone afterwards.
        for (int i = 0; i < m_rgnVector.size(); i++) {
            SimObject curr = (Region) m_rgnVector.elementAt(i);
            if (curr.isVisible()) {
                Point rp = curr.getRefPoint();
                g.translate(rp.x, rp.y);
                curr.paintAll(g);
                g.translate(-rp.x, -rp.y);
            }
        }
    }

    public Graphics getGraphics() {
        // The window's graphics are shifted to this object's absolute origin; null is passed
        // through.
        Graphics g = m_simWindow.getGraphics();
        Point rp = getAbsRefPoint();
        if (g != null)
            g.translate(rp.x, rp.y);
        return g;
    }

    /**
     * Возвращает Cursor.Default
     */
    protected Cursor getCursor() {
        return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }

    public boolean isCreated() {
        return m_isCreated;
    }

    /**
     * Called automatically when an image that was previously requested
     * using either the <i>getImage</i> or <i>createImage</i>
     * variant methods of the <i>ImageObserver</i> interface
     * has more of its pixels available.
     * После полной загрузки картинки окно перерисовывается.
     */
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
        // Returning false stops further updates on abort or error. A fully loaded image repaints
        // and flushes the whole window; returning true keeps updates coming.
        if ((infoflags & (ImageObserver.ABORT | ImageObserver.ERROR)) != 0)
            return false;
        if ((infoflags & ImageObserver.ALLBITS) != 0) {
            SimWindow window = getSimWindow();
            window.paintAll();
            window.flushBuffer();
            return false;
        }
        return true;
    }
}
