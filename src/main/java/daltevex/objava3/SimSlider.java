package daltevex.objava3;

import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import daltevex.controls.ISlider;

/**
 * Реализация SimObject, управляющего ползунком фабрики. Пока ползунок движется, значение
 * (Double) публикуется в событии event, по окончании движения - в событии setEvent.
 */
public class SimSlider extends SimWindow implements ActionListener, SequenceController {

    /**
     * Ползунок
     */
    protected ISlider m_slider;

    private String m_eventName;

    private String m_setEventName;

    /**
     * Конструктор <code>SimSlider</code>
     *
     * @param parent       родительское окно
     * @param loc          позиция левого верхнего угла
     * @param size         размер окна
     * @param value        текущее значение
     * @param min          минимальное значение
     * @param max          максимальное значение
     * @param step         шаг значения (и одно деление шкалы)
     * @param subDivisions число делений шкалы между подписями
     * @param labels       подписи шкалы (null - сами значения)
     * @param event        имя события изменения (null - не публикуется)
     * @param setEvent     имя события окончания (null - не публикуется)
     */
    public SimSlider(SimWindow parent, Point loc, Dimension size, double value, double min, double max,
                     double step, int subDivisions, String[] labels, String event, String setEvent) {
        super(parent, loc, size);
        m_eventName = event;
        m_setEventName = setEvent;
        // Подписи шкалы идут от минимума через subDivisions шагов.
        m_slider = getFactory().createSlider(min, max, step * subDivisions, min, subDivisions, labels);
        m_slider.setStep(step);
        m_slider.setValue(value);
        m_slider.setBounds(0, 0, size.width, size.height);
        m_slider.addActionListener(this);
        m_slider.addMouseListener(this);
    }

    public double getValue() {
        return m_slider.getValue();
    }

    /**
     * Значение приводится к шагу и диапазону; события не публикуются.
     */
    public void setValue(double value) {
        m_slider.setValue(value);
    }

    public double getMinValue() {
        return m_slider.getMinValue();
    }

    public void setMinValue(double min) {
        m_slider.setMinValue(min);
    }

    public double getMaxValue() {
        return m_slider.getMaxValue();
    }

    public void setMaxValue(double max) {
        m_slider.setMaxValue(max);
    }

    public void setRange(double min, double max) {
        setMinValue(min);
        setMaxValue(max);
    }

    public double getStep() {
        return m_slider.getStep();
    }

    public void setStep(double step) {
        m_slider.setStep(step);
    }

    /**
     * Показывать ли шкалу под ползунком
     */
    public void setPaintTicks(boolean paintTicks) {
        m_slider.setPaintTicks(paintTicks);
    }

    /**
     * Оповещение об изменении
     */
    public void notifyChange() {
        if (m_eventName != null)
            publishEvent(m_eventName, new Double(getValue()));
    }

    /**
     * Оповещение об окончании изменения
     */
    public void notifyLast() {
        if (m_setEventName != null)
            publishEvent(m_setEventName, new Double(getValue()));
    }

    /**
     * Событие с идентификатором -1 - изменение, 0 - окончание.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getID() == 0)
            notifyLast();
        else
            notifyChange();
    }

    /**
     * Устанавливает значение и публикует оба события. Не число - NumberFormatException.
     */
    public void setStringValue(String value) {
        setValue(new Double(value).doubleValue());
        notifyChange();
        notifyLast();
    }

    public String getStringValue() {
        return "" + getValue();
    }

    public Panel createComponent() {
        Panel panel = super.createComponent();
        panel.add(m_slider.getAWTComponent());
        return panel;
    }

    public void setEnabled(boolean enabled) {
        m_slider.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
