package com.cloud.hisavana.sdk.common.tranmeasure;

import com.cloud.hisavana.sdk.AdTrackingHelper;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

/**
 * Sends the show trackers of a native ad the first time the app reports it shown.
 */
public class MeasureManager {
    private static final MeasureManager INSTANCE = new MeasureManager();

    public static MeasureManager getInstance() {
        return INSTANCE;
    }

    public void trackNativeAd(TaNativeInfo nativeInfo) {
        AdsDTO ad = nativeInfo == null ? null : nativeInfo.getAdItem();
        if (ad != null && TranMeasure.getInstance().markImpressed(ad)) {
            AdTrackingHelper.eventTrack(ad.getShowTrackingUrls(), ad);
        }
    }
}
