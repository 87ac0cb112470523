package com.cloud.hisavana.sdk;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Urls of an ad's VAST creative: click trackers, click-through and the video.
 */
public class UrlHelper {
    public static final UrlHelper INSTANCE = new UrlHelper();

    /** The click trackers of the creative; index 0 is the linear creative. */
    public List<String> getTrackingUrls(AdsDTO ad, int index) {
        VastData vast = ad == null ? null : ad.getVideoInfo();
        if (vast == null || vast.getClickTracking() == null || index != 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(vast.getClickTracking());
    }

    public String getClickUrl(AdsDTO ad, int index) {
        VastData vast = ad == null ? null : ad.getVideoInfo();
        return vast == null || index != 0 ? null : vast.getClickThrough();
    }

    /**
     * The video of the ad: its VAST media file, or for a local default ad its material file.
     */
    public String getVideoUrl(AdsDTO ad) {
        if (ad == null) {
            return null;
        }
        VastData vast = ad.getVideoInfo();
        if (vast != null && vast.getMainAd() != null && !TextUtils.isEmpty(vast.getMainAd().getUrl())) {
            return vast.getMainAd().getUrl();
        }
        return ad.getSource() == 4 ? ad.getAdImgUrl() : null;
    }
}
