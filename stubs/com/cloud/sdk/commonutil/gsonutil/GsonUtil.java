// Stand-in for the ad SDK's common-util GsonUtil (com.cloud.sdk, not served): JSON through Gson.
package com.cloud.sdk.commonutil.gsonutil;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Thrown when a JSON text does not parse into the asked type.
     */
    public static class GsonParseException extends RuntimeException {
        public GsonParseException(Throwable cause) {
            super(cause);
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** The same as toJson, under the name some callers use. */
    public static String OooO0Oo(Object object) {
        return toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            throw new GsonParseException(e);
        }
    }

    public static <T> T fromJsonByType(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            throw new GsonParseException(e);
        }
    }
}
