package com.cloud.hisavana.sdk.common.bean;

import java.util.List;

/**
 * Tracking urls of a VAST creative, one list per playback event.
 */
public class VastTrack {
    private List<String> startTrack;
    private List<String> quarter;
    private List<String> midpoint;
    private List<String> thirdQuarter;
    private List<String> complete;

    public List<String> getStartTrack() {
        return startTrack;
    }

    public void setStartTrack(List<String> startTrack) {
        this.startTrack = startTrack;
    }

    public List<String> getQuarter() {
        return quarter;
    }

    public void setQuarter(List<String> quarter) {
        this.quarter = quarter;
    }

    public List<String> getMidpoint() {
        return midpoint;
    }

    public void setMidpoint(List<String> midpoint) {
        this.midpoint = midpoint;
    }

    public List<String> getThirdQuarter() {
        return thirdQuarter;
    }

    public void setThirdQuarter(List<String> thirdQuarter) {
        this.thirdQuarter = thirdQuarter;
    }

    public List<String> getComplete() {
        return complete;
    }

    public void setComplete(List<String> complete) {
        this.complete = complete;
    }
}
