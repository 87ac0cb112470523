package kotlinx.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

/** yield() gives the thread back through the context's dispatcher. */
public class YieldTest {

    static final class QueueDispatcher extends CoroutineDispatcher {
        final List<Runnable> queue = new ArrayList<>();

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            queue.add(block);
        }
    }

    static final class Completion implements Continuation<Object> {
        final CoroutineContext context;
        Object result;
        boolean done;

        Completion(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            done = true;
        }
    }

    @Test
    public void yieldSuspendsUntilTheDispatcherRunsTheCoroutineAgain() {
        QueueDispatcher dispatcher = new QueueDispatcher();
        Completion completion = new Completion(dispatcher);
        Function1<Continuation<? super Unit>, Object> body = YieldKt::yield;
        ContinuationKt.startCoroutine(body, completion);
        assertEquals(1, dispatcher.queue.size());

        dispatcher.queue.get(0).run();
        assertEquals("yield queued the rest of the coroutine", 2, dispatcher.queue.size());
        assertFalse(completion.done);

        dispatcher.queue.get(1).run();
        assertTrue(completion.done);
        assertSame(Unit.INSTANCE, completion.result);
    }

    @Test
    public void withoutDispatcherYieldReturnsAtOnceAndACancelledJobThrows() {
        assertSame(Unit.INSTANCE, YieldKt.yield(new Completion(EmptyCoroutineContext.INSTANCE)));

        JobSupport job = new JobSupport();
        job.cancel();
        try {
            YieldKt.yield(new Completion(job));
            fail("a cancelled job must not yield");
        } catch (CancellationException expected) {
        }
    }
}
