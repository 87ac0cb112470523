/*
 * Creates, loads and shows one banner ad for a fixed slot, adds it to the container a BannerHost
 * returns, and relays show, timeout and close events back to that host. The view lives in a static
 * field, so every new controller first tears down the banner left by the previous one.
 */
package app.ads.banner;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.cloud.hisavana.sdk.api.adx.TBannerView;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import listener.AdCloseListener;

/**
 * 该类负责横幅广告的加载与调用
 */
public class BannerAdController {
    private static final String tag = "o000000";

    private Context context;

    /**
     * Static, so at most one banner view is held across all controllers.
     */
    private static TBannerView banner;

    private BannerHost callback;


    /**
     * 横幅广告实例化，话不多少，详见 {@link BannerHost}
     */
    public BannerAdController(Context context, BannerHost callback) {
        this.context = context;
        this.callback = callback;
        // Loading starts in the constructor, so both fields must be set before this call.
        loadBanner();
    }

    public static void destroy() {
        if (banner != null) {
            banner.destroy();
            banner.removeAllViews();
            banner = null;
        }
    }

    private void loadBanner() {

        if (banner != null) {
            // The old view is detached first because destroy clears only its children and would
            // leave the view itself in its layout.
            if (banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            destroy();
        }

//        Create Banner Ads
        banner = new TBannerView(context, "YOUR_BANNER_SLOT_ID");

//        You can choose to hide the Close button
        banner.setHideAdCloseView(true);
        banner.setListener(new BannerListener());

//        Start loading the ad
        banner.load();

//        Place the ads in the designated container
        if (callback != null) {
            // With no host, the banner still loads but is never added to a layout.
            callback.getContainer(banner).addView(banner);
        }
    }


    // Banner ad loading callback with close callback information
    private class BannerListener extends AdCloseListener {

        @Override
        public void onBannerAdClosed(TBannerView tBannerView) {
            Log.d(tag, "Ad close callback");
            // The identity check stops a late close from a replaced view from destroying the
            // current banner.
            if (banner != null && banner == tBannerView) {
                banner.destroy();
                banner = null;
            }
            if (callback != null) {
                callback.onClose();
            }
        }

        @Override
        public void onAdLoaded() {
            Log.d(tag, "Ad request successful");
            // Show is skipped if the banner was destroyed or replaced in the meantime, or if the
            // SDK reports it not ready.
            if(banner != null && banner.isReady()){
                banner.show();
            }
        }

        @Override
        public void onAdShow() {
            Log.d(tag, "Ad show callback");
            if (callback != null) {
                callback.onShow();
            }
        }

        @Override
        public void onBidSuccess(BidInfo bidInfo) {
            Log.d(tag, "Ad bidding successful");
            banner.setBidInfo(bidInfo);
        }

        @Override
        public void onTimeOut() {
            Log.d(tag, "Ad request timeout");
            if (callback != null) {
                callback.onTimeout();
            }
        }

        @Override
        public void onBidFailed(TaErrorCode errorCode) {
            Log.d(tag, "Ad bidding failed");
        }

        @Override
        public void onAdClicked() {
            Log.d(tag, "Ad click callback");
        }

        @Override
        public void onError(TaErrorCode errorCode) {
            // Failures are only logged, and the host receives no callback for them.
            Log.d(tag, "Ad request failed" + errorCode.getErrorCode() + "---" + errorCode.getErrorMessage());
        }
    }

}
