package daltevex.objava3;

/**
 * Переключатель режимов модели (run/stop/reset/end). Подписывается на события run, stop, reset и
 * end; для допустимой смены режима вызывает соответствующий переход хоста, затем onModeChange.
 * Недопустимая смена режима (например, stop в исходном состоянии) ничего не делает.
 */
public class RSRSwitch implements SimConstants {

    private RSRTransitions m_host;

    private int m_mode = MODE_RESET;

    public RSRSwitch(RSRTransitions host, EventPublisher publisher) {
        m_host = host;
        publisher.addSubscriber(EVENT_RUN, new ModeSubscriber(MODE_RUN));
        publisher.addSubscriber(EVENT_STOP, new ModeSubscriber(MODE_STOP));
        publisher.addSubscriber(EVENT_RESET, new ModeSubscriber(MODE_RESET));
        publisher.addSubscriber(EVENT_END, new ModeSubscriber(MODE_END));
    }

    /**
     * Переводит модель в режим mode, если переход из текущего режима допустим.
     */
    public void setMode(int mode) {
        if (!transition(m_mode, mode)) {
            return;
        }
        m_mode = mode;
        m_host.onModeChange(mode);
    }

    /**
     * Вызывает переход хоста из from в to; false, если такого перехода нет.
     */
    private boolean transition(int from, int to) {
        switch (from * 4 + to) {
            case MODE_RESET * 4 + MODE_RUN:
                m_host.resetToRun();
                return true;
            case MODE_RUN * 4 + MODE_STOP:
                m_host.runToStop();
                return true;
            case MODE_RUN * 4 + MODE_RESET:
                m_host.runToReset();
                return true;
            case MODE_RUN * 4 + MODE_END:
                m_host.runToEnd();
                return true;
            case MODE_STOP * 4 + MODE_RUN:
                m_host.stopToRun();
                return true;
            case MODE_STOP * 4 + MODE_RESET:
                m_host.stopToReset();
                return true;
            case MODE_END * 4 + MODE_RUN:
                m_host.endToRun();
                return true;
            case MODE_END * 4 + MODE_RESET:
                m_host.endToReset();
                return true;
        }
        return false;
    }

    /**
     * Подписчик одного события: переводит модель в свой режим.
     */
    private class ModeSubscriber implements EventSubscriber {
        private int m_target;

        ModeSubscriber(int target) {
            m_target = target;
        }

        public void receiveEvent(Object param) {
            setMode(m_target);
        }
    }
}
