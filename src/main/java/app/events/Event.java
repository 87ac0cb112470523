package app.events;

/**
 * An event of type T handed to an {@link EventHandler}.
 */
public class Event<T> {
}
