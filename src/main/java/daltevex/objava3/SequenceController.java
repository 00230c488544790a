package daltevex.objava3;

/**
 * Управляющий элемент, который оповещает и о завершении действия пользователя (дочтении).
 */
public interface SequenceController extends Controller {
    public void notifyLast();
}
