package com.cloud.hisavana.sdk.api.adx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cloud.hisavana.sdk.SplashAd;

import java.util.Map;

import bidding.AdRequest;

import listener.AdCloseListener;
import listener.AdSkipListener;

/**
 * Splash ad view. The ad is drawn into an inner container rather than directly into this view.
 */
public class TSplashView extends RelativeLayout {

    protected final SplashAd adController;
    private final RelativeLayout container;

    /**
     * Instantiates a new splash view
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public TSplashView(Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every instance goes through here. Unlike TBannerView, there is no constructor that takes a
     * placement id.
     */
    public TSplashView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The container fills this view, so whatever SplashAd places in it covers the whole splash
        // area.
        container = new RelativeLayout(getContext());
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Built with an empty placement id. The real id is supplied through setPlacementId.
        adController = new SplashAd(context, container, "");
    }

    public boolean isReady() {
        return adController != null && adController.isReadyToShow();
    }


    public int getAdSource() {
        if (null != adController) {
            return adController.getDspType();
        } else {
            return 1;
        }
    }

    public int getAdStatus() {
        // Same convention as TBannerView: 0 when ready, -1 otherwise.
        return isReady() ? 0 : -1;
    }

    public double getBidPrice() {
        return adController.getFirstPrice();
    }

    public Map<String, Object> getExtInfo() {
        return adController.getExtInfo();
    }

    public int getFillAdType() {
        return adController.getOfflineFlag();
    }

    public String getGameName() {
        return adController.getGameName();
    }

    public String getGameScene() {
        return adController.getGameScene();
    }

    public AdRequest getRequest() {
        adController.getBidListener();
        return null;
    }

    public void setBidding(boolean isBidding) {
        adController.setBidding(isBidding);
    }


    public void setContainVulgarContent(boolean containVulgarContent) {
        adController.setCloseOnClick(containVulgarContent);
    }

    public void setCurrActivityFullscreen(boolean currActivityFullscreen) {
        adController.setCurrActivityFullscreen(currActivityFullscreen);
    }

    public void setDefaultFillTimeoutDuration(int defaultFillTimeoutDuration) {
        adController.setFillTimeoutDuration(defaultFillTimeoutDuration);
    }

    /**
     * Sets listener for the Splash ad
     *
     * @param adCloseListener splash ad  listener
     */
    public void setListener(AdCloseListener adCloseListener) {
        adController.setAdListener(adCloseListener);
    }


    /**
     * Sets logo Layout for the Splash ad
     *
     * @param logoLayout View for the Splash ad
     */
    public void setLogoLayout(View logoLayout) {
        adController.setBackgroundView(logoLayout);
    }

    /**
     * Sets pid for this ad
     *
     * @param placementId ad unit id
     */
    public void setPlacementId(String placementId) {
        adController.setCodeSeatId(placementId);
    }

    /**
     * Sets a new ad request.
     *
     * @param request the ad request parameters
     */
    public void setRequest(AdRequest request) {
        adController.setBidListener(request);
    }

    /**
     * Sets skip listener for the Splash ad
     *
     * @param adSkipListener splash ad  adSkipListener
     */
    public void setSkipListener(AdSkipListener adSkipListener) {
        adController.setAdListener(adSkipListener);
    }
}
