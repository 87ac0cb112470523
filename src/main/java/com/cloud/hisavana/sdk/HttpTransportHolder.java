package com.cloud.hisavana.sdk;

import com.valvatec.album.R;

/**
 * Ids of the SDK's log message strings.
 */
public final class HttpTransportHolder {
    public static final int ssp_log_msg1 = R.string.ssp_log_msg1;
    public static final int ssp_log_msg4 = R.string.ssp_log_msg4;
    public static final int ssp_log_msg5 = R.string.ssp_log_msg5;
    public static final int ssp_log_msg10 = R.string.ssp_log_msg10;
    public static final int ssp_log_msg13 = R.string.ssp_log_msg13;
}
