package com.cloud.hisavana.sdk.common.constant;

/**
 * An error code with its message, as passed to the load and show callbacks.
 */
public class TaErrorCode {
    public static final TaErrorCode ERROR_UNKNOWN = new TaErrorCode(101, "unknown error");
    public static final TaErrorCode ERROR_NETWORK_NOT_CONNECTED = new TaErrorCode(1001, "network is not connected");
    public static final TaErrorCode ERROR_AD_DATA_IS_NULL = new TaErrorCode(2001, "ad data is null");
    public static final TaErrorCode ERROR_PLACEMENT_ID_MISMATCH = new TaErrorCode(2002, "placement id mismatch");
    public static final TaErrorCode ERROR_AD_TYPE_MISMATCH = new TaErrorCode(2003, "ad type mismatch");
    public static final TaErrorCode ERROR_ADS_ARE_FILTERED = new TaErrorCode(2004, "ads are filtered");
    public static final TaErrorCode ERROR_AD_UNIT_CONFIG_IS_EMPTY = new TaErrorCode(2005, "ad unit config is empty");
    public static final TaErrorCode ERROR_AD_IMPRESSION_LIMIT = new TaErrorCode(2006, "ad impression limit reached");
    public static final TaErrorCode ERROR_TAKE_AD_FAILED = new TaErrorCode(2007, "take ad failed");
    public static final TaErrorCode ERROR_AD_SHOW_NOT_IN_INTERVAL = new TaErrorCode(2008, "ad show not in interval");
    public static final TaErrorCode ERROR_AD_MATERIAL_TAKE_FAILED = new TaErrorCode(3001, "ad material take failed");
    public static final TaErrorCode ERROR_STORE_MATERIAL_TAKE_FAILED = new TaErrorCode(3002, "store material take failed");
    public static final TaErrorCode ERROR_ZIP_MATERIAL_TAKE_FAILED = new TaErrorCode(3003, "zip material take failed");
    public static final TaErrorCode ERROR_ZIP_MATERIAL_DECOMPRESS_FAILED = new TaErrorCode(3004, "zip material decompress failed");
    public static final TaErrorCode ERROR_BITMAP_TAKE_FAILED = new TaErrorCode(3005, "bitmap take failed");
    public static final TaErrorCode NO_ADSDTO_FAIL_ERROR = new TaErrorCode(3006, "no ad data");
    public static final TaErrorCode NO_MAIN_VIDEO_DATA_ERROR = new TaErrorCode(3008, "no main video data");
    public static final TaErrorCode MATERIAL_TYPE_IS_NOT_VIDEO_ERROR = new TaErrorCode(3009, "material type is not video");

    private final int errorCode;
    private final String errorMessage;

    public TaErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "TaErrorCode{" + errorCode + ", " + errorMessage + "}";
    }
}
