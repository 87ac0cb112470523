package util

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO

/**
 * How an ad is rendered: 1 image, 2 video, 3 interactive page.
 */
class LoadModeUtil {
    companion object {
        fun getLoadMode(ad: AdsDTO?): Int {
            if (ad == null) return 1
            return when {
                ad.isInteractiveAd -> 3
                ad.isVastTypeAd || (ad.source == 4 && ad.defaultMaterialType != 1) -> 2
                else -> 1
            }
        }
    }
}
