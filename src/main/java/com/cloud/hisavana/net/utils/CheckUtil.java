package com.cloud.hisavana.net.utils;

/**
 * Argument checks of the network layer.
 */
public class CheckUtil {

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
