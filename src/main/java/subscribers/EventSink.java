package subscribers;

import rx.Observer;

/**
 * Receiver of a stream's events.
 */
public interface EventSink<T> extends Observer<T> {
}
