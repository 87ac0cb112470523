package com.cloud.hisavana.sdk.data.bean.response;

/**
 * A bundled default ad as listed in the default-ad resource, with its dates, daily limit and
 * country and brand lists.
 */
public class DefaultAdDTO {
    private Long adCreativeId;
    private String codeSeatId;
    private String startDate;
    private String endDate;
    private int showMaxOfDay;
    private String countryWhite;
    private String countryBlack;
    private String brandWhite;
    private String brandBlack;
    private AdsDTO ad;

    public Long getAdCreativeId() {
        return adCreativeId;
    }

    public void setAdCreativeId(Long adCreativeId) {
        this.adCreativeId = adCreativeId;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public void setCodeSeatId(String codeSeatId) {
        this.codeSeatId = codeSeatId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getShowMaxOfDay() {
        return showMaxOfDay;
    }

    public void setShowMaxOfDay(int showMaxOfDay) {
        this.showMaxOfDay = showMaxOfDay;
    }

    public String getCountryWhite() {
        return countryWhite;
    }

    public void setCountryWhite(String countryWhite) {
        this.countryWhite = countryWhite;
    }

    public String getCountryBlack() {
        return countryBlack;
    }

    public void setCountryBlack(String countryBlack) {
        this.countryBlack = countryBlack;
    }

    public String getBrandWhite() {
        return brandWhite;
    }

    public void setBrandWhite(String brandWhite) {
        this.brandWhite = brandWhite;
    }

    public String getBrandBlack() {
        return brandBlack;
    }

    public void setBrandBlack(String brandBlack) {
        this.brandBlack = brandBlack;
    }

    public AdsDTO getAd() {
        return ad;
    }

    public void setAd(AdsDTO ad) {
        this.ad = ad;
    }
}
