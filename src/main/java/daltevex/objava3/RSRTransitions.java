package daltevex.objava3;

/**
 * Переходы между режимами модели, которые выполняет RSRSwitch.
 */
public interface RSRTransitions {
    public void resetToRun();

    public void runToStop();

    public void runToReset();

    public void runToEnd();

    public void stopToRun();

    public void stopToReset();

    public void endToRun();

    public void endToReset();

    /**
     * Вызывается после каждого выполненного перехода с новым режимом.
     */
    public void onModeChange(int mode);
}
