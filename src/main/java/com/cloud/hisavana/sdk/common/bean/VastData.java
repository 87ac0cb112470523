package com.cloud.hisavana.sdk.common.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * A parsed VAST creative: its media, texts, icon, mask, trackers and cache state.
 */
public class VastData {

    /**
     * A VAST creative can play when it has a main media file with a url.
     */
    public boolean checkVast() {
        return mainAd != null && !TextUtils.isEmpty(mainAd.getUrl());
    }
    private String version;
    private String title;
    private String description;
    private String buttonTxt;
    private Integer duration;
    private List<String> impression;
    private List<String> clickTracking;
    private String clickThrough;
    private VastMedia mainAd;
    private VastIcon icon;
    private VideoMask videoMask;
    private VastTrack vastTrack;
    private ProgressData progressData;
    private boolean cached;
    private boolean videoCached;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public void setButtonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public List<String> getImpression() {
        return impression;
    }

    public void setImpression(List<String> impression) {
        this.impression = impression;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }

    public void setClickTracking(List<String> clickTracking) {
        this.clickTracking = clickTracking;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public void setClickThrough(String clickThrough) {
        this.clickThrough = clickThrough;
    }

    public VastMedia getMainAd() {
        return mainAd;
    }

    public void setMainAd(VastMedia mainAd) {
        this.mainAd = mainAd;
    }

    public VastIcon getIcon() {
        return icon;
    }

    public void setIcon(VastIcon icon) {
        this.icon = icon;
    }

    public VideoMask getVideoMask() {
        return videoMask;
    }

    public void setVideoMask(VideoMask videoMask) {
        this.videoMask = videoMask;
    }

    public VastTrack getVastTrack() {
        return vastTrack;
    }

    public void setVastTrack(VastTrack vastTrack) {
        this.vastTrack = vastTrack;
    }

    public ProgressData getProgressData() {
        return progressData;
    }

    public void setProgressData(ProgressData progressData) {
        this.progressData = progressData;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isVideoCached() {
        return videoCached;
    }

    public void setVideoCached(boolean videoCached) {
        this.videoCached = videoCached;
    }
}
