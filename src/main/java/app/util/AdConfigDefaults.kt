/*
 * Fills a caller-supplied ConfigCodeSeatDTO in place with fixed fallback values, marks it as the
 * default config and returns the same instance.
 */
package app.util

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import sdk.init.SdkInitializer

object AdConfigDefaults {
    /**
     * 初始化默认的广告配置
     */
    fun applyDefaults(defaultConfig: ConfigCodeSeatDTO): ConfigCodeSeatDTO {
        // Fields are set on the passed object itself, so the caller's reference changes too, and
        // applicationId is read from SdkInitializer at each call.
        defaultConfig.apply {
            applicationId = SdkInitializer.defaultResourceName
            adSeatType = ""
            offlineAdCacheCount = 5
            offlineAdRequestCount = 2
            offlineAdRequestTimeInterval = 30
            offlineAdRequestTimeIntervalNoAd = 24
            adShowCountLimit = -1
            carouselTime = 0
            carouselCount = 1
            showInterval = 0
            lastOfflineAdEnable = false
            isDefaultConfig = true
        }
        return defaultConfig
    }
}
