/*
 * Root window of a simulation applet. It keeps controls in a table keyed by id, owns the event
 * publisher they share and the RSR state switch, and reads each control's initial state from
 * applet parameters. Controls must be registered with addControllable before onCreate runs, since
 * onCreate only visits ids already in the table. printState does the reverse: it writes an applet
 * tag whose parameters would recreate the current state. The transition hooks are empty here, and
 * the stop-to-reset and end-to-reset paths are routed to runToReset.
 */
package daltevex.objava3;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;

import daltevex.objava3.more.ReliefDecoration;

public class HostPanel extends SimWindow implements RSRTransitions {

    private Hashtable m_controllable; // <String id, Controllable>

    private HostContainer m_container; // хост апплет

    private EventPublisher m_eventPublisher; // издатель сообщений

    public RSRSwitch m_switch; // переключатель состояний модели

    /**
     * Reset reached from the end state reuses the run-to-reset hook, so a subclass overrides only
     * runToReset.
     */
    public void endToReset() {
        runToReset();
    }

    /**
     * Стандартное создание контролов.
     */
    public void onCreate()
    {
        super.onCreate();

        // Hashtable key order is unspecified, so controls are initialised in no particular order.
        Enumeration controllableIDs = m_controllable.keys();

        while (controllableIDs.hasMoreElements())  // перебор всех контроллов
        {
            String controllableID = (String) controllableIDs.nextElement();
            Controllable controllable = getControllable(controllableID);

            // PARAM присваивание начальных значений переменным
            String initValue = getParameter(controllableID + ".value"); // PARAM

            // PARAM присваивание начальной enabled
            String initEnabled = getParameter(controllableID + ".enabled"); // PARAM

            // PARAM присваивание начальной visible
            String initVisible = getParameter(controllableID + ".visible"); // PARAM

            if (initValue != null) {
                // актуализирует контроллы
                controllable.setStringValue(initValue);
            }

            if (initEnabled != null) {
                // выравнивается начальное состояние контроллов
                controllable.setEnabled(new Boolean(initEnabled).booleanValue());
            }

            if (initVisible != null) {
                // выравнивается начальный вид контроллов
                controllable.setVisible(new Boolean(initVisible).booleanValue());
            }
        }
    }

    public HostPanel(HostContainer container, Dimension size) {
        // создаем хост окно
        super(null, new Point(), size);

        // рисуем рамку, если задан цвет рамки
        Color borderColor = getFactory().getBorderColor();

        if (borderColor != null) {
            new ReliefDecoration(this) {
                public void paint(Graphics g) {
                    // аргументы - координаты левого верхнего угла, ширина и высота
                    Rectangle r = getRoughRect();
                    g.setColor(borderColor);
                    g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
                }
            };
        }

        // фон окна
        setBkgColor(SimConfig.hostBkgColor);

        m_host = this;

        m_controllable = new Hashtable(); // <String id, Controllable>

        m_container = container; // хост апплет-контейнер

        // The publisher must exist before the switch is created, because the switch receives it.
        m_eventPublisher = new EventPublisher(); // обработчик управляющих событий

        // создаем переключатель состояний хост окна
        m_switch = new RSRSwitch(this, m_eventPublisher);
    }

    // реализация интерфейса RSRTransitions

    public void runToStop() {
    }

    public final HostContainer getHostContainer() {
        // returns host container (applet)
        return m_container;
    }

    public void onModeChange(int mode) {
    }

    public void runToReset() {
    }

    public void stopToRun() {
    }

    public void resetToRun() {
    }

    protected final Controllable getControllable(String id) {
        return (Controllable) m_controllable.get(id);
    }

    public EventPublisher getEventPublisher() {
        return m_eventPublisher;
    }

    public String getParameter(String parameterName) {
        // The host container must be an Applet, otherwise this cast throws ClassCastException.
        return ((Applet) getHostContainer()).getParameter(parameterName);
    }

    /**
     * Shares the run-to-reset hook, like endToReset.
     */
    public void stopToReset() {
        runToReset();
    }

    public void runToEnd() {
    }

    public void endToRun() {
    }

    /**
     * Печатает в консоль HTML представление содержимого хоста
     */
    public final void printState() {
        System.out.println("<html>");

        System.out.println("<body>");

        System.out.println("<applet code=\"" + getHostContainer().getClass().getName() + "\"");

        System.out.println("width=\"" + getSize().width + "\"");

        System.out.println("height=\"" + getSize().height + "\">");

        Enumeration controllableIDs = m_controllable.keys();

        while (controllableIDs.hasMoreElements()) {
            String id = (String) controllableIDs.nextElement();

            Controllable controllable = (Controllable) m_controllable.get(id);

            // Parameter names follow the id.visible, id.enabled and id.value pattern that onCreate
            // reads, so the printed tag restores the current state when used as applet markup.
            String param = "<param name=\"" + id;

            System.out.println("\n" + param + ".visible\" value=\"" + controllable.isVisible() + "\">");

            System.out.println(param + ".enabled\" value=\"" + controllable.isEnabled() + "\">");

            System.out.println(param + ".value\" value=\"" + controllable.getStringValue() + "\">");
        }

        System.out.println("</applet>");

        System.out.println("</body>");

        System.out.println("</html>");
    }

    protected final void removeControllable(String id) {
        m_controllable.remove(id);
    }

    protected final void addControllable(String id, Controllable controllable) {
        m_controllable.put(id, controllable);
    }

}
