/*
 * Prepares one splash ad by downloading its main material and, when the ad's ext asks for one, a
 * store image. load sets an atomic counter to the number of pending downloads. Each successful
 * download lowers it through calculateDownloadCount, and reaching zero calls notifySuccess. Any
 * failure calls notifyError at once. The loading flag blocks a second load until either notify
 * method clears it.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import ad.image.loader.ImageLoadCallback;
import ads.image.AdImageRequest;
import app.util.ImageUrlResolver;
import app.util.InteractiveZipManager;
import app.util.ResultCallback;
import util.VastCacheManager;
import report.AdEventReporter;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the material for one splash ad and reports one outcome through callback. With loadType 1,
 * a successful load is also passed to LoadedAdsHandler.
 */
public class SplashLoadManager2 {
    private AdsDTO dto;
    private int loadType;
    /**
     * Set by load and cleared by both notify methods, so load can run again once an outcome has
     * been delivered.
     */
    private boolean loading = false;
    private AdLoadCallback callback;

    // Pending downloads: the main material and, if required, the store image
    private AtomicInteger imageCounter;

    public SplashLoadManager2(AdsDTO dto, int loadType, AdLoadCallback callback) {
        this.dto = dto;
        this.loadType = loadType;
        this.callback = callback;
    }

    public void load() {
        // A null dto reports an error before the loading guard is checked.
        if (dto == null) {
            notifyError(TaErrorCode.ERROR_AD_DATA_IS_NULL);
            return;
        }

        // A call made while a load is pending is ignored and produces no second outcome.
        if (loading) return;

        loading = true;

        // Load types 2 and 3 need no download
        if (loadType == 3 || loadType == 2) {
            notifySuccess();
            return;
        }

        String url = ImageUrlResolver.getImageUrl(dto);
        // Worked example: when a store image is required the counter stays at 2 and both downloads
        // must finish; when it is not, it drops to 1 and the main material alone reaches 0. The
        // counter is created before downloadStoreImage because that method's callback lowers it.
        imageCounter = new AtomicInteger(2);

        if (!downloadStoreImage(dto)) imageCounter.decrementAndGet();

        requestAd(dto, url);
    }

    private void requestAd(AdsDTO ad, String url) {
        // VAST ads need no image URL, but every other ad needs a non-empty one.
        if (ad == null || (!ad.isVastTypeAd() && TextUtils.isEmpty(url))) {
            notifyError(TaErrorCode.ERROR_AD_DATA_IS_NULL);
            return;
        }

        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void onError(TaErrorCode taErrorCode) {
                AdsSdkSingleton.getInstance2().debug("SplashLoadManager", "onRequestError " + taErrorCode.getErrorMessage());
                if (ad.isInteractiveAd()) {
                    AdEventReporter.reportInteractiveLoad(ad, 1);
                }
                notifyError(taErrorCode);
                SplashActivityManager.getInstance().finishActivity();
            }

            @Override
            public void onImageResult(int code, AdImage result) {
                // A null result triggers neither success nor error.
                if (result != null) {
                    if (ad.isInteractiveAd()) {
                        AdEventReporter.reportInteractiveLoad(ad, 0);
                        // An interactive ad counts as downloaded only after its zip loads; if the
                        // zip fails, error code 1 is reported with an empty message.
                        InteractiveZipManager.INSTANCE.loadInteractiveZip(ad, result.getFilePath(), new ResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if (isSuccess) {
                                    calculateDownloadCount();
                                } else {
                                    notifyError(new TaErrorCode(1, ""));
                                }
                            }
                        });
                    } else {
                        calculateDownloadCount();
                    }
                }
            }
        };

        if (ad.isVastTypeAd()) {
            loadVideo2();
        } else {
            AdImageRequest.requestImage(url, ad, ad.isInteractiveAd() ? 8 : 2, ad.isInteractiveAd(), callback);
        }
    }

    /**
     * Returns true when a store-image slot must stay in the counter and false when the caller
     * should remove it.
     */
    private boolean downloadStoreImage(AdsDTO data) {
        if (data == null) return false;
        AdsProtocolBean.Ext ext = data.getExt();
        // A missing ext or a store flag of zero or less means no store image is needed.
        if (ext == null || ext.getStoreFlag() <= 0) return false;

        // Returning true after the error keeps the counter from dropping, so the main material
        // alone leaves it at 1 and never reaches success.
        if (TextUtils.isEmpty(ext.getStoreImageurl())) {
            notifyError(TaErrorCode.ERROR_STORE_MATERIAL_TAKE_FAILED);
            return true;
        }

        ImageLoadCallback cb = new ImageLoadCallback() {
            @Override
            public void onError(TaErrorCode taErrorCode) {
                notifyError(TaErrorCode.ERROR_STORE_MATERIAL_TAKE_FAILED);
            }

            @Override
            public void onImageResult(int code, AdImage imageResult) {
                // The counter is lowered even when imageResult is null, unlike in the
                // main-material callback.
                calculateDownloadCount();
            }
        };

        AdImageRequest.requestImage(ext.getStoreImageurl(), data, 6, false, cb);
        return true;
    }

    /**
     * Both downloads meet here; decrementAndGet is atomic, so each callback takes exactly one slot
     * even when callbacks run at the same time.
     */
    private void calculateDownloadCount() {
        AdsSdkSingleton.getInstance2().debug("SplashLoadManager", "calculateDownloadCount imageCounter " + (imageCounter == null ? "null" : imageCounter.get()));
        // The counter is null when load never reached the download step, e.g. load types 2 and 3,
        // and then nothing happens.
        if (imageCounter != null && imageCounter.decrementAndGet() <= 0) {
            notifySuccess();
        }
    }

    /**
     * Outcomes are still processed and loading is still reset, but nothing is delivered. The
     * LoadedAdsHandler step in notifySuccess still runs.
     */
    public void detachCallback() {
        callback = null;
    }

    /**
     * The callback receives the ad only when the dto is non-null. Load type 1 also passes the ad
     * to LoadedAdsHandler as a one-element list.
     */
    private void notifySuccess() {
        loading = false;
        if (callback != null && dto != null) {
            loading = false;
            callback.onAdLoaded(dto);
        }
        if (loadType == 1) {
            List<AdsDTO> list = new ArrayList<>();
            list.add(dto);
            LoadedAdsHandler.getInstance().onAdsLoaded(list);
        }
    }

    private void notifyError(TaErrorCode errorCode) {
        loading = false;
        if (callback != null) {
            loading = false;
            callback.onError(errorCode);
        }
    }

    /**
     * Records the VAST caching result in the ad's video info, then success goes through the shared
     * counter like an image download.
     */
    private void loadVideo2() {
        AdsSdkSingleton.getInstance2().debug("SplashLoadManager", "loadVideo");
        VastCacheManager.INSTANCE.cacheVast(new VastCacheManager.VastCallback() {
            @Override
            public void onFailure(@NonNull TaErrorCode errorCode) {
                if (dto != null) {
                    VastData videoInfo = dto.getVideoInfo();
                    if (videoInfo != null) videoInfo.setCached(false);
                }
                notifyError(errorCode);
            }

            @Override
            public void onSuccess() {
                AdsSdkSingleton.getInstance2().debug("SplashLoadManager", "loadVideo() -----> onSuccess");
                if (dto != null) {
                    VastData videoInfo = dto.getVideoInfo();
                    if (videoInfo != null) videoInfo.setCached(true);
                }
                calculateDownloadCount();
            }
        }, dto);
    }
}
