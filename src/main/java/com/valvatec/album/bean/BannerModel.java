package com.valvatec.album.bean;

/**
 * A promo banner entry as stored in "BANNER_LIST": its group, image, title, and what a tap does
 * (isToPage 0 does nothing; actionType says how openAddress is opened).
 */
public class BannerModel {
    private int groupId;
    private String imgUrl;
    private String title;
    private int isToPage;
    private int actionType;
    private String openAddress;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsToPage() {
        return isToPage;
    }

    public void setIsToPage(int isToPage) {
        this.isToPage = isToPage;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getOpenAddress() {
        return openAddress;
    }

    public void setOpenAddress(String openAddress) {
        this.openAddress = openAddress;
    }
}
