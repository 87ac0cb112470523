package app.util;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

/**
 * Time checks of offline ads, which the server sends ahead with the period they may be shown in.
 * Ads that are not offline ads have no such period.
 */
public class AdValidationUtil {

    /**
     * True for a missing ad, and for an offline ad past its expiry time.
     */
    public static boolean isOfflineAdExpired(AdsDTO ad) {
        if (ad == null) {
            return true;
        }
        return ad.isOfflineAd() && ad.getOfflineAdExpireTime() > 0
                && System.currentTimeMillis() > ad.getOfflineAdExpireTime();
    }

    /**
     * False for an offline ad whose period has not begun yet.
     */
    public static boolean isOfflineAdDateValid(AdsDTO ad) {
        return ad == null || !ad.isOfflineAd() || ad.getOfflineAdStartTime() <= System.currentTimeMillis();
    }
}
