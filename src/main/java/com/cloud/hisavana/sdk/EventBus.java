package com.cloud.hisavana.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.util.MainThreadPoster;

/**
 * SDK-wide events, as int codes (3: an ad load filled or failed with a config error). Thread mode
 * 1 delivers on the main thread, 0 on the posting thread.
 */
public class EventBus {

    public interface Subscriber {
        void onEvent(int event);
    }

    private static final EventBus INSTANCE = new EventBus();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private volatile int threadMode;

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /** The bus requests report to. */
    public EventBus getBus() {
        return this;
    }

    public void setThreadMode(int threadMode) {
        this.threadMode = threadMode;
    }

    public void subscribe(Subscriber subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void post(final int event) {
        for (final Subscriber subscriber : subscribers) {
            if (threadMode == 1) {
                MainThreadPoster.post(() -> subscriber.onEvent(event));
            } else {
                subscriber.onEvent(event);
            }
        }
    }
}
