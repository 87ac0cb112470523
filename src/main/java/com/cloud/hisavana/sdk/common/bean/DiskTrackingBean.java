package com.cloud.hisavana.sdk.common.bean;

/**
 * A tracking request that failed and waits on disk for a retry. next links the beans of one
 * retry pass.
 */
public class DiskTrackingBean {
    private String uuid;
    private long createTime;
    private int retryTimes;
    private String trackingData;
    private String md5;
    private transient DiskTrackingBean next;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    /** The url to request. */
    public String getTrackingData() {
        return trackingData;
    }

    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public DiskTrackingBean getNext() {
        return next;
    }

    public void setNext(DiskTrackingBean next) {
        this.next = next;
    }

    @Override
    public String toString() {
        return "DiskTrackingBean{" + uuid + ", retry=" + retryTimes + ", " + trackingData + "}";
    }
}
