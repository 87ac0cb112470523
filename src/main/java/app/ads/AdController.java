/*
 * Wraps a single InterstitialAdLoader built from the given slot id and forwards its lifecycle
 * methods, readiness check, bid result and close listener to that loader; the wrapper keeps no
 * state of its own beyond the loader reference.
 */
package app.ads;

import com.cloud.hisavana.sdk.data.bean.response.BidInfo;
import com.cloud.hisavana.sdk.BaseAdController;
import com.cloud.hisavana.sdk.InterstitialAdLoader;

import listener.AdCloseListener;

/**
 * 广告
 */
public class AdController {

    protected final InterstitialAdLoader adapter;

    public AdController(String codeSeatId) {
        adapter = new InterstitialAdLoader(codeSeatId);
    }


    public void start() {

        adapter.destroy();
    }

    public boolean isReady() {
        // Answers from the loader on every call; nothing is cached here.
        return adapter.canShowAd();
    }

    public void stop() {
        adapter.loadAd();

    }


    public void sendBid(BidInfo bidInfo) {
        if (adapter != null) {
            adapter.onBidResult(bidInfo);
        }
    }

    public void pause() {
        adapter.showAd();
    }

    /**
     * 设置监听器
     */
    public void setListener(AdCloseListener adCloseListener) {
        BaseAdController controller = adapter;
        if (controller == null) return;
        controller.setAdListener(adCloseListener);
    }
}
