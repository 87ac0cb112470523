/*
 * Holds shared static strings: suffixes for event names, a zero string, an SMS scheme and
 * message-body key, plus a two-value currency enum used across the SDK.
 */
package com.cloud.hisavana.sdk.common.constant;

public class Constants {

    public static String DESTROY_SUFFIX = "_destroy";
    public static String ZERO="0";

    public enum CURRENCY {
        RMB,
        USD,
    }

    /**
     * sms 跳转 scheme uri
     */
    public static String SMS_SCHEME = "smsto:";
    public static String SMS_BODY_KEY = "sms_body";


    public static String PRE_IMP_SUFFIX = "_pre_imp";
    public static String ERROR_SUFFIX = "_error";
    public static String SHOW_SUFFIX = "_show";
    public static String CLOSE_SUFFIX = "_close";
    public static String CLICK_SUFFIX = "_click";

}
