package daltevex.objava3;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import daltevex.controls.ImageMagic;

/**
 * Окно: SimObject со своей AWT-панелью и внеэкранным буфером. Регионы окна рисуются в буфер,
 * буфер выводится на панель. События мыши на панели получает самый верхний видимый регион под
 * курсором (или регион, захвативший мышь), в координатах этого региона.
 */
public class SimWindow extends SimObject implements MouseListener, MouseMotionListener {

    private Dimension m_size;

    private Color m_bkgColor;

    private Panel m_panel;

    private Image m_buffer;

    /**
     * Дочерние окна: их панели лежат в панели этого окна.
     */
    private Vector m_windows = new Vector();

    /**
     * Регион, захвативший мышь, или null.
     */
    private Region m_capture;

    private boolean m_isEnabled = true;

    public SimWindow(SimObject parent, Point loc, Dimension size) {
        super(parent, loc);
        m_size = new Dimension(size);
        m_bkgColor = SimConfig.bkgColor;
        if (parent != null) {
            parent.getSimWindow().m_windows.addElement(this);
        }
    }

    public Dimension getSize() {
        return new Dimension(m_size);
    }

    public void setBkgColor(Color c) {
        m_bkgColor = c;
    }

    public Color getBkgColor() {
        return m_bkgColor;
    }

    /**
     * Создаёт панель окна. Подклассы добавляют в неё свой элемент управления.
     */
    public Panel createComponent() {
        Panel panel = new Panel() {
            public void paint(Graphics g) {
                SimWindow.this.paintAll();
                flushBuffer(g);
            }

            public void update(Graphics g) {
                paint(g);
            }

            /**
             * До появления peer картинку создаёт ImageMagic, так что окно может готовить
             * картинки уже в onCreate.
             */
            public Image createImage(int width, int height) {
                Image img = super.createImage(width, height);
                return img != null ? img : ImageMagic.createImage(width, height);
            }
        };
        panel.setLayout(null);
        Point p = getRefPoint();
        if (getParent() != null) {
            Point a = getParent().getAbsRefPoint();
            p.translate(a.x, a.y);
        }
        panel.setBounds(p.x, p.y, m_size.width, m_size.height);
        panel.setBackground(m_bkgColor);
        panel.addMouseListener(this);
        panel.addMouseMotionListener(this);
        return panel;
    }

    public final Panel getComponent() {
        return m_panel;
    }

    /**
     * Создаёт панель, затем дочерние окна (их панели кладутся в панель этого окна), затем
     * вызывает onCreate.
     */
    public void create() {
        m_buffer = ImageMagic.createImage(Math.max(1, m_size.width), Math.max(1, m_size.height));
        m_panel = createComponent();
        for (int i = 0; i < m_windows.size(); i++) {
            SimWindow w = (SimWindow) m_windows.elementAt(i);
            w.create();
            // Как и у регионов, окно, созданное позже, лежит выше (AWT рисует компонент с
            // индексом 0 поверх остальных).
            m_panel.add(w.getComponent(), 0);
        }
        m_panel.setEnabled(m_isEnabled);
        m_panel.setVisible(isVisible());
        onCreate();
    }

    /**
     * Заливает окно цветом фона.
     */
    public void paint(Graphics g) {
        g.setColor(m_bkgColor);
        g.fillRect(0, 0, m_size.width, m_size.height);
    }

    /**
     * Графика буфера окна (null до создания).
     */
    public Graphics getGraphics() {
        return m_buffer == null ? null : m_buffer.getGraphics();
    }

    /**
     * Выводит буфер на панель окна.
     */
    public void flushBuffer() {
        Graphics g = m_panel == null ? null : m_panel.getGraphics();
        if (g != null) {
            flushBuffer(g);
            g.dispose();
        }
    }

    public void flushBuffer(Graphics g) {
        if (m_buffer != null) g.drawImage(m_buffer, 0, 0, this);
    }

    public void setEnabled(boolean enabled) {
        m_isEnabled = enabled;
        if (m_panel != null) m_panel.setEnabled(enabled);
    }

    public boolean isEnabled() {
        return m_isEnabled;
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (m_panel != null) m_panel.setVisible(visible);
    }

    public boolean contains(int x, int y) {
        return x >= 0 && y >= 0 && x < m_size.width && y < m_size.height;
    }

    /**
     * Все события мыши окна получает region, пока не будет вызван releaseCapture.
     */
    public void setCapture(Region region) {
        m_capture = region;
    }

    public void releaseCapture(Region region) {
        if (m_capture == region) m_capture = null;
    }

// ---------------------------------------------------------------
// работа с мышью
// ---------------------------------------------------------------

    /**
     * Самый верхний видимый регион объекта obj, содержащий точку (x, y) в координатах obj.
     * Вложенные регионы лежат над своим родителем.
     */
    private static Region findRegion(SimObject obj, int x, int y) {
        for (int i = obj.m_rgnVector.size() - 1; i >= 0; i--) {
            Region r = (Region) obj.m_rgnVector.elementAt(i);
            if (!r.isVisible()) continue;
            Point rp = r.getRefPoint();
            Region inner = findRegion(r, x - rp.x, y - rp.y);
            if (inner != null) return inner;
            if (r.contains(x - rp.x, y - rp.y)) return r;
        }
        return null;
    }

    /**
     * Объект, которому адресовано событие: захвативший мышь регион, регион под курсором или само
     * окно. События от элементов управления (не от панели) получает окно.
     */
    private SimObject target(MouseEvent e) {
        if (e.getSource() != m_panel) return this;
        if (m_capture != null) return m_capture;
        Region r = findRegion(this, e.getX(), e.getY());
        return r != null ? r : this;
    }

    /**
     * Передаёт событие объекту в его координатах.
     */
    private void dispatch(SimObject obj, MouseEvent e) {
        Point p = obj.getAbsRefPoint();
        e.translatePoint(-p.x, -p.y);
        switch (e.getID()) {
            case MouseEvent.MOUSE_PRESSED:
                obj.mouseDown(e);
                break;
            case MouseEvent.MOUSE_RELEASED:
                obj.mouseUp(e);
                break;
            case MouseEvent.MOUSE_MOVED:
                obj.mouseMove(e);
                break;
            case MouseEvent.MOUSE_DRAGGED:
                obj.mouseDrag(e);
                break;
        }
        e.translatePoint(p.x, p.y);
        // Регион мог сдвинуться или измениться: окно перерисовывается сразу.
        if (obj instanceof Region && e.getID() != MouseEvent.MOUSE_MOVED) {
            paintAll();
            flushBuffer();
        }
    }

    /**
     * Показывает подсказку объекта в строке состояния апплета.
     */
    private void showHint(SimObject obj) {
        HostPanel host = getHost();
        if (host != null && host.getHostContainer() instanceof Applet) {
            ((Applet) host.getHostContainer()).showStatus(obj == null ? "" : obj.getHint());
        }
    }

    public void mousePressed(MouseEvent e) {
        dispatch(target(e), e);
    }

    public void mouseReleased(MouseEvent e) {
        dispatch(target(e), e);
    }

    public void mouseDragged(MouseEvent e) {
        dispatch(target(e), e);
    }

    /**
     * Курсор и подсказка следуют за объектом под указателем.
     */
    public void mouseMoved(MouseEvent e) {
        SimObject obj = target(e);
        if (e.getSource() == m_panel) m_panel.setCursor(obj.getCursor());
        showHint(obj);
        dispatch(obj, e);
    }

    public void mouseEntered(MouseEvent e) {
        showHint(target(e));
    }

    public void mouseExited(MouseEvent e) {
        showHint(null);
    }

    public void mouseClicked(MouseEvent e) {
    }
}
