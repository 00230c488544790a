package daltevex.objava3;

/**
 * Режимы модели и имена событий, которыми RSRSwitch переключает режимы.
 */
public interface SimConstants {
    /**
     * Режимы модели: исходное состояние, счёт, пауза, окончание счёта.
     */
    public final static int MODE_RESET = 0, MODE_RUN = 1, MODE_STOP = 2, MODE_END = 3;

    /**
     * События, переключающие режим модели.
     */
    public final static String EVENT_RUN = "run", EVENT_STOP = "stop",
            EVENT_RESET = "reset", EVENT_END = "end";
}
