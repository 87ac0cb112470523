/*
 * Hosts a banner ad inside this layout by passing itself as the container to one BannerAdLoader,
 * built in the constructor and used by every method below. The placement id comes from the XML
 * placementId attribute or from the string constructor, and setPlacementId can replace it later.
 * Loading, readiness, showing and destroying are all handed to the loader, and the getters return
 * its pricing, source and extra-info values.
 */
package com.cloud.hisavana.sdk.api.adx;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.BannerAdLoader;
import com.cloud.hisavana.sdk.ViewStyleables;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import java.util.Map;

import bidding.AdRequest;

import listener.AdCloseListener;

public class TBannerView extends RelativeLayout {

    protected final BannerAdLoader adController;

    /**
     * Instantiates a new banner view
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public TBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the AdBannerView attribute set is read, and getIndex visits just the attributes
        // actually present in the XML, so unset ones are skipped.
        TypedArray arr = context.obtainStyledAttributes(attrs, ViewStyleables.AdBannerView);
        String codeSeatId = null;
        for (int i = 0; i < arr.getIndexCount(); i++) {
            int styleable = arr.getIndex(i);
            if (styleable == ViewStyleables.AdBannerView_placementId) {
                // If placementId is absent, codeSeatId stays null and the loader is created with a
                // null id until setPlacementId supplies one.
                codeSeatId = arr.getString(styleable);
            }
        }
        // The debug line is written only when the XML gave at least one recognised attribute, so
        // views declared without attributes log nothing.
        if (arr.getIndexCount() > 0) {
            AdsSdkSingleton.getInstance2().debug("ssp", "placementId=" + codeSeatId);
        }
        // The TypedArray is returned to the framework pool once the id has been copied out,
        // because nothing later reads it.
        arr.recycle();
        // The loader receives this view as the layout it fills.
        adController = new BannerAdLoader(context, this, codeSeatId);
    }

    public TBannerView(Context context, String placementId) {
        super(context);
        adController = new BannerAdLoader(context, this, placementId);
    }

    public void load() {
        adController.loadAd();
    }

    public boolean isReady() {
        return adController.isAdReady();
    }

    public void destroy() {
        adController.destroy();
    }

    public void setBidInfo(BidInfo bidInfo) {
        if (null != adController) {
            adController.onBidResult(bidInfo);
        }
    }

    public void show() {
        adController.showAdIfReady();
    }


    public int getAdSource() {
        if (null != adController) {
            // Otherwise the method returns the constant 1.
            return adController.getAdDspType();
        } else {
            return 1;
        }
    }

    public int getAdStatus() {
        // Status is 0 only while the loader reports a ready ad, and -1 in every other case,
        // including before load or after a failed load.
        if (null != adController && isReady()) {
            return 0;
        }

        return -1;
    }

    public double getBidPrice() {
        return adController.getAdPrice();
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

    public void setHideAdCloseView(boolean isHideAdCloseView) {
        adController.setHideAdCloseView(isHideAdCloseView);
    }

    /**
     * Sets listener for the banner ad
     *
     * @param adCloseListener banner ad  listener
     */
    public void setListener(AdCloseListener adCloseListener) {
        if (null == adController) {
            return;
        }
        adController.setAdListener(adCloseListener);
    }

    /**
     * Sets pid for this ad
     *
     * @param placementId ad unit id
     */
    public void setPlacementId(String placementId) {
        if (null == adController) {
            return;
        }
        // Updates the id the existing loader uses rather than creating a new loader, so listener
        // and bidding settings stay in place.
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
}
