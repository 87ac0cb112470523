/*
 * Produces identifiers: UUIDs come from DeviceUtil, and request IDs join a per-process counter,
 * the current epoch milliseconds and a six-digit random number.
 */
package app.util;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

import ads.util.DeviceUtil;

public class IdGenerator {
    private static final AtomicInteger sequence = new AtomicInteger();

    public static String getUuid() {
        return DeviceUtil.generateUuid();
    }

    public static String generateRequestId() {
        String sequence = String.valueOf(IdGenerator.sequence.incrementAndGet());
        SecureRandom secureRandom = new SecureRandom();
        // nextDouble lies in [0,1), so random lies in [1,10) and randomDigit always falls between
        // 100000 and 999999.
        double random = secureRandom.nextDouble() * 9 + 1;
        int randomDigit = (int) (random * 100000);
        return sequence + System.currentTimeMillis() + randomDigit;
    }
}
