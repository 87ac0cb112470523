package app.events;

/**
 * Handler that is called when events are received after subscribing for
 * notifications.
 */
public interface EventHandler<T> {

    /**
     * Receives notification of events. The parameter <code>event</code>
     * indicates the event which has occurred.
     *
     * @param event The event to notify handlers about.
     */
    void onEvent(Event<T> event);
}
