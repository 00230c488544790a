package daltevex.objava3;

/**
 * Подписчик на события EventPublisher.
 */
public interface EventSubscriber {
    public void receiveEvent(Object param);
}
