package com.cloud.hisavana.sdk.common.bean;

import com.cloud.hisavana.sdk.NativeAdLoaderApi;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.NativeBean;

/**
 * What the app gets for one native ad: its texts and images, built from the ad data, and the
 * loader it reports shows through.
 */
public class TaNativeInfo {
    private final AdsDTO adItem;
    private final AdImage image = new AdImage();
    private final AdImage iconImage = new AdImage();
    private final AdImage store = new AdImage();
    private NativeAdLoaderApi nativeBridge;

    public TaNativeInfo(AdsDTO adItem) {
        this.adItem = adItem;
        image.setImgUrl(adItem.getAdImgUrl());
        NativeBean bean = adItem.getNativeObject();
        if (bean != null && bean.getLogo() != null) {
            iconImage.setImgUrl(bean.getLogo().getUrl());
        }
    }

    public AdsDTO getAdItem() {
        return adItem;
    }

    public Long getAdCreateId() {
        return adItem.getAdCreativeId();
    }

    public int getAdType() {
        return adItem.getAdType();
    }

    public String getTitle() {
        NativeBean bean = adItem.getNativeObject();
        return bean == null || bean.getTitle() == null ? null : bean.getTitle().getText();
    }

    public String getDescription() {
        NativeBean bean = adItem.getNativeObject();
        return bean == null || bean.getDescript() == null ? null : bean.getDescript().getText();
    }

    public String getButtonText() {
        NativeBean bean = adItem.getNativeObject();
        return bean == null || bean.getButton() == null ? null : bean.getButton().getText();
    }

    /** The AdChoices image of the ad, if it has one. */
    public String getAcImageUrl() {
        return adItem.getAcImageUrl();
    }

    public AdImage getImage() {
        return image;
    }

    public AdImage getIconImage() {
        return iconImage;
    }

    public AdImage getStore() {
        return store;
    }

    public NativeAdLoaderApi getNativeBridge() {
        return nativeBridge;
    }

    public void setNativeBridge(NativeAdLoaderApi nativeBridge) {
        this.nativeBridge = nativeBridge;
    }
}
