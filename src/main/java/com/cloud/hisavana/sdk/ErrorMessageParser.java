package com.cloud.hisavana.sdk;

/**
 * Takes the JSON object a gateway error message carries, e.g. {"time":123} out of
 * "sign expired {"time":123}"; the message itself when it holds none.
 */
public class ErrorMessageParser {

    public static String parse(String message) {
        if (message == null) {
            return null;
        }
        int start = message.indexOf('{');
        int end = message.lastIndexOf('}');
        return start >= 0 && end > start ? message.substring(start, end + 1) : message;
    }
}
