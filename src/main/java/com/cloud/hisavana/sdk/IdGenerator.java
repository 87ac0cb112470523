/*
 * Builds string IDs by joining a counter shared by all callers, the current millisecond time and a
 * six-digit random number.
 */
package com.cloud.hisavana.sdk;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static final AtomicInteger counter = new AtomicInteger();

    public static String generateId() {
        String count = String.valueOf(counter.incrementAndGet());
        // nextDouble in [0,1) scales to [1,10), and times 100000 gives 100000 to 999999; for
        // example 0.5 yields 550000.
        String ran = String.valueOf((int) ((new SecureRandom().nextDouble() * 9 + 1) * 100000));
        String time = String.valueOf(System.currentTimeMillis());
        return count + time + ran;
    }
}
