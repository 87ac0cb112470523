package app.subscribe;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Observable;

public class DelegatingSubscriberTest {

    @Test
    public void requestsOnlyTheBufferSize() {
        List<Integer> emitted = new ArrayList<>();
        DelegatingSubscriber<Integer> subscriber = DelegatingSubscriber.create(2);
        Observable.range(1, 10).doOnNext(emitted::add).subscribe(subscriber);
        assertEquals("backpressure runs through the buffer's request", 2, emitted.size());
    }
}
