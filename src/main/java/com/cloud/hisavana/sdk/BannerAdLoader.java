/*
 * Loads a banner ad into a caller-supplied ViewGroup and shows it through an AdPresenter. When the
 * seat config allows it, the loader also rotates to fresh ads on a timer. The base controller
 * calls fillAds, which either passes bid ads straight on or runs a SplashLoadManager request whose
 * callback feeds handleAdsLoaded. cacheAds then stores the first ad in adBean and, once rotation
 * has started, posts showAdIfReady. onAdShowInternal schedules a CarouselHandler message that
 * calls loadNextAd until the configured count is reached. adBean, loadStatus and isFillReported
 * are the shared state, and the display and teardown work runs in tasks posted to the main thread.
 */
package com.cloud.hisavana.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cloud.hisavana.sdk.api.adx.TBannerView;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.tranmeasure.TranMeasure;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.util.DeviceUtil;
import ads.util.MainThreadPoster;
import app.util.AdValidationUtil;

public class BannerAdLoader extends BaseAdController {
    /**
     * Volatile, so a write from cacheAds is seen by the main-thread tasks that read it.
     */
    private volatile AdsDTO adBean = null;
    /**
     * Forwarded to presenter.show on each display; only setPaused changes it.
     */
    private boolean paused;
    private boolean hideAdCloseView;

    /**
     * Platform load requests started by loadPlatformAd, kept so cancelRequests can reach them when
     * a new load starts or the loader is destroyed.
     */
    private CopyOnWriteArrayList<SplashLoadManager> requests = new CopyOnWriteArrayList<>();
    private ViewGroup container;
    AdPresenter presenter;
    /**
     * Created lazily by postDelayRefresh on the main looper and set back to null in destroy.
     */
    CarouselHandler rotationHandler;

    public BannerAdLoader(Context context, ViewGroup viewGroup, String codeSeatId) {
        super(2, codeSeatId);
        container = viewGroup;
        presenter = new AdPresenter(this);
    }


    /**
     * Runs one platform request for adsDTO. loadType 4 is the path onBidResult uses: a success
     * there only sets status 4 and notifies the listener, and shows the ad at once if rotation has
     * begun. Successes of other types are ignored once the base reports the load delivered;
     * otherwise they go to handleAdsLoaded as a one-element list.
     */
    private void loadPlatformAd(final AdsDTO adsDTO, int loadType) {
        SplashLoadManager request = new SplashLoadManager(adsDTO, loadType, new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdsDTO ad) {
                if (loadType == 4) {
                    loadStatus = 4;
                    adEventListener.onAdLoaded();
                    if (isFillReported) {
                        showAdIfReady();
                    }
                    return;
                }

                if (isLoadDelivered()) {
                    return;
                }
                AdsSdkSingleton.getInstance2().debug("TranBanner", "loadPlatformAd onSuccess");
                // Tracks the previously held adBean when the loaded ad is a different object.
                if (adBean != ad) {
                    TranMeasure.getInstance().track(adBean);
                }
                AdsSdkSingleton.getInstance2().debug("TranBanner", "loadPlatformAd onSuccess mAdBean ");
                List<AdsDTO> adsList = new ArrayList(2);
                adsList.add(ad);
                handleAdsLoaded(adsList, loadType);
            }

            @Override
            public void onError(TaErrorCode errorCode) {
                handleLoadError(errorCode, loadType);
            }

        });
        // Added to the list before load, so a cancel that happens before the callback still finds
        // this request.
        requests.add(request);
        request.load();
    }


    /**
     * Calls clearListener on every pending request and empties the list, so the next load cycle
     * starts with none.
     */
    private void cancelRequests() {
        if (requests != null && requests.size() > 0) {
            for (SplashLoadManager request : requests) {
                if (request != null) {
                    request.clearListener();
                }
            }
            requests.clear();
        }
    }


    /**
     * Schedules the next rotation only when carousel is enabled and an ad is held. It marks
     * isFillReported so later fills and failures keep the cycle going. Example: a carouselTime of
     * 30 posts message 1 after 30 * 1000 = 30000 ms.
     */
    private void postDelayRefresh() {
        AdsSdkSingleton.getInstance2().debug("TranBanner", "postDelayRefresh");
        if (canCarousel() && adBean != null && codeSeatConfig != null) {
            if (rotationHandler == null) {
                rotationHandler = new CarouselHandler(this, Looper.getMainLooper(), codeSeatConfig.getCarouselCount());
            }
            isFillReported = true;
            rotationHandler.sendEmptyMessageDelayed(1, codeSeatConfig.getCarouselTime() * 1000L);
        }
    }

    /**
     * Rotation needs a positive interval and a count above 1; a count of 1 leaves the first ad as
     * the only one.
     */
    private boolean canCarousel() {
        return codeSeatConfig != null && codeSeatConfig.getCarouselTime() > 0 && codeSeatConfig.getCarouselCount() > 1;
    }

    /**
     * Shows only a status-4 ad through the presenter; any other case, including a null presenter,
     * hides the container.
     */
    private void showAd() {
        if (loadStatus == 4 && adBean != null) {
            if (presenter != null) {
                presenter.show(container, paused, adBean);
                return;
            }
        }
        AdsSdkSingleton.getInstance2().debug("TranBanner", "no ad show, set visible gone");
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a fresh load cycle for rotation with a new start time and request id, and sets status
     * 1 before loadAdInternal runs.
     */
    private void loadNextAd() {
        AdsSdkSingleton.getInstance2().debug("TranBanner", "loadNextAD");
        loadStartTime = System.currentTimeMillis();
        requestId = DeviceUtil.generateUuid();
        loadStatus = 1;
        loadAdInternal();

    }

    @Override
    protected void onLoadFailed(TaErrorCode taErrorCode) {
        if (isFillReported) {
            postDelayRefresh();
        }
    }

    @Override
    protected void fillAds(List<AdsDTO> ads, int loadType) {
        AdsDTO adsDTO = ads != null && !ads.isEmpty() ? ads.get(0) : null;
        if (isBidding) {
            handleAdsLoaded(ads, loadType);
        } else {
            loadPlatformAd(adsDTO, loadType);
        }
    }

    @Override
    protected void cacheAds(List<AdsDTO> ads) {
        AdsSdkSingleton.getInstance2().debug("TranBanner", "onAdLoadedStub isStartRotation " + isFillReported);
        if (ads != null && !ads.isEmpty()) {
            AdsDTO adsDTO = ads.get(0);
            if (adBean != adsDTO) {
                TranMeasure.getInstance().track(adsDTO);
            }
            adBean = adsDTO;

            if (isFillReported && loadStatus != 2) {
                MainThreadPoster.post(new MainThreadPoster.PostTask() {
                    @Override
                    public void onRun() {
                        showAdIfReady();
                    }
                });
            }

        }
    }


    @Override
    public void destroy() {
        MainThreadPoster.post(new MainThreadPoster.PostTask() {
            @Override
            public void onRun() {
                AdCloseManager.getInstance().clear();
                cancelRequests();
                if (presenter != null) {
                    presenter.destroy();
                }
                BannerAdLoader.super.destroy();
                if (container != null) {
                    container.removeAllViews();
                }

                TranMeasure.getInstance().track(adBean);

                if (rotationHandler != null) {
                    rotationHandler.removeMessages(1);
                    rotationHandler = null;
                }
            }
        });
    }

    @Override
    protected List<AdsDTO> getAdList() {
        List<AdsDTO> result = new ArrayList<>();
        result.add(adBean);
        return result;
    }

    /**
     * Runs on the main thread. Only status 2 reloads the held adBean with loadType 4, whose
     * success sets status 4; bidInfo is not read.
     */
    public void onBidResult(final BidInfo bidInfo) {
        MainThreadPoster.post(new MainThreadPoster.PostTask() {
            @Override
            public void onRun() {
                if (loadStatus == 2 && loadStatus != 8 && loadStatus != 1) {
                    loadPlatformAd(adBean, 4);
                    return;
                }
                AdsSdkSingleton.getInstance2().debug("ssp_splash", "bid  is not success");
            }
        });

    }


    /**
     * Counts rotations for one loader. The count starts at 1 for the ad already shown, and each
     * message raises it and reloads until it reaches maxCount. Example: with maxCount 3, reloads
     * happen at counts 2 and 3, and a third message returns early. The WeakReference lets the
     * loader be collected while a delayed message is pending.
     */
    private static class CarouselHandler extends Handler {
        private final WeakReference<BannerAdLoader> ownerRef;
        private final int maxCount;
        private int rotationCount = 1;

        CarouselHandler(BannerAdLoader bannerAdLoader, Looper looper, int maxCount) {
            super(looper);
            this.ownerRef = new WeakReference<>(bannerAdLoader);
            this.maxCount = maxCount;
        }

        /**
         * Called from onLoadStarted to put the count back to its initial 1.
         */
        public void resetCount() {
            rotationCount = 1;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (rotationCount >= this.maxCount) {
                return;
            }
            rotationCount++;
            if (ownerRef == null || ownerRef.get() == null) {
                return;
            }
            BannerAdLoader mAdController = this.ownerRef.get();
            if (mAdController != null) {
                mAdController.loadNextAd();
            }
        }
    }

    /**
     * Stored for callers; in this class only the getter reads it.
     */
    public void setHideAdCloseView(boolean hideAdCloseView) {
        this.hideAdCloseView = hideAdCloseView;
    }

    public boolean isHideAdCloseView() {
        return hideAdCloseView;
    }

    public void setPaused(boolean isPaused) {
        paused = isPaused;
    }

    /**
     * 是否展示广告
     */
    public void showAdIfReady() {
        // Must run on the main thread. An expired ad is never shown, and at status 6 the ad is
        // tracked first. Every other case falls through to showAd, which applies the status-4
        // check.
        MainThreadPoster.checkMainThread();
        if (container != null && adBean != null) {
            boolean isShow = isAdValid();
            if (!isShow || loadStatus == 6) {
                if (!isShow) {
                    AdsSdkSingleton.getInstance2().debug("TranBanner", "ad not condition to use");
                    return;
                }
                TranMeasure.getInstance().track(adBean);
            }
            showAd();
            return;
        }
        AdsSdkSingleton.getInstance2().debug("TranBanner", "mViewGroup or mAdBean = null");
    }

    @Override
    protected void onAdShowInternal() {
        AdsSdkSingleton.getInstance2().debug("TranBanner", "onAdShowStub " + canCarousel() + " time " + (codeSeatConfig == null ? 0 : codeSeatConfig.getCarouselTime()));
        postDelayRefresh();
    }

    @Override
    protected void onLoadStarted() {
        cancelRequests();
        isFillReported = false;
        if (rotationHandler != null) {
            rotationHandler.resetCount();
        }
    }

    /**
     * Reports the container to the listener's onBannerAdClosed, but only when the container is a
     * TBannerView.
     */
    public void bindBannerView() {
        if (getAdListener() != null && container != null && container instanceof TBannerView) {
            getAdListener().onBannerAdClosed((TBannerView) container);
        }
    }


    /**
     * Valid means AdValidationUtil does not report adBean as an expired offline ad.
     */
    public boolean isAdValid() {
        return !AdValidationUtil.isOfflineAdExpired(adBean);
    }

    public boolean isAdReady() {
        // Ready needs both status 4 and an ad that has not expired.
        return loadStatus == 4 && isAdValid();
    }

    /**
     * Falls back to 1 when no ad is held.
     */
    public int getAdDspType() {
        if (null != adBean)
            return adBean.getDspType();
        return 1;
    }

    /**
     * Returns the held ad's first price, or 0 when no ad is held.
     */
    public double getAdPrice() {
        if (null != adBean)
            return adBean.getFirstPrice();
        return 0;
    }
}
