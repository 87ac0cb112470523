/*
 * Native ad controller built on BaseAdController. fillAds either hands bid results straight to
 * handleAdsLoaded or starts a NativeLoadManager task that fetches the material. When fewer ads
 * than mAdCount are ready, a successful task result may be topped up from the local ad cache
 * through ReplenishTask; otherwise it is delivered, and an empty result becomes a material error.
 * Running tasks are tracked in loadTasks and detached at the start of each load. Loaded
 * TaNativeInfo objects get this loader as their bridge, which they use to measure shows, check
 * expiry and pass closes to the ad listener.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.tranmeasure.MeasureManager;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.manager.VideoMeasureManager;
import app.util.AdValidationUtil;
import bidding.AdRequest;
import ads.util.DbWorkExecutor;
import ads.util.MainThreadPoster;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NativeAdLoader extends BaseAdController implements NativeAdLoaderApi {

    /**
     * Holds the last non-empty list passed to cacheAds and is returned by getAdList.
     */
    private List<AdsDTO> cachedAds2;
    /**
     * 汇总运行中的加载任务
     */
    private CopyOnWriteArrayList<NativeLoadManager> loadTasks = new CopyOnWriteArrayList<>();


    /**
     * 上报原生广告的测量链接
     */
    private void reportNativeMeasure(TaNativeInfo taNativeInfo) {
        if (taNativeInfo == null) {
            return;
        }
        MeasureManager.getInstance().trackNativeAd(taNativeInfo);
    }

    private void loadPlatformAd(List<AdsDTO> ads, int adType) {
        // Only adType 1 may be topped up from the cache when too few ads load.
        boolean needReplenish = adType == 1;
        AdsSdkSingleton.getInstance2().debug("ssp",
                "loadPlatformAd start load ad  and isNeedReplenish = " + needReplenish);

        NativeLoadManager loadTask = new NativeLoadManager(ads, adType, new NativeLoadManager.LoadCallback() {
            @Override
            public void onFailure(TaErrorCode errorCode) {
                handleLoadError(errorCode, adType);
            }

            @Override
            public void onSuccess(List<TaNativeInfo> taNativeInfoList, List<AdsDTO> realAds) {
                // adType 4 skips both the delivered check and the empty-list handling. It builds
                // infos from realAds, binds this loader as their bridge, sets loadStatus 4 and
                // notifies the listener directly.
                if (adType == 4) {
                    List<TaNativeInfo> taNativeInfos = AdListUtil.toNativeInfos(realAds);
                    onNativeInfosLoaded(taNativeInfos);
                    loadStatus = 4;
                    adEventListener.onNativeAdsLoaded(taNativeInfos);
                    return;
                }

                // 防止多次回调
                if (isLoadDelivered()) return;

                // 广告加载成功
                if (taNativeInfoList != null && taNativeInfoList.size() > 0) {
                    // Example: with mAdCount 3, two infos ready, adType 1 and no cross-level
                    // comparison, count = 1 ad is requested from the cache. With three or more
                    // ready, realAds are delivered as they are.
                    if (!crossLevelComparison && needReplenish && taNativeInfoList.size() < mAdCount)
                    {
                        int count = mAdCount - taNativeInfoList.size();
                        replenishCacheAd(count, realAds, taNativeInfoList, adType);
                    } else {
                        handleAdsLoaded(realAds, adType);
                    }
                } else {
                    handleLoadError(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED, adType);
                }
            }
        });

        // The task is tracked before load() so that onLoadStarted can detach its callback if a new
        // load begins.
        loadTasks.add(loadTask);
        loadTask.load();
    }

    private void onNativeInfoReady(TaNativeInfo taNativeInfo) {

    }

    private void onAdsCleared() {
    }

    private void releaseLoadTasks() {
        if (loadTasks != null && loadTasks.size() > 0) {
            // Clearing each callback stops an earlier task from delivering into the new load; the
            // list is then emptied.
            for (NativeLoadManager loadTask : loadTasks) {
                if (loadTask != null) {
                    loadTask.clearCallback();
                }
            }
            loadTasks.clear();
        }
    }

    @Override
    public void reportNativeShow(TaNativeInfo taNativeInfo) {
        // Measurement runs on the main thread, and reportNativeMeasure skips a null info.
        MainThreadPoster.post(new MainThreadPoster.PostTask() {
            @Override
            public void onRun() {
                reportNativeMeasure(taNativeInfo);
                VideoMeasureManager.INSTANCE.trackAd(taNativeInfo.getAdItem());
                onNativeInfoReady(taNativeInfo);
            }
        });
    }

    @Override
    public boolean isNativeInvalid(TaNativeInfo taNativeInfo) {
        // Expiry is judged on the AdsDTO derived from the info, using the offline-ad rules.
        AdsDTO adsDTO = AdListUtil.toAdsDto(taNativeInfo);
        return AdValidationUtil.isOfflineAdExpired(adsDTO);
    }

    @Override
    public void setBidListener(AdRequest bidListener) {
        super.setBidListener(bidListener);
    }

    @Override
    protected void fillAds(List<AdsDTO> ads, int adType) {
        // Bid results are delivered without loading any material.
        if (isBidding) {
            handleAdsLoaded(ads, adType);
        } else {
            loadPlatformAd(ads, adType);
        }
    }

    @Override
    protected void cacheAds(List<AdsDTO> ads) {
        // Null or empty input leaves the previous cache untouched.
        if (ads == null || ads.isEmpty()) return;

        onAdsCleared();

        cachedAds2 = ads;
    }

    @Override
    protected List<AdsDTO> getAdList() {
        return cachedAds2;
    }

    @Override
    protected void onNativeInfosLoaded(List<TaNativeInfo> infos) {
        if (infos == null || infos.isEmpty()) return;

        for (TaNativeInfo taNativeInfo : infos) {
            if (taNativeInfo == null) continue;

            /** 设置桥接类*/
            taNativeInfo.setNativeBridge(this);
        }
    }

    public void closeNativeAd(TaNativeInfo taNativeInfo) {
        AdsSdkSingleton.getInstance2().debug("ssp","native close ad ----》");
        // The close is forwarded only when an ad listener is set.
        if (getAdListener() != null) {
            getAdListener().onNativeAdClosed(taNativeInfo);
        }
    }

    @Override
    protected void onTimeOut() {
        super.onTimeOut();
    }

    @Override
    protected void onLoadStarted() {

        // 释放上次的任务数据
        releaseLoadTasks();

    }

    /**
     * 补充广告素材
     *
     * @param count    缺失的广告素材数量
     * @param realAds  广告数据
     * @param infos    已加载成功的广告素材数据
     * @param adType   广告来源类型
     */
    protected void replenishCacheAd(int count, List<AdsDTO> realAds, List<TaNativeInfo> infos, int adType) {
        AdsSdkSingleton.getInstance2().debug("TranNative","replenishCacheAd:-----> count " + count);
        if (realAds == null || infos == null) {
            return;
        }

        // Collects the ad create ids, as strings, of the infos that already loaded. They go to the
        // cache fetch together with count, the number of ads still missing.
        final List<String> localCacheIds = new ArrayList<>();
        for (TaNativeInfo nativeInfo : infos) {
            localCacheIds.add(String.valueOf(nativeInfo.getAdCreateId()));
        }
        // The cache lookup runs on the DB worker thread. ReplenishLoadCallback and
        // ReplenishRunCallback bring the result back to the main thread, append it to realAds and
        // deliver.
        DbWorkExecutor.INSTANCE.post(new ReplenishTask(this, count, localCacheIds, realAds, adType));
    }

    protected NativeAdLoader() {
        super(0, null);
    }

}
