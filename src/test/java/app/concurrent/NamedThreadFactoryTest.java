package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {

    @Test
    public void threadsAreNumberedInCallOrderAndRunTheirTask() throws Exception {
        NamedThreadFactory factory = new NamedThreadFactory("io");
        CountDownLatch ran = new CountDownLatch(1);
        Thread first = factory.newThread(ran::countDown);
        assertEquals("io[0]", first.getName());
        assertEquals("io[1]", factory.newThread(() -> { }).getName());
        first.start();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
