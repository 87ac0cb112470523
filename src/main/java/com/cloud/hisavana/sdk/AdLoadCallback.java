package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

/**
 * ad Callback
 */
public interface AdLoadCallback {
    /**
     * ad loaded
     */
    void onAdLoaded(AdsDTO ad);

    /**
     * ad load error
     */
    void onError(TaErrorCode error);
}
