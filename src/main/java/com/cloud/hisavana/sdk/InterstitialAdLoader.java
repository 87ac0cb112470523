/*
 * Loads an interstitial ad for a code seat and shows it through a DataRepository. The base
 * controller calls fillAds, which either passes bid ads to handleAdsLoaded or runs a
 * SplashLoadManager request whose success feeds handleAdsLoaded. cacheAds then stores the first ad
 * in adBean. Display is left to the caller: showAd, on the main thread, shows adBean only when it
 * has not expired and status is 4.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.util.MainThreadPoster;
import app.util.AdValidationUtil;

public class InterstitialAdLoader extends BaseAdController {
    /**
     * Volatile, so the value set by cacheAds or setAdBean is seen by showAd on the main thread.
     */
    private volatile AdsDTO adBean = null;
    private CopyOnWriteArrayList<SplashLoadManager> requests = new CopyOnWriteArrayList<>();
    private final DataRepository presenter;

    public InterstitialAdLoader(String codeSeatId) {
        super(3, codeSeatId);
        presenter = new DataRepository(this);

    }


    /**
     * Calls clearListener on all pending requests and empties the list; it runs at each load start
     * and on destroy.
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
     * Unlike the banner path, a loadType 4 success never shows the ad; it only sets status 4 and
     * notifies the listener. For other types, a null ad is dropped without calling
     * handleAdsLoaded.
     */
    private void loadPlatformAd(final AdsDTO adsDTO, int loadType) {
        AdsSdkSingleton.getInstance2().debug("TranInterstitial", "loadPlatformAd");
        SplashLoadManager request = new SplashLoadManager(adsDTO, loadType, new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdsDTO ad) {
                if (loadType == 4) {
                    loadStatus = 4;
                    adEventListener.onAdLoaded();
                    return;
                }
                if (isLoadDelivered()) {
                    return;
                }
                if (ad != null) {
                    List<AdsDTO> adsList = new ArrayList<>(2);
                    adsList.add(ad);
                    handleAdsLoaded(adsList, loadType);
                }
            }

            @Override
            public void onError(TaErrorCode errorCode) {
                handleLoadError(errorCode, loadType);
            }

        });
        requests.add(request);
        request.load();
    }


    @Override
    protected void fillAds(List<AdsDTO> ads, int loadType) {
        AdsSdkSingleton.getInstance2().debug("ssp", "loadPlatformAd on start load ad ");
        AdsDTO adsDTO = ads != null && !ads.isEmpty() ? ads.get(0) : null;
        if (isBidding) {
            handleAdsLoaded(ads, loadType);
        } else {
            loadPlatformAd(adsDTO, loadType);
        }

    }

    @Override
    protected void cacheAds(List<AdsDTO> ads) {
        if (ads != null && !ads.isEmpty()) {
            adBean = ads.get(0);
        }
    }

    @Override
    public void destroy() {
        MainThreadPoster.post(new MainThreadPoster.PostTask() {
            @Override
            public void onRun() {
                cancelRequests();
                InterstitialAdLoader.super.destroy();
                presenter.destroy();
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
     * Null is ignored, so this method never clears an existing ad.
     */
    void setAdBean(AdsDTO ad) {
        if (ad != null) {
            adBean = ad;
        }
    }

    @Override
    protected void onLoadStarted() {
        cancelRequests();
    }

    public boolean isAdValid() {
        return !AdValidationUtil.isOfflineAdExpired(adBean);
    }

    public boolean isAdReady() {
        return loadStatus == 4;
    }

    /**
     * isAdReady checks only status 4; this also requires an ad that has not expired, the same test
     * showAd applies.
     */
    public boolean canShowAd() {
        return isAdReady() && isAdValid();
    }


    public void showAd() {
        // Must run on the main thread; a null ad, an expired ad or one not yet at status 4 is only
        // logged.
        MainThreadPoster.checkMainThread();
        if (adBean != null) {
            if (isAdValid() && loadStatus == 4) {
                presenter.show(adBean);
            } else {
                AdsSdkSingleton.getInstance2().debug("ssp", "ad not condition to use");
            }
        } else {
            AdsSdkSingleton.getInstance2().debug("ssp", "adBean = null");

        }
    }


    /**
     * Status 2 reloads the held adBean with loadType 4; bidInfo is not read.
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
}
