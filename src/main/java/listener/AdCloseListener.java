package listener;

import com.cloud.hisavana.sdk.api.adx.TBannerView;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import java.util.List;

/**
 * Ad events of a banner, interstitial, native or splash load. Every event does nothing unless
 * overridden, so a listener overrides only what it needs.
 */
public abstract class AdCloseListener {

    public void onAdLoaded() {
    }

    public void onNativeAdsLoaded(List<TaNativeInfo> ads) {
    }

    public void onAdShow() {
    }

    public void onAdShowError(TaErrorCode errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onBannerAdClosed(TBannerView bannerView) {
    }

    public void onNativeAdClosed(TaNativeInfo nativeInfo) {
    }

    public void onError(TaErrorCode errorCode) {
    }

    public void onTimeOut() {
    }

    public void onBidSuccess(BidInfo bidInfo) {
    }

    public void onBidFailed(TaErrorCode errorCode) {
    }
}
