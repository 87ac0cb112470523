package com.cloud.hisavana.sdk.manager

import android.view.View
import com.cloud.hisavana.sdk.VideoMeasureHolder
import com.cloud.hisavana.sdk.VisibilityPercentCalculator
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The video ad views whose visible share drives their playback: each holder is measured when it
 * is added and whenever its ad is reported shown.
 */
object VideoMeasureManager {

    private val holders = CopyOnWriteArrayList<VideoMeasureHolder>()
    private val calculator = VisibilityPercentCalculator()

    fun addMeasure(holder: VideoMeasureHolder) {
        holders.remove(holder)
        holders.add(holder)
        holder.dispatchMeasure()
    }

    fun removeMeasure(ad: AdsDTO?) {
        holders.removeAll { it.ad == ad }
    }

    fun trackAd(ad: AdsDTO?) {
        holders.filter { it.ad == ad }.forEach { it.dispatchMeasure() }
    }

    /** The visible share of the view, 0.0 to 1.0; 0.0 while it is not shown. */
    fun measure(view: View): Double {
        return if (view.isShown) calculator.percentOf(view) / 100.0 else 0.0
    }
}
