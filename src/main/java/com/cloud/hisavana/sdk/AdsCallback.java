/*
 * Callback contract for ad results: onAdsLoaded receives the loaded ads, and onAdsError receives
 * ads, an error code and an impression bean.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.List;

public interface AdsCallback {

    void onAdsLoaded(List<AdsDTO> ad);


    void onAdsError(List<AdsDTO> ad, TaErrorCode errorCode, AdxImpBean adxImp);


}
