package subscribers;

import rx.observers.TestSubscriber;

/**
 * A subscriber that keeps every event it receives and requests at most {@code maxCount} items up
 * front (RxJava's recording subscriber).
 */
public class BufferingSubscriber<T> extends TestSubscriber<T> {

    public BufferingSubscriber(long maxCount) {
        super(maxCount);
    }
}
