/*
 * Creates one interstitial controller for a fixed slot and relays its SDK events to an
 * AdEventListener. The controller sits in a static field shared by all instances, so constructing
 * another instance replaces the reference held before. loadAd attaches the listener and calls
 * stop. A later load callback calls pause once the controller is ready, and both closing and
 * destroy call start and then clear the field.
 */
package app.ads.banner;

import android.util.Log;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import listener.AdCloseListener;

import app.ads.AdController;

public class InterstitialAdController {
    private static final String tag = "o00000O0";


    private AdEventListener callback;

    private static AdController interstitial;

    /**
     * 插屏实例化，话不多少，详见{@link AdEventListener}
     */
    public InterstitialAdController(AdEventListener callback) {
        // The listener calls this callback without null checks, so it must not be null.
        this.callback = callback;
        loadAd();
    }

    public static void destroy() {
        if (interstitial != null) {
            interstitial.start();
            interstitial = null;
        }
    }

    private void loadAd() {

        // 创建插屏广告对象
        interstitial = new AdController("YOUR_INTERSTITIAL_SLOT_ID");
        interstitial.setListener(new InterstitialListener());

        interstitial.stop();
    }


    // Interstitial ad loading callback
    private class InterstitialListener extends AdCloseListener {

        @Override
        public void onAdClosed() {
            Log.d(tag, "Ad close callback");
            if (interstitial != null) {
                interstitial.start();
                // Clearing the field here makes a following destroy call skip start.
                interstitial = null;
            }
            callback.onClose();
        }

        @Override
        public void onAdLoaded() {
            Log.d(tag, "Ad request successful");
            if (interstitial != null && interstitial.isReady()) {
                // Runs only while the static field still holds a controller that reports itself
                // ready, so a callback arriving after destroy does nothing.
                interstitial.pause();
            }
        }

        @Override
        public void onAdShow() {
            Log.d(tag, "Ad show callback");
            callback.onShow();
        }

        @Override
        public void onBidSuccess(BidInfo bidInfo) {
            Log.d(tag, "Ad bidding successful");
            interstitial.sendBid(bidInfo);
        }

        @Override
        public void onTimeOut() {
            Log.d(tag, "Ad request timeout");
            callback.onTimeout();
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
            // Errors are only logged, and the callback receives nothing for a failed request.
            Log.d(tag, "Ad request failed" + errorCode.getErrorCode() + errorCode.getErrorMessage());
        }
    }
}
