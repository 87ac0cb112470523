/*
 * load picks a path from the ad. VAST ads are cached through VastCacheManager, ads without adm
 * download their main image and an optional store image, and adm ads download only an optional
 * store image. Each finished download calls onMaterialReady, which decrements pendingImageCount
 * and reports loaded once the count reaches zero. Any error goes to onLoadFailed. The loading flag
 * makes a second load call return while one is running, and both outcomes reset it.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;
import com.cloud.hisavana.sdk.manager.NetStateManager;
import ads.image.AdImageRequest;
import ad.image.loader.ImageLoadCallback;
import util.VastCacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the material for one splash ad and reports to loadListener. adType 2 and 3 report loaded
 * at once without downloading. adType 1 also pushes the ad into the LoadedAdsHandler cache.
 */
public class SplashLoadManager {

    private int adType;
    private AdLoadCallback loadListener;
    /**
     * Set by load and cleared by notifyLoaded and onLoadFailed; while it is true, load returns at
     * once.
     */
    private boolean loading = false;
    // 认为开屏正在加载中，不再重新加载
    AdsDTO adsDto;
    /**
     * Number of images still awaited. It stays null until a download path sets it, and until then
     * onMaterialReady ignores calls.
     */
    private AtomicInteger pendingImageCount;

    public SplashLoadManager(AdsDTO adsDto, int adType, AdLoadCallback loadListener) {
        this.adsDto = adsDto;
        this.adType = adType;
        this.loadListener = loadListener;
    }

    //加载普通广告
    private void loadNormalAd() {
        AdsSdkSingleton.getInstance2().debug("SplashLoadManager", "interstitial loadNormalAd");
        AdsDTO dto = adsDto;
        if (dto == null) {
            return;
        }
        if (!TextUtils.isEmpty(dto.getAdImgUrl())) {
            // Example: a main image plus a store image gives a count of 2, so loaded is reported
            // after the second of the two downloads succeeds, in either order.
            pendingImageCount = new AtomicInteger(1);
            // 有store图时需等待store图下载完成
            if (dto.getExt() != null && dto.getExt().getStoreFlag() > 0) {
                AdsProtocolBean.Ext ext = dto.getExt();
                if (ext != null && ext.getStoreFlag() > 0) {
                    pendingImageCount.addAndGet(1);
                    // A store flag without a store URL fails before either download starts.
                    if (TextUtils.isEmpty(ext.getStoreImageurl())) {
                        onLoadFailed(TaErrorCode.ERROR_STORE_MATERIAL_TAKE_FAILED);
                        return;
                    }
                    AdImageRequest.requestImage(ext.getStoreImageurl(), adsDto, 6, false, new ImageLoadCallback() {
                        @Override
                        public void onError(TaErrorCode errorCode) {
                            AdsSdkSingleton.getInstance2().errorMaskedTagged("SplashLoadManager", "load store url error," + errorCode);
                            onLoadFailed(errorCode);
                        }

                        @Override
                        public void onImageResult(int resId, AdImage adImage) {
                            onMaterialReady(dto);
                        }
                    });
                }
            }
            AdImageRequest.requestImage(dto.getAdImgUrl(), dto,
                    dto.isInteractiveAd() ? 8 : 2, dto.isInteractiveAd(), new SplashImageLoadCallback(this, dto));
        } else {
            onLoadFailed(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED);
        }
    }

    final void onMaterialReady(AdsDTO dto) {
        AdsSdkSingleton.getInstance2().debug("SplashLoadManager", "calculateDownloadCount imageCounter " + (pendingImageCount == null ? "null" : pendingImageCount.get()));
        if (pendingImageCount == null) {
            return;
        }
        int counter = pendingImageCount.decrementAndGet();
        // Any call that brings the counter to zero or below reports loaded and marks the ad ready
        // through AdListUtil.
        if (counter <= 0) {
            notifyLoaded();
            AdListUtil.onAdReady(dto);
        }
    }

    final void onLoadFailed(TaErrorCode errorCode) {
        // Resetting loading lets a later load retry. The error reaches only a listener that has
        // not been cleared.
        loading = false;
        if (loadListener != null) {
            loading = false;
            loadListener.onError(errorCode);
        }
    }

    //加载adm广告
    private void loadAdmAd() {
        AdsSdkSingleton.getInstance2().debug("SplashLoadManager", "interstitial loadAdmAd");
        // adm ads check the network before anything else.
        if (!NetStateManager.checkNetworkState()) {
            onLoadFailed(TaErrorCode.ERROR_NETWORK_NOT_CONNECTED);
            return;
        }
        AdsProtocolBean adsProtocolBean = adsDto;
        if (adsProtocolBean != null && !TextUtils.isEmpty(adsProtocolBean.getAdm())) {
            if (adsDto.getExt() != null && adsDto.getExt().getStoreFlag() > 0) {
                AdsProtocolBean.Ext ext = adsDto.getExt();
                if (ext != null && ext.getStoreFlag() > 0) {
                    // Only the store image is awaited here, so the counter starts at 1 and one
                    // successful store download reports loaded.
                    pendingImageCount = new AtomicInteger(1);
                    if (TextUtils.isEmpty(ext.getStoreImageurl())) {
                        onLoadFailed(TaErrorCode.ERROR_STORE_MATERIAL_TAKE_FAILED);
                        return;
                    }
                    AdImageRequest.requestImage(ext.getStoreImageurl(), adsDto, 6, false, new ImageLoadCallback() {
                        @Override
                        public void onError(TaErrorCode errorCode) {
                            AdsSdkSingleton.getInstance2().errorMaskedTagged("SplashLoadManager", "load store url error," + errorCode);
                            onLoadFailed(errorCode);
                        }

                        @Override
                        public void onImageResult(int resId, AdImage adImage) {
                            onMaterialReady(adsDto);
                        }
                    });
                }
            } else {
                // Without a store image, an adm ad needs no download and is reported loaded at
                // once.
                notifyLoaded();
            }

        }
    }

    //加载vast广告
    private void loadVastAd() {
        AdsSdkSingleton.getInstance2().debug("SplashLoadManager", "interstitial loadVastAd");
        final AdsDTO dto = adsDto;
        if (dto == null) {
            onLoadFailed(TaErrorCode.NO_ADSDTO_FAIL_ERROR);
            return;
        }

        // The VastData cached flag is set to match the caching outcome before the listener hears
        // of it.
        VastCacheManager.INSTANCE.cacheVast(new VastCacheManager.VastCallback() {
            @Override
            public void onFailure(@NonNull TaErrorCode errorCode) {
                VastData videoInfo = dto.getVideoInfo();
                if (videoInfo != null) {
                    videoInfo.setCached(false);
                }
                onLoadFailed(errorCode);
            }

            @Override
            public void onSuccess() {
                VastData videoInfo = dto.getVideoInfo();
                if (videoInfo != null) {
                    videoInfo.setCached(true);
                }
                notifyLoaded();
                AdListUtil.onAdReady(dto);
            }
        }, dto);
    }

    private void notifyLoaded() {
        loading = false;
        if (loadListener != null) {
            final AdsDTO ads = adsDto;
            if (ads != null) {
                loading = false;
                loadListener.onAdLoaded(ads);
            }
        }
        // Only adType 1 writes the ad back to the LoadedAdsHandler cache, and only after the listener has
        // been told. This happens even after clearListener.
        if (adType == 1) {
            List<AdsDTO> adsDTOList = new ArrayList<>();
            adsDTOList.add(adsDto);
            LoadedAdsHandler.getInstance().cacheAds(adsDTOList);
        }
    }

    public void load() {
        // A null ad fails at once, before the loading check.
        if (adsDto == null) {
            onLoadFailed(TaErrorCode.ERROR_AD_DATA_IS_NULL);
            return;
        }
        if (loading) { //防止开屏重复加载
            return;
        }
        loading = true;
        // VAST is checked first. If it is not VAST, an empty adm means a normal image ad and
        // anything else is an adm ad.
        if (adType != 3 && adType != 2) {
            if (adsDto.isVastTypeAd()) {
                //加载vast广告
                loadVastAd();
            } else if (TextUtils.isEmpty(adsDto.getAdm())) {
                //加载普通广告
                loadNormalAd();
            } else {
                //加载adm广告
                loadAdmAd();
            }
        } else {
            notifyLoaded();
        }
    }

    public void clearListener() {
        // Downloads and callbacks already in flight keep running; their results simply reach no
        // listener.
        loadListener = null;
    }

}
