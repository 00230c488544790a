package daltevex.objava3;

/**
 * Управляющий элемент: оповещает об изменении своего значения.
 */
public interface Controller extends Controllable {
    public void notifyChange();
}
