/*
 * Routes named events to registered subscribers through a table from event name to a vector of
 * subscribers. Registration, removal and publishing all synchronize on the publisher, so
 * receiveEvent callbacks run while its lock is held. Subscribers receive only the parameter, not
 * the event name.
 */
package daltevex.objava3;

import java.util.Hashtable;
import java.util.Vector;

public final class EventPublisher {

public final synchronized void addSubscriber(String eventName,
        EventSubscriber subscriber) {

    // The list for an event name is created on its first subscription. Because contains uses
    // equals, the same subscriber is stored at most once per name.
    Vector subscribers = (Vector) m_eventTable.get(eventName);
    if (subscribers == null) {
        subscribers = new Vector();
        m_eventTable.put(eventName, subscribers);
    }

    // subscribers може слушать одно событие только один раз
    if (subscribers.contains(subscriber)) {
        return;
    }

    subscribers.addElement(subscriber);
}

protected EventPublisher() {
}

public final synchronized void removeSubscriber(String eventName,
        EventSubscriber subscriber) {
    Vector subscribers = (Vector) m_eventTable.get(eventName);

    if (subscribers != null) {
        subscribers.removeElement(subscriber);
    }
}

private Hashtable/* <String eventName, Vector<subscriber>> */ m_eventTable = new Hashtable();

public final synchronized void publishEvent(String eventName, Object parameter,
        EventSubscriber sender) {
    Vector subscribers = (Vector) m_eventTable.get(eventName);

    if (subscribers == null) {
        return;
    }

    for (int i = 0; i < subscribers.size(); ++i) {
        EventSubscriber subscriber = (EventSubscriber) subscribers
                .elementAt(i);

        // Skips the sender by identity so a control is not told of its own change. The
        // two-argument overload passes null, so every subscriber is notified.
        if (subscriber != sender) {
            subscriber.receiveEvent(parameter);
        }
    }
}

public final void publishEvent(String eventName, Object parameter) {
    publishEvent(eventName, parameter, null);
}
}
