package com.cloud.hisavana.sdk.common.bean;

/**
 * Playback progress of a video ad, copied into each play-time report.
 */
public class ProgressData {

    public ProgressData copy() {
        ProgressData data = new ProgressData();
        data.duration = duration;
        data.progress = progress;
        data.overQuarter = overQuarter;
        data.videoPlayTimeType = videoPlayTimeType;
        return data;
    }
    private int duration;
    private int progress;
    private boolean overQuarter;
    private int videoPlayTimeType;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isOverQuarter() {
        return overQuarter;
    }

    public void setOverQuarter(boolean overQuarter) {
        this.overQuarter = overQuarter;
    }

    public int getVideoPlayTimeType() {
        return videoPlayTimeType;
    }

    public void setVideoPlayTimeType(int videoPlayTimeType) {
        this.videoPlayTimeType = videoPlayTimeType;
    }
}
