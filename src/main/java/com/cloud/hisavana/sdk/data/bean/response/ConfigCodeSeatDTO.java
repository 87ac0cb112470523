package com.cloud.hisavana.sdk.data.bean.response;

/**
 * Cloud-control settings of one code seat (ad slot), stored as JSON in the cloudList table.
 */
public class ConfigCodeSeatDTO {

    public boolean getCrosslevelComparison() {
        return crosslevelComparison;
    }

    public void setCrosslevelComparison(boolean crosslevelComparison) {
        this.crosslevelComparison = crosslevelComparison;
    }

    private boolean crosslevelComparison;
    private String codeSeatId;
    private int codeSeatType;
    private String applicationId;
    private String adSeatType;
    private boolean offlineAdEnable;
    private boolean lastOfflineAdEnable;
    private int offlineAdCacheCount;
    private int offlineAdRequestCount;
    private int offlineAdRequestTimeInterval;
    private int offlineAdRequestTimeIntervalNoAd;
    private int localOfflineAdCacheCount;
    private int adShowCountLimit;
    private int currentShowTimes;
    private int carouselTime;
    private int carouselCount;
    private int showInterval;
    private long lastShowAdTime;
    private int fillTimeoutDuration;
    private int adRequestVer;
    private boolean defaultConfig;

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public void setCodeSeatId(String codeSeatId) {
        this.codeSeatId = codeSeatId;
    }

    public int getCodeSeatType() {
        return codeSeatType;
    }

    public void setCodeSeatType(int codeSeatType) {
        this.codeSeatType = codeSeatType;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getAdSeatType() {
        return adSeatType;
    }

    public void setAdSeatType(String adSeatType) {
        this.adSeatType = adSeatType;
    }

    public boolean isOfflineAdEnable() {
        return offlineAdEnable;
    }

    public void setOfflineAdEnable(boolean offlineAdEnable) {
        this.offlineAdEnable = offlineAdEnable;
    }

    public boolean getLastOfflineAdEnable() {
        return lastOfflineAdEnable;
    }

    public void setLastOfflineAdEnable(boolean lastOfflineAdEnable) {
        this.lastOfflineAdEnable = lastOfflineAdEnable;
    }

    public int getOfflineAdCacheCount() {
        return offlineAdCacheCount;
    }

    public void setOfflineAdCacheCount(int offlineAdCacheCount) {
        this.offlineAdCacheCount = offlineAdCacheCount;
    }

    public int getOfflineAdRequestCount() {
        return offlineAdRequestCount;
    }

    public void setOfflineAdRequestCount(int offlineAdRequestCount) {
        this.offlineAdRequestCount = offlineAdRequestCount;
    }

    public int getOfflineAdRequestTimeInterval() {
        return offlineAdRequestTimeInterval;
    }

    public void setOfflineAdRequestTimeInterval(int offlineAdRequestTimeInterval) {
        this.offlineAdRequestTimeInterval = offlineAdRequestTimeInterval;
    }

    public int getOfflineAdRequestTimeIntervalNoAd() {
        return offlineAdRequestTimeIntervalNoAd;
    }

    public void setOfflineAdRequestTimeIntervalNoAd(int offlineAdRequestTimeIntervalNoAd) {
        this.offlineAdRequestTimeIntervalNoAd = offlineAdRequestTimeIntervalNoAd;
    }

    public int getLocalOfflineAdCacheCount() {
        return localOfflineAdCacheCount;
    }

    public void setLocalOfflineAdCacheCount(int localOfflineAdCacheCount) {
        this.localOfflineAdCacheCount = localOfflineAdCacheCount;
    }

    public int getAdShowCountLimit() {
        return adShowCountLimit;
    }

    public void setAdShowCountLimit(int adShowCountLimit) {
        this.adShowCountLimit = adShowCountLimit;
    }

    public int getCurrentShowTimes() {
        return currentShowTimes;
    }

    public void setCurrentShowTimes(int currentShowTimes) {
        this.currentShowTimes = currentShowTimes;
    }

    public int getCarouselTime() {
        return carouselTime;
    }

    public void setCarouselTime(int carouselTime) {
        this.carouselTime = carouselTime;
    }

    public int getCarouselCount() {
        return carouselCount;
    }

    public void setCarouselCount(int carouselCount) {
        this.carouselCount = carouselCount;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public long getLastShowAdTime() {
        return lastShowAdTime;
    }

    public void setLastShowAdTime(long lastShowAdTime) {
        this.lastShowAdTime = lastShowAdTime;
    }

    public int getFillTimeoutDuration() {
        return fillTimeoutDuration;
    }

    public void setFillTimeoutDuration(int fillTimeoutDuration) {
        this.fillTimeoutDuration = fillTimeoutDuration;
    }

    public int getAdRequestVer() {
        return adRequestVer;
    }

    public void setAdRequestVer(int adRequestVer) {
        this.adRequestVer = adRequestVer;
    }

    public boolean isDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(boolean defaultConfig) {
        this.defaultConfig = defaultConfig;
    }
}
