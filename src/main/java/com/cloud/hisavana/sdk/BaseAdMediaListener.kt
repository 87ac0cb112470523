package com.cloud.hisavana.sdk

import com.cloud.hisavana.sdk.common.bean.ProgressData
import com.cloud.hisavana.sdk.common.constant.TaErrorCode
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.google.android.exoplayer2.PlaybackException
import report.AdEventReporter

/**
 * 视频广告监听器基类，处理不同source的跟踪和上报
 */
abstract class BaseAdMediaListener : AdMediaPlayerListener {
    private var isPlaying = false // 当前是否播放
    /**
     * Highest quartile mark already tracked (0, 25, 50 or 75); it only rises, so each quartile
     * track fires at most once for this listener.
     */
    private var lastQuarter = 0

    private var ad: AdsDTO? = null

    constructor()

    constructor(dto: AdsDTO?) {
        ad = dto
    }


    // 更新视频时长
    private fun updateProgressDuration() {
        // Creates a ProgressData when none exists and attaches it to videoInfo, then copies the
        // video duration into it, using 0 when the duration is null.
        ad?.let {
            val videoData = it.videoInfo
            val progressData = videoData?.progressData ?: ProgressData().also { pd ->
                videoData?.progressData = pd
            }
            progressData.duration = videoData?.duration ?: 0
        }
    }


    /**
     * Stamps the event type on the ad's shared ProgressData and reports copy() of it; a null ad or
     * source 4 sends nothing.
     */
    private fun reportProgress(type: Int) {
        //source为4时不上报
        if (ad == null || ad?.source == 4) {
            return
        }
        val progressData = ad?.videoInfo?.progressData
        progressData?.videoPlayTimeType = type
        AdEventReporter.eventAdVideoPlayTime(ad, progressData?.copy())
    }

    fun onSkip() {
        reportProgress(PROGRESS_SKIP)
    }

    override fun onPlayerError(error: PlaybackException?) {
        //source为4时不上报
        if (ad != null && ad?.source == 4) {
            return
        }
        // Code and message are joined without a separator, so code 1001 with message "x" gives
        // "1001x"; a null message becomes the text "null".
        val errorCode = error?.errorCode?.toString() ?: ""
        val message = error?.message
        AdEventReporter.eventAdVideoPlayError(
            ad,
            TaErrorCode(3011, "$errorCode$message")
        )
    }

    override fun onVolumeChanged(volume: Float) {}

    override fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    override fun onVideoStart() {
        //source为4时不上报
        if (ad != null && ad?.source == 4) {
            return
        }
        AdTrackingHelper.eventTrack(ad?.videoInfo?.vastTrack?.startTrack, ad)
        reportProgress(PROGRESS_START)
    }

    override fun onProgress(position: Long, duration: Long, progress: Int) {
        if (ad == null || ad?.source == 4) return
        // Nothing is tracked without videoInfo, so progress is not stored for such ads.
        var videoData = ad?.videoInfo ?: return
        // 更新进度数据
        var progressData = videoData.progressData
        // Builds ProgressData on the first tick if onPlaybackReady or another caller has not done
        // so yet.
        if (progressData == null) {
            updateProgressDuration()
            progressData = videoData.progressData
        }
        progressData?.progress = progress

        // Strictly greater than 25: progress 25 fires the VAST quarter track below but not this
        // report; the flag keeps the report to one send.
        if (progressData?.isOverQuarter != true && progress > 25) {
            progressData?.isOverQuarter = true
            reportProgress(PROGRESS_OVER_QUARTER)
        }

        // 四分位跟踪
        val vastTrack = videoData.vastTrack
        // A jump from 10 straight to 80 fires only thirdQuarter, since lastQuarter goes to 75 and
        // the quarter and midpoint branches then return early.
        when (progress) {
            in 25..49 -> {
                if (lastQuarter >= 25) return
                lastQuarter = 25
                AdTrackingHelper.eventTrack(vastTrack?.quarter, ad)
            }

            in 50..74 -> {
                if (lastQuarter >= 50) return
                lastQuarter = 50
                AdTrackingHelper.eventTrack(vastTrack?.midpoint, ad)
            }

            else -> if (progress >= 75 && lastQuarter < 75) {
                lastQuarter = 75
                AdTrackingHelper.eventTrack(vastTrack?.thirdQuarter, ad)
            }
        }
    }

    override fun onVideoSize(width: Int, height: Int) {}

    override fun onClickToPauseOrPlay(isPlay: Boolean) {
        AdsSdkSingleton.getInstance().debug(TAG, "onVideoClickToPauseOrPlay isPlay $isPlay")
        //source为4时不上报
        if (ad != null && ad?.source == 4) {
            return
        }
        // Refreshes the duration before each pause or play report so the sent data carries it.
        updateProgressDuration()
        reportProgress(PROGRESS_PAUSE_OR_PLAY)
    }

    override fun onPlaybackReady() {
        updateProgressDuration()
    }

    override fun onCompanionShown(shown: Boolean) {
        AdsSdkSingleton.getInstance().debug(TAG, "onCompanion ")
        //source为4时不上报
        if (ad != null && ad?.source == 4) {
            return
        }
        updateProgressDuration()
        // A hidden companion (shown false) reports nothing, but the duration is still refreshed.
        if (shown) {
            reportProgress(PROGRESS_IN)
        }
    }

    override fun onComplete() {
        //source为4时不上报
        if (ad != null && ad?.source == 4) {
            return
        }
        // The progress report is sent before the VAST complete track.
        reportProgress(PROGRESS_COMPLETE)
        AdTrackingHelper.eventTrack(ad?.videoInfo?.vastTrack?.complete, ad)
    }

    companion object {
        const val TAG = "AdMediaPlayerListener"

        /**
         * Values written to videoPlayTimeType by reportProgress to tell the reported events apart.
         */
        const val PROGRESS_START = 2
        const val PROGRESS_IN = 1
        const val PROGRESS_PAUSE_OR_PLAY = 4
        const val PROGRESS_OVER_QUARTER = 5
        const val PROGRESS_SKIP = 6
        const val PROGRESS_COMPLETE = 7   //播放完成
    }
}
