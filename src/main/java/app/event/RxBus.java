/*
 * A process-wide event bus built as a lazily created singleton around one serialized
 * PublishSubject, using double-checked locking. Subscribers receive only events posted after they
 * subscribe. post wraps an int in an IntEvent, and observe filters the stream by class.
 */
package app.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private final Subject<Object, Object> subject;

    private RxBus() {
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    private static volatile RxBus instance;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(int value) {
        IntEvent event=new IntEvent(value);
        subject.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
