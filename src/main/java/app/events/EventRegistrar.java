package app.events;

import java.util.concurrent.Executor;

/**
 * Interface that is implemented to provide event subscription service to
 * consumers.
 */
public interface EventRegistrar {

    /** Observe an event handler with an executor to handle incoming events. */
    <T> void register(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
