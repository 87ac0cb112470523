package util

import ad.image.loader.ImageLoadCallback
import ads.image.AdImageRequest
import com.cloud.hisavana.sdk.UrlHelper
import com.cloud.hisavana.sdk.common.bean.AdImage
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO

/**
 * Downloads the video of a VAST ad into the media cache before the ad is reported loaded.
 */
object VastCacheManager {

    interface VastCallback {
        fun onFailure(errorCode: TaErrorCode)
        fun onSuccess()
    }

    fun cacheVast(callback: VastCallback, ad: AdsDTO?) {
        val url = UrlHelper.INSTANCE.getVideoUrl(ad)
        if (ad == null || url.isNullOrEmpty()) {
            callback.onFailure(TaErrorCode.NO_MAIN_VIDEO_DATA_ERROR)
            return
        }
        AdImageRequest.requestFile(url, ad, true, object : ImageLoadCallback() {
            override fun onError(error: TaErrorCode?) {
                callback.onFailure(error ?: TaErrorCode.NO_MAIN_VIDEO_DATA_ERROR)
            }

            override fun onImageResult(id: Int, adimage: AdImage?) {
                callback.onSuccess()
            }
        })
    }
}
