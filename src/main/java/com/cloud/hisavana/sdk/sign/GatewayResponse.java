package com.cloud.hisavana.sdk.sign;

/**
 * Error answer of the ad gateway.
 */
public class GatewayResponse {
    public String error_code;
    public String error_msg;
}
