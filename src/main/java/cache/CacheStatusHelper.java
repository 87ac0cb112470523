package cache;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

/**
 * Records on an ad whether its main material came from the loader (0) or failed (1); the show
 * events carry it.
 */
public class CacheStatusHelper {

    public static void setCacheStatus(AdsDTO ad, int status) {
        if (ad != null) {
            ad.setCacheStatus(status);
        }
    }
}
