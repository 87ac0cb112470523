package app.util;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

/**
 * The url of an ad's main image material.
 */
public class ImageUrlResolver {

    public static String getImageUrl(AdsDTO ad) {
        return ad == null ? null : ad.getAdImgUrl();
    }
}
