package com.cloud.hisavana.sdk.data.bean.response;

import com.cloud.hisavana.sdk.common.constant.Constants;

/**
 * The bid a bidding load hands to the app in onBidSuccess; the app passes it back to show.
 */
public class BidInfo {
    private Constants.CURRENCY currency;

    public Constants.CURRENCY getCurrency() {
        return currency;
    }

    public void setCurrency(Constants.CURRENCY currency) {
        this.currency = currency;
    }
    private Double price;
    private String codeSeatId;
    private Long adCreativeId;
    private String biddingToken;

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public void setCodeSeatId(String codeSeatId) {
        this.codeSeatId = codeSeatId;
    }

    public Long getAdCreativeId() {
        return adCreativeId;
    }

    public void setAdCreativeId(Long adCreativeId) {
        this.adCreativeId = adCreativeId;
    }

    public String getBiddingToken() {
        return biddingToken;
    }

    public void setBiddingToken(String biddingToken) {
        this.biddingToken = biddingToken;
    }
}
