package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

/**
 * Data of an ad response: the code seat it answers, its ads and the server time.
 */
public class DataDTO {

    public boolean getTrackingUrlBool() {
        return trackingUrlBool;
    }

    public boolean getTestResponse() {
        return testResponse;
    }

    private boolean trackingUrlBool;
    private boolean testResponse;
    private String codeSeatId;
    private int codeSeatType;
    private List<AdsDTO> ads;
    private List<String> scales;
    private String adSeatType;
    private Integer fullScreenFlag;
    private String abTest;
    private String extInfo;
    private String time;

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

    public List<AdsDTO> getAds() {
        return ads;
    }

    public void setAds(List<AdsDTO> ads) {
        this.ads = ads;
    }

    public List<String> getScales() {
        return scales;
    }

    public void setScales(List<String> scales) {
        this.scales = scales;
    }

    public String getAdSeatType() {
        return adSeatType;
    }

    public void setAdSeatType(String adSeatType) {
        this.adSeatType = adSeatType;
    }

    public Integer getFullScreenFlag() {
        return fullScreenFlag;
    }

    public void setFullScreenFlag(Integer fullScreenFlag) {
        this.fullScreenFlag = fullScreenFlag;
    }

    public String getAbTest() {
        return abTest;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
