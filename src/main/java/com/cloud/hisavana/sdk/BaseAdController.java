/*
 * Drives one ad slot through a load. loadAd marks the slot as loading and fetches its
 * configuration. It then races an online request from AdxAdLoader against cached and default ad
 * lookups, which run on DbWorkExecutor and answer back through MainThreadPoster. Each source keeps
 * its own status (0 not started, 1 running, 2 finished), while loadStatus holds the overall
 * outcome; once that outcome counts as delivered, later results are dropped. With
 * crossLevelComparison on, results are pooled and the highest-priced ads win; otherwise the first
 * usable result is delivered. Two countdowns bound the wait, and outcomes reach the app's
 * AdCloseListener through WeakAdListener.
 */
package com.cloud.hisavana.sdk;

import androidx.annotation.NonNull;

import bidding.AdRequest;
import listener.AdCloseListener;
import com.cloud.hisavana.sdk.api.adx.TBannerView;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.hisavana.sdk.manager.NetStateManager;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;
import app.context.AppContext;
import sdk.init.SdkInitializer;
import app.util.AdConfigDefaults;
import app.util.IdGenerator;
import ads.util.AppLogger;
import ads.util.CountdownTimer;
import ads.util.DbWorkExecutor;
import ads.util.DeviceUtil;
import ads.util.LogRelay;
import ads.util.MainThreadPoster;
import report.AdEventReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseAdController {

    /**
     * The app's listener. Each callback to it is first copied into a local and then posted through
     * MainThreadPoster. destroy sets it to null, so events raised after destroy are not forwarded
     * to the app.
     */
    private AdCloseListener adListener;
    /**
     * Overall deadline for one load, started with loadTimeout. When it fires, the load ends as a
     * timeout (loadStatus 7).
     */
    private final CountdownTimer fillTimer = new CountdownTimer();
    /**
     * Shorter deadline taken from the slot configuration's fill timeout. When it fires, the
     * controller stops waiting for the online request and falls back to cached ads or to the price
     * comparison.
     */
    private final CountdownTimer loadTimer = new CountdownTimer();
    /**
     * 记录在展示中的广告数，当广告展示数为0的时候才改状态为6
     */
    private final AtomicInteger activeAdCount = new AtomicInteger(1);
    /**
     * Pool used when crossLevelComparison is on. Results from the online, cache and default
     * sources collect here until takeAdToFill picks the winners. resetState empties it at the
     * start of each load.
     */
    private final List<AdsDTO> cachedAds = new ArrayList<>();
    /**
     * The adCount  carried within a request.
     */
    protected int mAdCount = 1;
    /**
     * Video ad Auto play
     */
    protected boolean isAutoPlayVideoAd = true;
    /**
     * switch of offline ad
     */
    protected boolean offlineAdEnable = false;
    /**
     * The number of locally cached offline ads from the configuration.
     */
    protected int cacheAdCount = 0;

    protected int codeSeatType;
    protected String codeSeatId;
    protected ConfigCodeSeatDTO codeSeatConfig;
    /**
     * The status of current load
     */
    protected int loadStatus = 0;
    protected int requestType = 1;
    protected String gameName;
    protected String gameScene;
    protected Map<String, Object> extInfo;
    protected boolean supportEw;
    protected String triggerId;
    protected String requestId;
    protected boolean isFillReported;

    /**
     * True means a bidding AD, otherwise normal AD.
     */
    protected boolean isBidding;
    // 1 when there was no network at load time, 0 otherwise
    private int networkState;
    /**
     * Set when loadAd accepts a call. Fill, error and timeout reports all measure their fill time
     * from this moment.
     */
    protected volatile long loadStartTime;
    protected final WeakAdListener adEventListener;
    private final AdsCallback responseListener;
    private final AdxAdLoader adRequester;
    /**
     * Delay in milliseconds for fillTimer, that is 60 seconds. No code in this class changes it.
     */
    private int loadTimeout = 60 * 1000;
    protected int loadMode;
    /**
     * Status string from the last cache lookup. It is sent with the fill report when the load
     * fails, and it is set to empty whenever a new cache lookup starts.
     */
    private String cacheStatus;
    /**
     * Status string from a default ad lookup that produced no usable ads. It is sent with every
     * non-compact fill report.
     */
    private String defaultStatus;
    /**
     * Set by markFillTimeout, either when the load countdown fires or when ads are delivered. It
     * lets takeAdToFill stop waiting for the online request, and resetState clears it.
     */
    private boolean isFillTimeout;
    /**
     * Fill timeout supplied by the app, where -1 means unset. It is applied only to the default
     * configuration that is built when the slot has no configuration and the config store is not
     * initialized.
     */
    private int fillTimeoutDuration = -1;
    /**
     * Online request state: 0 not sent, 1 in flight, 2 finished. Finished covers an answer, a
     * failure, or a request skipped because there was no network.
     */
    protected volatile int onLineRequestStatus = 0;
    /**
     * Same 0/1/2 scheme for the cached and default ad lookups. A skipped source is set straight to
     * 2, so that takeAdToFill and retryLoadOrFail do not wait on it.
     */
    protected int cacheLoadStatus = 0, defaultLoadStatus = 0;
    private boolean destroyed;
    /**
     * Read from the slot configuration on each load. When true, results from all sources are
     * pooled and compared by price instead of the first usable one winning.
     */
    protected boolean crossLevelComparison = false;
    private boolean closeOnClick;
    private boolean currActivityFullscreen;

    /**
     * Receives the online request's outcome from AdxAdLoader. It holds the controller weakly, so a
     * response arriving for a collected controller is dropped.
     */
    private static class AdResponseListener implements AdsCallback {
        final WeakReference<BaseAdController> controllerRef;

        AdResponseListener(BaseAdController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void onAdsLoaded(@NonNull List<AdsDTO> adList) {
            AdsSdkSingleton.getInstance2().debug("BaseAd", "onAdResponse");
            BaseAdController controller = controllerRef.get();
            if (null == controller) {
                return;
            }
            // An empty answer is not final. Cached ads are tried first, and only when that lookup
            // cannot start does the load fail with ERROR_AD_DATA_IS_NULL as an online (mode 1)
            // error.
            if (null == adList || adList.isEmpty()) {
                AdsSdkSingleton.getInstance2().debug("ssp", "adList is empty");
                if (controller.tryLoadCacheAd()) {
                    return;
                }
                controller.handleLoadError(TaErrorCode.ERROR_AD_DATA_IS_NULL, 1);
                return;
            }
            // A response arriving after a timeout (7) or a destroy (8) is ignored, because the
            // load has already ended for the app.
            if (controller.loadStatus == 8 || controller.loadStatus == 7) {
                AdsSdkSingleton.getInstance2().debug("ssp", "Request time out");
                return;
            }
            // Only the first mAdCount ads are kept. For example, 5 ads with mAdCount 3 fills ads 0
            // to 2. If subList throws, for instance when mAdCount is negative, the whole list is
            // filled instead.
            if (adList.size() > controller.mAdCount) {
                try {
                    List<AdsDTO> finalAds = adList.subList(0, controller.mAdCount);
                    controller.fillAds(finalAds, 1);
                    return;
                } catch (Exception ignore) {
                }
            }
            controller.fillAds(adList, 1);
        }

        @Override
        public void onAdsError(List<AdsDTO> adList, TaErrorCode adError, AdxImpBean adxImpBean) {
            AdsSdkSingleton.getInstance2().debug("BaseAd", "onResponseError adError = " + adError);
            BaseAdController controller = controllerRef.get();
            if (null == controller) {
                return;
            }
            // The online source counts as finished whatever happens next, so retryLoadOrFail and
            // takeAdToFill stop waiting for it.
            controller.onLineRequestStatus = 2;
            if (null != adxImpBean) {
                // Records on the request whether the error arrived after the load had already
                // timed out.
                adxImpBean.isTimeOut = controller.loadStatus == 7 ? 1 : 0;
            }
            // Errors for an offline ad request stop here, with no fallback and no failure
            // callback.
            if (adxImpBean != null && adxImpBean.offlineAd) {
                // no need to handle
                return;
            }
            if (SdkInitializer.isNetEnabled()) {
                LogRelay.log(AppContext.getAppContext().getString(HttpTransportHolder.ssp_log_msg5),
                        LogRelay.LEVEL_2);
            }
            // As with an empty answer, cached ads get a chance before the error reaches
            // handleLoadError.
            if (controller.tryLoadCacheAd()) {
                return;
            }
            controller.handleLoadError(adError, 1);
        }
    }

    /**
     * Forwards ad lifecycle events to the app's AdCloseListener. It is what getAdListener returns,
     * and this class calls it to raise loaded, error and timeout events. Each handler first
     * updates the controller's state, hooks and reports, and then posts the app callback. Through
     * the weak reference, events for a collected controller are dropped.
     */
    public static class WeakAdListener extends AdCloseListener {
        final WeakReference<BaseAdController> controllerRef;

        WeakAdListener(BaseAdController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        /**
         * Triggered when the user taps on the ad.
         */
        @Override
        public void onAdClicked() {
            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            // The subclass hook runs before the app hears about the click.
            controller.onClickInternal();
            AdCloseListener listener = controller.adListener;
            if (null != listener) {
                AdsSdkSingleton.getInstance2().debug("ssp", "code seat id is " + controller.codeSeatId + ": onAdClicked");
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        listener.onAdClicked();
                    }
                });
            }
        }

        /**
         * Triggered when the user closes the ad.
         */
        @Override
        public void onAdClosed() {
            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            // The subclass hook runs first. The close is then reported with the first held ad, or
            // with null when getAdList returns nothing.
            controller.onAdDismissed();
            List<AdsDTO> adsDTOS = controller.getAdList();
            AdsDTO bean = null;
            if (adsDTOS != null && adsDTOS.size() > 0) {
                bean = adsDTOS.get(0);
            }
            AdEventReporter.reportAdClose(bean);
            AdCloseListener listener = controller.adListener;
            if (null != listener) {
                AdsSdkSingleton.getInstance2().debug("ssp", "code seat id is " + controller.codeSeatId + ": onAdClosed");
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        listener.onAdClosed();
                    }
                });
            }

        }

        /**
         * Triggered when the user closes an banner Ad.
         */
        @Override
        public void onBannerAdClosed(TBannerView tBannerView) {
            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            // Same order as onAdClosed: hook, close report for the first held ad, and then the
            // banner view is handed to the app.
            controller.onAdDismissed();
            List<AdsDTO> adsDTOS = controller.getAdList();
            AdsDTO bean = null;
            if (adsDTOS != null && adsDTOS.size() > 0) {
                bean = adsDTOS.get(0);
            }
            AdEventReporter.reportAdClose(bean);
            AdCloseListener listener = controller.adListener;
            if (null != listener) {
                AdsSdkSingleton.getInstance2().debug("ssp", "code seat id is " + controller.codeSeatId + ": banner onAdClosed");
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        listener.onBannerAdClosed(tBannerView);
                    }
                });
            }

        }

        /**
         * Triggered when the user closes an native Ad.
         */
        @Override
        public void onNativeAdClosed(TaNativeInfo nativeInfo) {
            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            // Same order as onAdClosed; the native info object is passed through to the app
            // unchanged.
            controller.onAdDismissed();
            List<AdsDTO> adsDTOS = controller.getAdList();
            AdsDTO bean = null;
            if (adsDTOS != null && adsDTOS.size() > 0) {
                bean = adsDTOS.get(0);
            }
            AdEventReporter.reportAdClose(bean);
            AdCloseListener listener = controller.adListener;
            if (null != listener) {
                AdsSdkSingleton.getInstance2().debug("ssp", "code seat id is " + controller.codeSeatId + ": native onAdClosed");
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        listener.onNativeAdClosed(nativeInfo);
                    }
                });
            }
        }

        @Override
        public void onNativeAdsLoaded(List<TaNativeInfo> ads) {
            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            final AdCloseListener listener = controller.adListener;
            // Fill time is measured from the accepted loadAd call. A null status and error type 0
            // mark this as a successful fill report.
            final long fillTime = System.currentTimeMillis() - controller.loadStartTime;
            controller.reportFillResult(controller.getAdList(), fillTime, null, 0);
            AdsSdkSingleton.getInstance2().debug("BaseAd", "code seat id is " + controller.codeSeatId + ": fill success ,fill time is ------》" + fillTime);
            if (null != listener) {
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        listener.onNativeAdsLoaded(ads);
                    }
                });
            }
            // logFillSuccess writes only when SdkInitializer.isNetEnabled() is true.
            controller.logFillSuccess();
        }

        @Override
        public void onAdLoaded() {
            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            final AdCloseListener listener = controller.adListener;
            final long fillTime = System.currentTimeMillis() - controller.loadStartTime;
            controller.reportFillResult(controller.getAdList(), fillTime, null, 0);
            AdsSdkSingleton.getInstance2().debug("BaseAd", "code seat id is " + controller.codeSeatId + ": fill success ,fill time is ------》" + fillTime);
            if (null != listener) {
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        listener.onAdLoaded();
                    }
                });
            }
            controller.logFillSuccess();
        }

        /**
         * Ad shows
         */
        @Override
        public void onAdShow() {
            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            // The impression is reported for the first held ad unless that ad is offline. The
            // subclass hook runs after the report.
            controller.reportAdImpression(null);
            controller.onAdShowInternal();
            // 展示减1
            controller.activeAdCount.decrementAndGet();
            final AdCloseListener listener = controller.adListener;
            if (null != listener && controller.loadStatus != 6) {
                if (controller.activeAdCount.get() <= 0) {
                    controller.loadStatus = 6;
                }
                AppLogger.getInstance().debug("ssp", "onAdShow");
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        listener.onAdShow();
                    }
                });
            }
        }

        @Override
        public void onAdShowError(final TaErrorCode adError) {

            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            final AdCloseListener listener = controller.adListener;
            if (null != listener) {
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        listener.onAdShowError(adError);
                    }
                });
            }
        }

        @Override
        public void onError(final TaErrorCode adError) {
            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            // 取消定时
            controller.cancelFillTimer();
            controller.loadTimer.reset();//取消超时控制
            long fillTime = System.currentTimeMillis() - controller.loadStartTime;
            // The onLoadFailed hook runs before the report. A null error is reported with error
            // type -1, together with the last cache status.
            controller.onLoadFailed(adError);
            controller.reportFillResult(null, fillTime, controller.cacheStatus, adError == null ? -1 : adError.getErrorCode());

            final AdCloseListener listener = controller.adListener;
            // A bidding load ends in 3 and reaches the app through onBidFailed; any other load
            // ends in 5 and reaches onError. Either status makes isLoadDelivered return true, so
            // later results are discarded.
            if (controller.isBidding) {
                controller.loadStatus = 3;
            } else {
                controller.loadStatus = 5;
            }
            if (null != listener) {
                if (null != adError) {
                    AdsSdkSingleton.getInstance2().debug("BaseAd", "code seat id is " + controller.codeSeatId + ": fill error " +
                            ",adErrorCode: =" + adError.getErrorCode() + "  adError：=" + adError.getErrorMessage());
                }
                if (controller.isBidding) {
                    MainThreadPoster.post(new MainThreadPoster.PostTask() {
                        @Override
                        public void onRun() {
                            listener.onBidFailed(adError);
                        }
                    });
                } else {
                    MainThreadPoster.post(new MainThreadPoster.PostTask() {
                        @Override
                        public void onRun() {
                            listener.onError(adError);
                        }
                    });
                }
            }
            // Error code 4011 posts event 3 to the EventBus, the same event posted after a
            // successful fill.
            int adErrorCode = adError == null ? 0 : adError.getErrorCode();
            if (adErrorCode == 4011) {
                AdsSdkSingleton.getInstance2().debug("ssp", "code seat id is " + controller.codeSeatId + ": fill error " +
                        ",adErrorCode: =" + adErrorCode + " ----> send cloud config request");
                EventBus.getInstance().post(3);
            }
        }

        @Override
        public void onTimeOut() {
            BaseAdController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            // Status 7 is set before anything else, so that online, cache or default results
            // arriving later see the load as delivered and are discarded. The timeout is reported
            // with error type 4001.
            controller.loadStatus = 7;
            controller.reportFillResult(null, System.currentTimeMillis() - controller.loadStartTime, null, 4001);
            controller.onTimeOut();
        }
    }

    /**
     * The loader is created for this slot id and wired to the weakly holding response listener, so
     * the loader's callback does not keep the controller reachable.
     */
    public BaseAdController(int codeSeatType, String codeSeatId) {
        this.codeSeatType = codeSeatType;
        this.codeSeatId = codeSeatId;
        this.responseListener = new AdResponseListener(this);
        this.adEventListener = new WeakAdListener(this);
        this.adRequester = new AdxAdLoader(this.codeSeatId);
        this.adRequester.setAdxListener(this.responseListener);
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public void setCodeSeatId(String codeSeatId) {
        this.codeSeatId = codeSeatId;
        // The loader keeps its own copy of the slot id, so it has to be updated as well.
        adRequester.setCodeSeatId(codeSeatId);
    }

    public AdCloseListener getAdListener() {
        // Returns the internal WeakAdListener, not the listener passed to setAdListener. Calling
        // its methods changes the controller's state as well as notifying the app.
        return adEventListener;
    }

    public void setAdListener(AdCloseListener listener) {
        this.adListener = listener;
    }

    /**
     * Bidding listeners are not stored: this setter does nothing, and getBidListener returns null.
     */
    public void setBidListener(AdRequest listener) {

    }

    public AdRequest getBidListener() {
        return null;
    }


    public void setBidding(boolean bidding) {
        // The flag is left unchanged while a load runs (1) or after destroy (8), because the
        // outcome path and the callbacks chosen depend on it.
        if (this.loadStatus != 1 && this.loadStatus != 8) {
            this.isBidding = bidding;
        }
    }

    private void startFillTimer() {
        // The timer is reset before starting, so a countdown left from an earlier load cannot fire
        // against this one. When it expires, fillTimeoutCallback runs.
        this.fillTimer.reset();
        this.fillTimer.setListener(fillTimeoutCallback);
        this.fillTimer.setDelay(loadTimeout);
        this.fillTimer.start();
    }

    private void cancelFillTimer() {
        this.fillTimer.reset();
    }

    /**
     * Notice the ad request result is arrived, and it is ready to fill ads
     * @param ads    The input list of ads.
     * @param source AD source
     */
    protected abstract void fillAds(List<AdsDTO> ads, int source);

    /**
     * Subclass stores the delivered ads. Close and impression handling, fill reports and
     * getOfflineFlag then read them back through getAdList.
     */
    protected abstract void cacheAds(List<AdsDTO> ads);

    protected abstract List<AdsDTO> getAdList();

    /**
     * Sorts the given list of ads by price in descending order.
     * Prices of ads whose source is 4 are multiplied by 100 for sorting.
     *
     * @param ads List of ads to be sorted by price.
     *            Nothing is done if it's null or empty.
     */
    protected void sortAdsByPrice(List<AdsDTO> ads) {
        if (null == ads || ads.size() == 0) {
            return;
        }
        // Example: ad A priced 1.5 with source 1 and ad B priced 0.02 with source 4 compare as 1.5
        // against 2.0, so B sorts first. Ads with equal prices keep their order, because
        // Collections.sort is stable.
        Collections.sort(ads, new Comparator<AdsDTO>() {
            @Override
            public int compare(AdsDTO o1, AdsDTO o2) {
                int source = o1.getSource();
                double price1 = o1.getFirstPrice().doubleValue();
                if (source == 4) {
                    price1 = price1 * 100;
                }
                double price2 = o2.getFirstPrice().doubleValue();
                if (o2.getSource() == 4) {
                    price2 = price2 * 100;
                }
                return Double.compare(price2, price1);
            }
        });
    }

    protected AdxImpBean createAdxImpBean() {
        // Captures the current request settings at call time. requestTs is the moment of creation,
        // and mTriggerNetState carries networkState, which is 1 when there was no network.
        AdxImpBean adxImpBean = new AdxImpBean();
        adxImpBean.adt = codeSeatType;
        adxImpBean.pmid = codeSeatId;
        adxImpBean.mAdCount = mAdCount;
        adxImpBean.requestId = this.requestId;
        adxImpBean.requestType = requestType;
        adxImpBean.triggerId = this.triggerId;
        adxImpBean.gameName = gameName;
        adxImpBean.gameScene = gameScene;
        adxImpBean.extInfo = extInfo;
        adxImpBean.supportEw = supportEw;
        adxImpBean.requestTs = System.currentTimeMillis();
        adxImpBean.isAutoPlayVideoAd = this.isAutoPlayVideoAd;
        adxImpBean.offlineAdEnable = this.offlineAdEnable;
        adxImpBean.cacheAdCount = this.cacheAdCount;
        adxImpBean.mTriggerNetState = this.networkState;
        return adxImpBean;
    }

    /**
     * Set the fill timeout duration
     *
     * @param fillTimeoutDuration time to be set
     */
    public void setFillTimeoutDuration(int fillTimeoutDuration) {
        this.fillTimeoutDuration = fillTimeoutDuration;
    }

    /**
     * The request fails, it is dealing with the completion of the request
     *
     * @param errorCode failure error code
     * @param loadMode  model load
     */
    protected void handleLoadError(TaErrorCode errorCode, int loadMode) {
        // Callers here pass mode 1 for online, 2 for cache and 3 for default. Mode 4 ends the load
        // as a failure at once, without any fallback.
        if (loadMode == 4) {
            loadStatus = 5;
            adEventListener.onError(errorCode);
            return;
        }
        // For an online failure the online source is marked finished, so the fallback logic stops
        // waiting for it.
        if (loadMode == 1) {
            this.onLineRequestStatus = 2;
        }
        // Under cross-level comparison a failure only retries the pick from the pool, which may
        // still fill with ads gathered from the other sources.
        if (crossLevelComparison) {
            takeAdToFill();
        } else {
            retryLoadOrFail(errorCode, loadMode);
        }
    }

    /**
     * The request is successful and is completed
     *
     * @param adList
     * @param loadMode loadMode
     */
    protected void handleAdsLoaded(List<AdsDTO> adList, int loadMode) {
        if (loadMode == 1) {
            this.onLineRequestStatus = 2;
        }
        // Under cross-level comparison the ads join the pool, and the pick waits until every
        // source has finished; otherwise they are delivered at once.
        if (crossLevelComparison) {
            addAdsToCache(adList);
        } else {
            onAdsLoadedDirectly(adList);
        }
    }

    /**
     * When the current ad fails to request, retry or callback failure
     *
     * @param errorCode Failure error code
     * @param loadMode  load mode
     */
    public void retryLoadOrFail(TaErrorCode errorCode, int loadMode) {
        // Steps in order: do nothing after delivery; wait while any source is still running, since
        // its result comes back through here; start the cache lookup; then start the default
        // lookup; fail only when neither can start. Example: online finished (2) and cache running
        // (1) means return and wait.
        if (isLoadDelivered()) return;
        if (loadMode == 1) {
            this.onLineRequestStatus = 2;
        }
        AdsSdkSingleton.getInstance2().debug("BaseAd", "current status is :onLineRequestStatus is "
                + onLineRequestStatus + ",cacheLoadStatus is " + cacheLoadStatus + " ,defaultLoadStatus is " + defaultLoadStatus);
        if (this.onLineRequestStatus == 1 || cacheLoadStatus == 1
                || defaultLoadStatus == 1) {
            return;
        }
        if (this.tryLoadCacheAd()) return;
        if (this.tryLoadDefaultAd()) return;
        this.adEventListener.onError(errorCode);
    }

    /**
     * Called when the load has failed, before the failure is reported.
     *
     * @param errorCode error code
     */
    protected void onLoadFailed(TaErrorCode errorCode) {
    }

    public void onAdsLoadedDirectly(@NonNull List<AdsDTO> adList) {
        if (isLoadDelivered()) {
            return;
        }
        // Delivery stops the overall countdown, and through markFillTimeout it stops the load
        // countdown as well.
        cancelFillTimer();
        markFillTimeout();
        // The status is set before cacheAds and the callbacks run, so any result arriving in the
        // meantime sees the load as delivered.
        loadStatus = isBidding ? 2 : 4;
        List<TaNativeInfo> nativeInfos = null;
        cacheAds(adList);
        // A bidding load hands its price to the app through reportBidWin instead of a loaded
        // callback. Slot types 1 and 6 get native info objects built from the ads, and other types
        // get onAdLoaded.
        if (isBidding) {
            reportBidWin(adList);
        } else {
            //初始化TaNativeInfo
            if (codeSeatType == 1 || codeSeatType == 6) {
                nativeInfos = AdListUtil.toNativeInfos(adList);
                onNativeInfosLoaded(nativeInfos);
                adEventListener.onNativeAdsLoaded(nativeInfos);
            } else {
                adEventListener.onAdLoaded();
            }
        }
        AdsSdkSingleton.getInstance2().debug("ssp", "code seat id is " + codeSeatId + ":onAdLoaded");
        EventBus.getInstance().post(3);
    }

    protected void onClickInternal() {
    }

    protected void onAdDismissed() {
    }

    protected void onAdShowInternal() {
    }

    protected void onTimeOut() {
        // Called by WeakAdListener.onTimeOut after status 7 is set and the timeout is reported. It
        // only posts the app callback, and subclasses may override it.
        final AdCloseListener listener = adListener;
        if (null != listener) {
            AdsSdkSingleton.getInstance2().debug("ssp", "onTimeOut");
            MainThreadPoster.post(new MainThreadPoster.PostTask() {
                @Override
                public void onRun() {
                    listener.onTimeOut();
                }
            });
        }
    }

    private void reportAdImpression(AdsDTO ad) {
        // A null ad means the first held ad. Offline ads get no impression report.
        if (ad == null) {
            final List<AdsDTO> adsDTOS = getAdList();
            if (adsDTOS == null || adsDTOS.isEmpty()) {
                return;
            }
            ad = adsDTOS.get(0);
        }
        if (null != ad && !ad.isOfflineAd()) {
            LoadedAdsHandler.getInstance().reportImpression(ad);
        }
    }

    private void loadWithConfig(ConfigCodeSeatDTO config) {
        AdsSdkSingleton.getInstance2().debug("BaseAd", "current load -----> code seat id is :" + getCodeSeatId());
        // networkState is 1 when NetStateManager reports no network. This value chooses the
        // offline branch below and is carried into request records and fill reports.
        networkState = NetStateManager.checkNetworkState() ? 0 : 1;
        codeSeatConfig = config;
        offlineAdEnable = codeSeatConfig == null ? false : codeSeatConfig.isOfflineAdEnable();
        // Without a configuration, the type given to the constructor is kept.
        codeSeatType = codeSeatConfig == null ? codeSeatType : codeSeatConfig.getCodeSeatType();

        AdEventReporter.reportLoadTrigger(offlineAdEnable, codeSeatType, triggerId, codeSeatId, mAdCount, networkState,
                gameName, gameScene, extInfo, 0);
        // With no slot configuration, an initialized config store means the slot is unknown, and
        // the load fails. An uninitialized store instead leads to a default configuration built
        // from this controller's values and completed by AdConfigDefaults.
        if (null == config) {
            AdsSdkSingleton.getInstance2().debug("ssp", "当前代码位不存在 ----->" + (codeSeatId));
            if (ConfigManager.getInstance().isConfigInit()) {
                if (null != adEventListener) {
                    adEventListener.onError(TaErrorCode.ERROR_AD_UNIT_CONFIG_IS_EMPTY);
                }
                return;
            } else {
                AdsSdkSingleton.getInstance2().debug("ssp", "当前代码位不存在 -----> 构建默认云控发起广告请求");
                ConfigCodeSeatDTO defaultConfig = new ConfigCodeSeatDTO();
                defaultConfig.setCodeSeatId(codeSeatId);
                defaultConfig.setCodeSeatType(codeSeatType);
                defaultConfig.setOfflineAdEnable(offlineAdEnable);
                if (fillTimeoutDuration >= 0) {
                    defaultConfig.setFillTimeoutDuration(fillTimeoutDuration);
                }
                config = AdConfigDefaults.INSTANCE.applyDefaults(defaultConfig);
                codeSeatConfig = config;
            }
        }

        crossLevelComparison = codeSeatConfig.getCrosslevelComparison();
        AdsSdkSingleton.getInstance2().debug("ssp", "crosslevelComparison is " + crossLevelComparison);
        cacheAdCount = config.getLocalOfflineAdCacheCount();
        if (SdkInitializer.isNetEnabled()) {
            LogRelay.log(String.format(AppContext.getAppContext().getString(HttpTransportHolder.ssp_log_msg1), config.isOfflineAdEnable(),
                    config.getAdShowCountLimit(),
                    config.getCurrentShowTimes(),
                    config.getCarouselTime(),
                    config.getCarouselCount()), LogRelay.LEVEL_1);
            LoadedAdsHandler.getInstance().printCacheInfo(codeSeatId, networkState == 1);
        }
        // A limit below 0 means no limit. Example: a limit of 3 with 3 shows already made fails
        // the load with ERROR_AD_IMPRESSION_LIMIT before any request is sent.
        int showLimitCount = config.getAdShowCountLimit();
        if (showLimitCount > -1) {
            if (config.getCurrentShowTimes() >= showLimitCount) {
                AdsSdkSingleton.getInstance2().debug("ssp", "当前代码位展示次数达到上限 ----- 已展示次数=" + config.getCurrentShowTimes() + "  展示上限=" + showLimitCount);
                if (adEventListener != null) {
                    adEventListener.onError(TaErrorCode.ERROR_AD_IMPRESSION_LIMIT);
                }
                return;
            }
        }
        // Without network no online request is sent. The online source is marked finished, the
        // overall countdown still runs, and the cache lookup (or the default lookup when offline
        // ads are off) is the only path. If neither can start, the load fails with
        // ERROR_NETWORK_NOT_CONNECTED.
        if (networkState == 1) {
            AdsSdkSingleton.getInstance2().debug("ssp", "judge load offline, isOfflineAdEnable " + config.isOfflineAdEnable());
            startFillTimer();
            onLineRequestStatus = 2;
            if (tryLoadCacheAd()) return;
            if (adEventListener != null) {
                adEventListener.onError(TaErrorCode.ERROR_NETWORK_NOT_CONNECTED);
            }
            return;
        } else {
            // If the loader does not accept the request, the load fails with ERROR_UNKNOWN and no
            // countdown is started.
            if (this.adRequester.loadAd(createAdxImpBean(), this.codeSeatConfig)) {
                onLineRequestStatus = 1;
            } else {
                adEventListener.onError(TaErrorCode.ERROR_UNKNOWN);
                return;
            }
        }
        // Countdowns start only after the request is sent. A fill timeout of 3000 starts a
        // 3-second load countdown. A value of 0 starts no countdown and queries the cache at once.
        // Cross-level comparison also queries the cache at once, so the sources run side by side.
        startFillTimer();
        int loadTimeOut = config.getFillTimeoutDuration();
        AdsSdkSingleton.getInstance2().debug("BaseAd", "fillTimeoutDuration is " + loadTimeOut);
        if (loadTimeOut > 0) {
            startLoadTimer(loadTimeOut);
        }
        if (loadTimeOut == 0 || crossLevelComparison) {
            tryLoadCacheAd();
        }
    }

    private void startLoadTimer(int loadTimeOut) {
        if (loadTimeOut < 0) {
            return;
        }
        this.loadTimer.reset();
        this.loadTimer.setListener(cloudLoadTimeOutCallback);
        this.loadTimer.setDelay(loadTimeOut);
        this.loadTimer.start();
    }

    private void addAdsToCache(List<AdsDTO> adsDTICollector) {
        // Ads stay in the pool until resetState runs, and each addition retries the pick.
        cachedAds.addAll(adsDTICollector);
        takeAdToFill();
    }

    private void takeAdToFill() {
        AdsSdkSingleton.getInstance2().debug("BaseAd", "takeAdToFill status: " +
                "isFillTimeOut is "
                + isFillTimeout + ",cacheLoadStatus is " + cacheLoadStatus + " ,defaultLoadStatus is " +
                defaultLoadStatus + ", onLineRequestStatus is " + onLineRequestStatus);
        // Nothing to do once delivered, or while the cache or default load is not finished
        if (isLoadDelivered() || cacheLoadStatus < 2 || defaultLoadStatus < 2) {
            return;
        }
        // Wait for the online request unless the fill has timed out
        if (onLineRequestStatus == 1 && !isFillTimeout) {
            return;
        }
        // After the fill timeout, an empty pool still waits for an in-flight online request
        // instead of failing.
        if (isFillTimeout && cachedAds.isEmpty() && onLineRequestStatus == 1) {
            return;
        }
        // With every source finished and the pool still empty, the load fails with
        // ERROR_TAKE_AD_FAILED.
        if (cachedAds.isEmpty()) {
            adEventListener.onError(TaErrorCode.ERROR_TAKE_AD_FAILED);
            return;
        }
        // start comparison
        sortAdsByPrice(cachedAds);
        // Ads are taken by highest price, skipping duplicate creative ids, and stop at mAdCount.
        // Example: sorted ids [7, 7, 9, 4] with mAdCount 2 give [7, 9]. When mAdCount is 0 or
        // less, an empty list is delivered.
        Set<Long> adIds = new HashSet<>();
        List<AdsDTO> adsDTOList = new ArrayList<>();
        if (mAdCount > 0) {
            for (AdsDTO ad : cachedAds) {
                if (adIds.contains(ad.getAdCreativeId())) {
                    continue;
                }
                adIds.add(ad.getAdCreativeId());
                adsDTOList.add(ad);
                if (adsDTOList.size() >= mAdCount) {
                    break;
                }
            }
        }
        onAdsLoadedDirectly(adsDTOList);
    }

    /**
     * When the load countdown expires, the online request is no longer awaited. Under cross-level
     * comparison the pool is picked from; otherwise the cache lookup starts, unless it already
     * started or the load is delivered.
     */
    private final CountdownTimer.TimeoutListener cloudLoadTimeOutCallback = new CountdownTimer.TimeoutListener() {

        @Override
        public void onTimeout() {
            AdsSdkSingleton.getInstance2().warn("BaseAd", "cloudLoadTimeOutCallback isTimeOut");
            markFillTimeout();
            if (crossLevelComparison) {
                takeAdToFill();
            } else {
                tryLoadCacheAd();
            }
        }
    };

    private void markFillTimeout() {
        // The load countdown is reset so it cannot fire again once the wait is marked as over.
        this.loadTimer.reset();
        isFillTimeout = true;
    }

    /**
     * When the overall deadline expires, the load countdown is stopped and the timeout is routed
     * through WeakAdListener.onTimeOut, which sets status 7, reports the timeout and notifies the
     * app.
     */
    private final CountdownTimer.TimeoutListener fillTimeoutCallback = new CountdownTimer.TimeoutListener() {
        @Override
        public void onTimeout() {
            loadTimer.reset();//取消超时控制
            WeakAdListener listener = adEventListener;
            if (listener != null) {
                listener.onTimeOut();
            }
        }
    };

    /**
     * Returns true only when a default ad lookup was started, in which case handleDefaultAds makes
     * the final decision. When default ads are switched off, the source is marked finished so the
     * comparison does not wait for it.
     */
    private boolean tryLoadDefaultAd() {
        if (!SdkInitializer.isDefaultAdOpen()) {
            defaultLoadStatus = 2;
            return false;
        }
        if (isLoadDelivered()) return false;
        if (defaultLoadStatus > 0) return false;
        if (SdkInitializer.isNetEnabled()) {
            LogRelay.log(AppContext.getAppContext().getString(HttpTransportHolder.ssp_log_msg13), LogRelay.LEVEL_2);
        }
        // The status is set to running before the work is posted, so a second call returns false
        // instead of starting a duplicate lookup.
        defaultLoadStatus = 1;
        AppLogger.getInstance().debug("BaseAd", "start to load default ad");
        final DefaultAdDbManager.DefaultAdResultListener listener = new DefaultAdDbManager.DefaultAdResultListener() {
            @Override
            public void onResult(@NonNull final List<AdsDTO> adsDTOS, final String status) {
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        handleDefaultAds(adsDTOS, status);
                    }
                });
            }
        };
        DbWorkExecutor.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the DB executor; the result is passed back through MainThreadPoster to
                // handleDefaultAds.
                DefaultAdDbManager.INSTANCE.getLocalDefaultAds(codeSeatType, codeSeatId, mAdCount, closeOnClick, listener);
            }
        });
        return true;
    }

    /**
     * Returns true only when a lookup of locally cached ads was started. Without cross-level
     * comparison the load countdown is stopped first, because falling back to the cache ends the
     * wait for the online request.
     */
    private boolean tryLoadCacheAd() {
        if (!crossLevelComparison) {
            loadTimer.reset();
        }
        if (isLoadDelivered()) return false;
        if (cacheLoadStatus > 0) return false;
        boolean unguaranteedNetwork = networkState == 1;
        // With no network and offline ads disabled, the cache is skipped and marked finished, and
        // the default ad lookup decides the result.
        if (unguaranteedNetwork && !offlineAdEnable) {
            cacheLoadStatus = 2;
            return tryLoadDefaultAd();
        }
        cacheStatus = "";
        if (SdkInitializer.isNetEnabled()) {
            LogRelay.log(AppContext.getAppContext().getString(HttpTransportHolder.ssp_log_msg10), LogRelay.LEVEL_2);
        }
        AppLogger.getInstance().debug("BaseAd", "start to load cache ad");
        // The status is set before posting, which prevents a second lookup for the same load.
        cacheLoadStatus = 1;
        final boolean finalIsUnGuaranteedNetwork = unguaranteedNetwork;
        DbWorkExecutor.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                LoadedAdsHandler.getInstance().loadCacheAds(codeSeatId, mAdCount, finalIsUnGuaranteedNetwork, null, new LoadedAdsHandler.CacheAdListener() {
                    @Override
                    public void onCacheAdsLoaded(final List<AdsDTO> adsDTOS, final String status) {
                        MainThreadPoster.post(new MainThreadPoster.PostTask() {
                            @Override
                            public void onRun() {
                                handleLocalCacheAds(adsDTOS, status);
                            }
                        });
                    }
                });
            }
        });
        return true;
    }

    private void reportFillResult(List<AdsDTO> adsDTOList, long fillTime, String status, int errType) {
        // The source of the first ad chooses the report: source 4 gets the compact fill report,
        // and any other source gets the full report. A null or empty list reports as source 0,
        // that is the full report.
        int source = 0;
        if (adsDTOList != null && adsDTOList.size() > 0) {
            AdsDTO adsDTO = adsDTOList.get(0);
            if (adsDTO != null) {
                source = adsDTO.getSource();
            }
        }
        if (source == 4) {
            AdEventReporter.reportCompactFill(adsDTOList, triggerId, codeSeatId, fillTime);
        } else {
            AdEventReporter.reportFill(adsDTOList, triggerId, networkState, status, errType, fillTime, codeSeatId, offlineAdEnable, defaultStatus);
        }
    }

    private void handleLocalCacheAds(List<AdsDTO> adsDTOS, String status) {
        if (SdkInitializer.isNetEnabled()) {
            AdsSdkSingleton.getInstance2().debug("ssp", "loadLocalCacheAd == " + GsonUtil.OooO0Oo(adsDTOS) + "，status == " + status);
        }
        // The source is marked finished before the delivery check, so takeAdToFill and
        // retryLoadOrFail do not wait on it even when the result is discarded.
        cacheLoadStatus = 2;
        if (isLoadDelivered()) {
            // 服务端请求返回了，缓存返回数据就不用处理了
            AdsSdkSingleton.getInstance2().debug("ssp", "loadLocalCacheAd -----> 当前已经有了填充结果");
            return;
        }
        cacheStatus = status;
        if (adsDTOS != null && !adsDTOS.isEmpty()) {
            List<AdsDTO> adsDTICollector = buildAdBeans(adsDTOS);
            if (adsDTICollector != null && !adsDTICollector.isEmpty()) {
                // Usable cached ads are passed on in cache mode (2). Without cross-level
                // comparison this ends the lookup. With it, the code falls through so the default
                // lookup can add its ads to the pool; when that lookup cannot start,
                // handleLoadError runs takeAdToFill, which can still fill from the pool.
                handleAdsLoaded(adsDTOS, 2);
                if (!crossLevelComparison) {
                    return;
                }
            }
        }
        // An empty or all-null cache result moves on to default ads, and when that lookup cannot
        // start the failure is handled as a cache (mode 2) error.
        if (tryLoadDefaultAd()) return;
        handleLoadError(TaErrorCode.ERROR_TAKE_AD_FAILED, 2);
    }

    private void handleDefaultAds(List<AdsDTO> adsDTOS, String status) {
        if (SdkInitializer.isNetEnabled()) {
            AdsSdkSingleton.getInstance2().debug("ssp", "loadDefaultAd == " + GsonUtil.OooO0Oo(adsDTOS));
        }
        // The source is marked finished before the delivery check, for the same reason as in
        // handleLocalCacheAds.
        defaultLoadStatus = 2;
        if (isLoadDelivered()) {
            // 服务端请求返回了，默认广告就不用处理了
            AdsSdkSingleton.getInstance2().debug("ssp", "loadDefaultAd -----> 当前请求已经有了填充结果");
            return;
        }
        if (null != adsDTOS && !adsDTOS.isEmpty()) {
            List<AdsDTO> adsDTICollector = buildAdBeans(adsDTOS);
            if (adsDTICollector != null && !adsDTICollector.isEmpty()) {
                handleAdsLoaded(adsDTICollector, 3);
                return;
            }
        }
        // The default status is kept only when nothing usable came back. The failure is then
        // handled as a default (mode 3) error.
        defaultStatus = status;
        handleLoadError(TaErrorCode.ERROR_TAKE_AD_FAILED, 3);
    }

    private ArrayList<AdsDTO> buildAdBeans(List<AdsDTO> list) {
        // Returns a copy without null entries. Each ad gets the current triggerId and a fresh
        // request record from createAdxImpBean, which keeps the request id of the ad's previous
        // record (empty when it had none) and marks whether the load had timed out.
        ArrayList<AdsDTO> adsDTICollector = new ArrayList<>(list);
        Iterator<AdsDTO> iterator = adsDTICollector.iterator();
        while (iterator.hasNext()) {
            AdsDTO adsDTO = iterator.next();
            if (null == adsDTO) {
                iterator.remove();
                continue;
            }
            adsDTO.setTriggerId(triggerId);
            String olRequestId = adsDTO.getImpBeanRequest() == null ? "" : adsDTO.getImpBeanRequest().requestId;
            AdxImpBean adxImpBean = createAdxImpBean();
            if (adxImpBean != null) {
                adxImpBean.isTimeOut = loadStatus == 7 ? 1 : 0;
                adxImpBean.requestTs = System.currentTimeMillis();
                adxImpBean.isAutoPlayVideoAd = isAutoPlayVideoAd;
                adxImpBean.requestId = olRequestId;
            }
            adsDTO.setImpBeanRequest(adxImpBean);
        }
        return adsDTICollector;
    }

    private void logFillSuccess() {
        // Writes one line per held ad, with network state, offline flag, creative id and source.
        // It writes only when isNetEnabled is true.
        if (!SdkInitializer.isNetEnabled()) return;
        List<AdsDTO> adsDTOS = getAdList();
        if (adsDTOS != null && adsDTOS.size() > 0) {
            StringBuilder adsStr = new StringBuilder();
            adsStr.append("fill_success:").append("\n");
            for (AdsDTO dto : adsDTOS) {
                adsStr.append("ad_trigger_status:")
                        .append(networkState)
                        .append("，is_offline_ad：")
                        .append(dto.isOfflineAd())
                        .append("，adCreativeId：")
                        .append(dto.getAdCreativeId())
                        .append(", source:")
                        .append(dto.getSource())
                        .append("\n");
            }
            LogRelay.log(adsStr.toString(), LogRelay.LEVEL_3);
        }
    }

    private void resetState() {
        // Clears the per-load source states and the pool but leaves loadStatus alone, so loadAd's
        // status checks are not affected.
        isFillTimeout = false;
        onLineRequestStatus = 0;
        cacheLoadStatus = 0;
        defaultLoadStatus = 0;
        cachedAds.clear();
    }

    public void setCurrActivityFullscreen(boolean currActivityFullscreen) {
        this.currActivityFullscreen = currActivityFullscreen;
    }

    public void setCloseOnClick(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    protected void destroy() {
        // The request is cancelled and both countdowns are stopped first. A load still running (1)
        // whose fill has not been reported is reported with error type 4010. Status 8 then makes
        // later results and loadAd calls be ignored.
        this.adRequester.destroy();
        cancelFillTimer();
        this.loadTimer.reset();
        resetState();
        this.adListener = null;
        LogRelay.clearListener();
        if (!isFillReported && loadStatus == 1) {
            long fillTime = System.currentTimeMillis() - loadStartTime;
            reportFillResult(null, fillTime, null, 4010);
        }
        this.loadStatus = 8;
    }

    protected void reportBidWin(List<AdsDTO> list) {
        // The bid carries the first ad's price, which is the highest when the list came from
        // takeAdToFill, with triggerId as the bidding token and USD as the currency. Nothing is
        // sent when the list is empty or no app listener is set.
        final AdCloseListener listener = this.adListener;
        if (null != list && !list.isEmpty() && null != listener) {
            AdsDTO adsDTO = list.get(0);
            this.loadStatus = 2;
            final BidInfo bidRequest = new BidInfo();
            bidRequest.setPrice(adsDTO.getFirstPrice());
            bidRequest.setCodeSeatId(codeSeatId);
            bidRequest.setAdCreativeId(adsDTO.getAdCreativeId());
            bidRequest.setBiddingToken(triggerId);
            bidRequest.setCurrency(Constants.CURRENCY.USD);
            MainThreadPoster.post(new MainThreadPoster.PostTask() {
                @Override
                public void onRun() {
                    listener.onBidSuccess(bidRequest);
                }
            });
        }
    }

    public Map<String, Object> getExtInfo() {
        return extInfo;
    }

    /**
     * Triggered when the SDK is notified that nativeInfos are loaded
     *
     * @param filledAds ad data already filled into nativeInfos
     */
    protected void onNativeInfosLoaded(List<TaNativeInfo> filledAds) {
    }

    /**
     * Get the offline status flag
     * 0: not an offline ad
     * 1: offline ad
     * -1: not filled with ad data
     */
    public int getOfflineFlag() {
        // Reads only the first held ad: 1 if it is offline, 0 if it is not, and -1 when no ad is
        // held.
        if (getAdList() != null && !getAdList().isEmpty() && getAdList().get(0) != null) {
            return getAdList().get(0).isOfflineAd() ? 1 : 0;
        } else {
            return -1;
        }
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameScene() {
        return gameScene;
    }

    /**
     * The request is starting to be processed.
     */
    protected void onLoadStarted() {
    }

    /**
     * Whether the result of the current load has already been delivered.
     */
    protected boolean isLoadDelivered() {
        // Only 0 (idle) and 1 (loading) count as a load that has not yet delivered a result.
        if (this.loadStatus != 7
                && this.loadStatus != 2
                && this.loadStatus != 3
                && this.loadStatus != 4
                && this.loadStatus != 5
                && this.loadStatus != 8
                && this.loadStatus != 6) {
            return false;
        }
        AdsSdkSingleton.getInstance2().debug("ssp", "The loadAd call have delivered,current status is: " + loadStatus);
        return true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    protected void loadAdInternal() {
        // Source states and the pool are cleared before the configuration is read. When the config
        // store is not initialized, the slot configuration is read on the DB executor, and
        // loadWithConfig is then posted back through MainThreadPoster.
        resetState();
        boolean isConfigInit = ConfigManager.getInstance().isConfigInit();
        AdsSdkSingleton.getInstance2().debug("ssp", "loadAdInternal isConfigInit " + isConfigInit);
        if (isConfigInit) {
            loadWithConfig(ConfigManager.getInstance().getCodeSeat(codeSeatId));
        } else {
            DbWorkExecutor.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    final ConfigCodeSeatDTO config = ConfigManager.getInstance().getCodeSeat(codeSeatId);
                    MainThreadPoster.post(new MainThreadPoster.PostTask() {
                        @Override
                        public void onRun() {
                            loadWithConfig(config);
                        }
                    });
                }
            });
        }
    }

    /**
     * Start request, send request or query local cache
     */
    public void loadAd() {
        // The whole start is posted through MainThreadPoster, so the status check and the status
        // change happen together inside that task.
        MainThreadPoster.post(new MainThreadPoster.PostTask() {
            @Override
            public void onRun() {
                // A call while loading (1), after a bid win (2) or after destroy (8) is rejected
                // and reported as a load trigger with code 4011 when loading and 4012 otherwise.
                // Shown (6), failed or timed-out loads may start again.
                if (loadStatus == 1 || loadStatus == 2 || loadStatus == 8) {
                    AdsSdkSingleton.getInstance2().debug("ssp_splash", "current object is loading or destroyed");
                    AdEventReporter.reportLoadTrigger(false, codeSeatType, triggerId, codeSeatId, mAdCount, networkState,
                            gameName, gameScene, extInfo, loadStatus == 1 ? 4011 : 4012);
                    return;
                }
                loadStartTime = System.currentTimeMillis();
                loadStatus = 1;
                onLoadStarted();

                // Each accepted call gets a new triggerId and requestId. Request records, fill
                // reports and bid tokens all carry the triggerId.
                triggerId = IdGenerator.generateRequestId();
                requestId = DeviceUtil.generateUuid();

                loadAdInternal();
            }
        });

    }
}
