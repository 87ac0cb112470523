package com.cloud.hisavana.sdk.sign;

/**
 * Server time (ms) sent with a rejected signature.
 */
public class TimeBean {
    public long time;
}
