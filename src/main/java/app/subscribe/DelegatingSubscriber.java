/*
 * Wraps a BufferingSubscriber and forwards each Subscriber callback, plus toString, straight to
 * it, so the wrapper can stand in wherever a Subscriber or EventSink is expected while the wrapped
 * one does the buffering.
 */
package app.subscribe;

import subscribers.BufferingSubscriber;
import subscribers.EventSink;

import rx.Producer;
import rx.Subscriber;

/**
 * A subscriber that forwards every call to a wrapped {@link BufferingSubscriber}.
 *
 * @param <T> the type of item the Subscriber expects to observe
 * @see BufferingSubscriber
 */
public class DelegatingSubscriber<T> extends Subscriber<T> implements EventSink<T> {

    private final BufferingSubscriber<T> delegate;

    public DelegatingSubscriber(BufferingSubscriber<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> DelegatingSubscriber<T> create(long maxCount) {
        BufferingSubscriber<T> bufferingActor = new BufferingSubscriber<>(maxCount);
        DelegatingSubscriber<T> newDs = new DelegatingSubscriber<>(bufferingActor);
        // Adding the wrapped subscriber to this one's subscriptions ties their lifetimes, so
        // unsubscribing the wrapper also unsubscribes the buffer.
        newDs.add(bufferingActor);
        return newDs;
    }

    @Override
    public void onCompleted() {
        delegate.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onNext(T t) {
        delegate.onNext(t);
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void setProducer(Producer producer) {
        // The producer goes to the wrapped subscriber, so that subscriber, not this wrapper, holds
        // the producer that backpressure requests are made on.
        delegate.setProducer(producer);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
