package com.cloud.hisavana.net;

/**
 * Content types the requests send.
 */
public enum ContentType {
    JSON("application/json; charset=utf-8");

    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
