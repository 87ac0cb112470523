/*
 * Pairs an ad with weak references to its video view and a measurement listener. On request, it
 * posts a measurement of the view to the main thread and passes the result to the listener.
 * Holders are equal by ad alone, so a hash set keeps at most one holder per ad.
 */
package com.cloud.hisavana.sdk

import ads.util.MainThreadPoster
import com.cloud.hisavana.sdk.common.widget.video.AdVideoView
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.manager.VideoMeasureManager
import java.lang.ref.WeakReference

/**
 * 视频测量holder
 */
class VideoMeasureHolder(
    key: AdsDTO, view: AdVideoView, measureListener: DoubleListener
) {
    /**
     * ad
     */
    val ad: AdsDTO

    /**
     * view指针
     */
    private val videoView: WeakReference<AdVideoView>

    /**
     * 测量监听
     */
    private val measureListener: WeakReference<DoubleListener?>

    /**
     * 派遣测量
     */
    fun dispatchMeasure() {
        val view = videoView.get()
        val listener = measureListener.get()
        // If either referent has already been collected, nothing is posted and the request is
        // dropped.
        if (view != null && listener != null) {
            // The runnable holds view and listener strongly until it runs on the main thread.
            MainThreadPoster.post(Runnable { reportMeasure(listener, view) })
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        // Compares only the ad, so holders with different views or listeners still count as equal.
        return ad == (o as VideoMeasureHolder).ad
    }

    override fun hashCode(): Int {
        return ad.hashCode()
    }

    companion object {
        /**
         * 报告测量
         *
         * @param listener 监听
         * @param view     视频view
         */
        private fun reportMeasure(listener: DoubleListener, view: AdVideoView) {
            listener.onValueChanged(VideoMeasureManager.measure(view))
        }
    }

    /**
     * 广告视频持有者
     *
     * @param key             ad
     * @param view            视频view
     * @param measureListener 测量监听
     */
    init {
        // Weak references keep the holder from holding the view or listener in memory.
        videoView = WeakReference(view)
        this.measureListener = WeakReference(measureListener)
        this.ad = key
    }
}
