/*
 * Turns a list of ad records into native ad info objects and hands them to a LoadCallback. Load
 * types 2 and 3 are reported at once; other types first download images and video assets and
 * report only ads whose materials arrived. Downloads run as a chain of MaterialTask objects, one
 * per ad. Each task starts the next once its pending requests finish, and the last one triggers a
 * listener that filters the ads and ends in onSuccess or onError. The loading flag rejects a
 * second load until one of those two is reached.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.common.bean.VastIcon;
import com.cloud.hisavana.sdk.common.bean.VideoMask;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ads.image.AdImageRequest;
import adsutil.VipFlag;
import app.util.CollectionUtils;
import app.util.FileUtils;
import ad.image.loader.ImageLoadCallback;

public class NativeLoadManager {
    private LoadCallback callback;
    private List<AdsDTO> ads;
    private int loadType;

    /**
     * Set at the start of load and reset by onError and onSuccess, so a load call made while one
     * is in progress returns without doing anything.
     */
    private boolean loading = false;

    public NativeLoadManager(List<AdsDTO> ads, int loadType, LoadCallback callback) {
        this.ads = ads;
        this.loadType = loadType;
        this.callback = callback;
    }

    private void onError(TaErrorCode code) {
        loading = false;
        if (callback != null) {
            callback.onFailure(code);
        }
    }

    /**
     * Checks the ads field rather than the adsDTOS argument, so the filtered list is reported as
     * long as the original input list is non-null.
     */
    private void onSuccess(List<TaNativeInfo> nativeInfos, List<AdsDTO> adsDTOS) {
        loading = false;
        if (ads != null) {
            if(callback != null){
                callback.onSuccess(nativeInfos, adsDTOS);
            }
            // Only load type 1 passes the successful ads to LoadedAdsHandler; other types only
            // notify the callback.
            if (loadType == 1) {
                LoadedAdsHandler.getInstance().onAdsLoaded(adsDTOS);
            }
        } else {
            onError(TaErrorCode.ERROR_AD_DATA_IS_NULL);
        }
    }

    private void downloadMaterial(List<TaNativeInfo> nativeInfos) {
        AdsSdkSingleton.getInstance().debug("NativeLoadManager", "downloadMaterial start");
        // Fails on the original ads list even though the tasks are built from nativeInfos.
        if (null == ads || ads.isEmpty()) {
            AdsSdkSingleton.getInstance().debug("NativeLoadManager", "downloadMaterial ads is null");
            onError(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED);
            return;
        }
        // Runs once, after the last task in the chain finishes, and by then every image request in
        // each task has reported back.
        AdImageRequest.Listener materialCallback = new AdImageRequest.Listener() {
            @Override
            public void onComplete() {
                List<TaNativeInfo> successAd = new ArrayList<>();
                List<AdsDTO> successAds = new ArrayList<>();
                //素材判断

                for (TaNativeInfo nativeInfo : nativeInfos) {
                    // Null infos and infos without an ad item are dropped silently and do not
                    // count as failures.
                    if (nativeInfo != null) {
                        AdsDTO item = nativeInfo.getAdItem();
                        if (item == null) {
                            continue;
                        }
                        // 需要商店图片但未获取成功，跳过该广告
                        if (item.getExt() != null
                                && item.getExt().getStoreFlag() > 0
                                && nativeInfo.getAdType() != 6
                                && !isImageReady(nativeInfo.getStore())) {
                            continue;
                        }
                        // Ad type 6 needs only its icon to be cached, while other types need the
                        // main image; isImageReady relies on the cached flag set by the download
                        // callbacks.
                        if (nativeInfo.getAdType() == 6) {
                            if (isImageReady(nativeInfo.getIconImage())) {
                                successAd.add(nativeInfo);
                                successAds.add(item);
                            }
                        } else if (isImageReady(nativeInfo.getImage())) {
                            successAd.add(nativeInfo);
                            successAds.add(item);
                        }

                        // Points the pslink info at the cached icon file, which is only set from a
                        // file path in the non-VIP branch of downloadIcon.
                        if (item != null && item.getPslinkInfoStatus() && nativeInfo.getIconImage() != null && nativeInfo.getIconImage().isCached()){
                            nativeInfo.getAdItem().getPslinkInfo().setIconUri(FileUtils.getFileUri(nativeInfo.getIconImage().getFilePath()));
                            AdsSdkSingleton.getInstance().debug("ssp","pslink half set icon uri");
                        }


                        // Video ads with a valid VAST payload are accepted here, separately from
                        // the image check above.
                        if (item != null && item.getVideoInfo() != null) {
                            AdsDTO adsDTO = nativeInfo.getAdItem();
                            VastData videoInfo = adsDTO.getVideoInfo();
                            boolean vastCheck =
                                    adsDTO.getDspType()
                                            == 2
                                            ? videoInfo != null && videoInfo.checkVast()
                                            : videoInfo != null && videoInfo.checkVast();
                            if (vastCheck) {
                                successAd.add(nativeInfo);
                                successAds.add(nativeInfo.getAdItem());
                            }
                        }
                    }
                }
                // An error is reported only when no ad passed; otherwise the survivors are cached
                // before the callback is told.
                if (successAd.isEmpty()) {
                    onError(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED);
                } else {
                    AdListUtil.cacheNativeInfos(successAd);
                    onSuccess(successAd, successAds);
                }
            }
        };

        // Builds a singly linked list of tasks in input order; only the head is started, and each
        // task starts its successor from notifyNext. If nativeInfos is empty, no task starts and
        // the listener is never called.
        MaterialTask head = null;
        MaterialTask materialCurrent = null;
        for (TaNativeInfo nativeInfo : nativeInfos) {
            MaterialTask currentJob = new MaterialTask(nativeInfo, materialCallback);
            if (head == null) {
                head = currentJob;
            } else {
                materialCurrent.next = currentJob;
            }
            materialCurrent = currentJob;
        }

        if (head != null) {
            head.start();
        }
    }

    private static class MaterialTask {
        private MaterialTask next;
        private final TaNativeInfo nativeInfo;
        private final AdImageRequest.Listener materialCallback;
        /**
         * Counts the download steps that have not yet reported back. The start method adds to it
         * before any step begins, so a step that fails right away cannot drop it to zero early.
         */
        private AtomicInteger pendingCount = new AtomicInteger(0);

        public MaterialTask(TaNativeInfo nativeInfo, AdImageRequest.Listener completeCallback) {
            this.nativeInfo = nativeInfo;
            this.materialCallback = completeCallback;
        }

        /**
         * Each step calls this exactly once, from its callback or because it was skipped. Example:
         * a VAST video ad with the store flag gets 1+2=3; the VAST icon, the mask and the store
         * icon each bring it down, and at 0 the next task starts.
         */
        private void onStepDone() {
            if (pendingCount != null) {
                if (pendingCount.decrementAndGet() <= 0) {
                    notifyNext();
                }
            }
        }

        private void downloadImage(
                AdImage adImage, AdsDTO adsDTO, int imageType, boolean removeOld, ImageLoadCallback imageLoadCallback) {
            // A missing image or empty URL is reported to the callback at once, so the step still
            // counts down and the chain moves on.
            if (adImage == null || TextUtils.isEmpty(adImage.getImgUrl())) {
                AdsSdkSingleton.getInstance().debug("NativeLoadManager", "image url is null");
                if (imageLoadCallback != null) {
                    imageLoadCallback.onError(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED);
                }
            } else {
                AdImageRequest.requestImage(adImage.getImgUrl(), adsDTO, imageType, removeOld, imageLoadCallback);
            }
        }

        /**
         * Runs outside pendingCount, so the chain never waits for it; the ad item's AC-ready flag
         * is set whenever the request returns, or immediately when AdImageRequest.fromCache is
         * true.
         */
        private boolean downloadAcImage(){
            if(nativeInfo != null && !TextUtils.isEmpty(nativeInfo.getAcImageUrl())){
                if(!AdImageRequest.fromCache){
                    AdImageRequest.requestImage(nativeInfo.getAcImageUrl(), nativeInfo.getAdItem(),
                            3, false, new ImageLoadCallback() {
                                @Override
                                public void onError(TaErrorCode errorCode) {
                                    if(nativeInfo != null && nativeInfo.getAdItem() != null){
                                        nativeInfo.getAdItem().setACReady(false);
                                    }
                                }

                                @Override
                                public void onImageResult(int imageType, AdImage adImage) {
                                    if(nativeInfo != null && nativeInfo.getAdItem() != null){
                                        nativeInfo.getAdItem().setACReady(true);
                                    }
                                }
                            });
                }else {
                    if(nativeInfo != null && nativeInfo.getAdItem() != null){
                        nativeInfo.getAdItem().setACReady(true);
                    }
                }
                return true;
            }
            return false;
        }

        private boolean downloadMainImage() {
            if (nativeInfo == null) {
                return false;
            }

            downloadImage(
                    nativeInfo.getImage(),
                    nativeInfo.getAdItem(),
                    2,
                    false,
                    new ImageLoadCallback() {
                        @Override
                        public void onError(TaErrorCode errorCode) {
                            onStepDone();
                        }

                        @Override
                        public void onImageResult(int imageType, AdImage adImage) {
                            // Marks the image cached; this flag is what isImageReady checks when
                            // the listener filters the ads.
                            nativeInfo.getImage().setCached(true);
                            onStepDone();
                        }
                    });

            return true;
        }

        private boolean downloadIcon() {
            if (nativeInfo == null) {
                return false;
            }
            // Requests the icon as image type 1 with removeOld set to true.
            downloadImage(
                    nativeInfo.getIconImage(),
                    nativeInfo.getAdItem(),
                    1,
                    true,
                    new ImageLoadCallback() {
                        @Override
                        public void onError(TaErrorCode errorCode) {
                            onStepDone();
                        }

                        @Override
                        public void onImageResult(int imageType, AdImage adImage) {
                            AdImage ifodImage = nativeInfo.getIconImage();
                            ifodImage.setCached(true);
                            // VIP mode keeps the decoded drawable, otherwise the file path is
                            // stored; when the result has no image, this gives a null drawable or
                            // an empty path.
                            if (VipFlag.isVip()) {
                                ifodImage.setDrawable(adImage != null ? adImage.getDrawable() : null);
                            } else {
                                ifodImage.setFilePath(adImage != null ? adImage.getFilePath() : "");
                            }
                            onStepDone();
                        }
                    });
            return true;
        }

        /**
         * The last task in the chain has no successor and calls the shared completion listener
         * instead.
         */
        private void notifyNext() {
            if (next != null) {
                next.start();
            } else if (materialCallback != null) {
                materialCallback.onComplete();
            }
        }

        private boolean downloadStoreIcon() {
            if (nativeInfo == null || nativeInfo.getAdItem() == null) {
                AdsSdkSingleton.getInstance().debug("NativeLoadManager", "downloadStoreIcon nativeInfo of adItem is null");
                return false;
            }
            // Downloads into the store AdImage whose URL start copied from the ad's ext data.
            downloadImage(
                    nativeInfo.getStore(),
                    nativeInfo.getAdItem(),
                    2,
                    false,
                    new ImageLoadCallback() {
                        @Override
                        public void onError(TaErrorCode errorCode) {
                            onStepDone();
                        }

                        @Override
                        public void onImageResult(int imageType, AdImage adImage) {
                            nativeInfo.getStore().setCached(true);
                            onStepDone();
                        }
                    });
            return true;
        }

        private boolean downloadVideoMask(){
            AdsDTO adsDTO = nativeInfo.getAdItem();
            if(adsDTO == null){
                return false;
            }
            VastData videoInfo = adsDTO.getVideoInfo();

            if(videoInfo == null){
                return false;
            }

            VideoMask videoMask = videoInfo.getVideoMask();

            // The mask is a step only when it has a non-empty resource URL; otherwise the caller
            // counts the step as done itself.
            if(videoMask == null
                    || videoMask.getResource() == null
                    || TextUtils.isEmpty(videoMask.getResource())){
                return false;
            }

            String resourceUrl = videoMask.getResource();

            ImageLoadCallback imageLoadCallback = new ImageLoadCallback() {
                @Override
                public void onError(TaErrorCode errorCode) {
                    onStepDone();
                }

                @Override
                public void onImageResult(int imageType, AdImage adImage) {
                    // The only sign of a successful mask download is the videoCached flag on the
                    // VAST data.
                    videoInfo.setVideoCached(true);
                    onStepDone();
                }
            };

            // Requested as image type 12 with removeOld set to true.
            AdImageRequest.requestImage(resourceUrl, adsDTO, 12,true, imageLoadCallback);
            return true;
        }

        private boolean downloadVastIcon(){
            AdsDTO adsDTO = nativeInfo.getAdItem();
            if(adsDTO == null){
                return false;
            }
            VastData videoInfo = adsDTO.getVideoInfo();
            if(videoInfo == null){
                return false;
            }

            VastIcon vastIcon = videoInfo.getIcon();

            if(vastIcon == null
                    || vastIcon.getIconResource() == null
                    || TextUtils.isEmpty(vastIcon.getIconResource())){
                return false;
            }

            String resourceUrl = vastIcon.getIconResource();

            ImageLoadCallback imageLoadCallback = new ImageLoadCallback() {
                @Override
                public void onError(TaErrorCode errorCode) {
                    onStepDone();
                }

                @Override
                public void onImageResult(int imageType, AdImage adImage) {
                    onStepDone();
                }
            };

            // Requested as image type 11 with removeOld set to true.
            AdImageRequest.requestImage(resourceUrl, adsDTO, 11,true, imageLoadCallback);
            return true;
        }
        private void start() {
            // A task with no info or no ad item skips straight to the next task, so the chain
            // still reaches the listener.
            if (nativeInfo == null) {
                notifyNext();
                return;
            }
            boolean downloadStore = false;
            AdsDTO ads = nativeInfo.getAdItem();
            if (ads == null) {
                notifyNext();
                return;
            }

            // 判断是否要加载商店图标
            if (ads.getExt() != null && ads.getExt().getStoreFlag() > 0 && ads.getAdType() != 6) {
                String storeUrl = ads.getExt().getStoreImageurl();
                AdImage stroreImage = nativeInfo.getStore();
                if (stroreImage != null) {
                    stroreImage.setImgUrl(storeUrl);
                }
                downloadStore = true;
            }


            if(downloadStore){
                pendingCount.addAndGet(1);
            }

            // Type 1 always has two steps: the VAST icon and mask when the VAST data checks out,
            // or else the main image and icon. Any step that cannot start is counted down at once.
            if (1 == nativeInfo.getAdType()) {
                VastData videoInfo = ads.getVideoInfo();
                pendingCount.addAndGet(2);
                //视频资源不完整就认为是普通视频
                if (videoInfo != null && videoInfo.checkVast()) {
                    boolean stepNotStartVastIcon = !downloadVastIcon();
                    if(stepNotStartVastIcon){
                        onStepDone();
                    }
                    boolean stepNotStartVideo = !downloadVideoMask();
                    if(stepNotStartVideo){
                        onStepDone();
                    }
                }else {
                    boolean stepNotStartMainImg = !downloadMainImage();
                    if (stepNotStartMainImg) {
                        onStepDone();
                    }
                    boolean stepNotStartIcon = !downloadIcon();
                    if(stepNotStartIcon){
                        onStepDone();
                    }
                }
                if(downloadStore){
                    boolean stepStartStoreIcon = downloadStoreIcon();
                    if(!stepStartStoreIcon){
                        onStepDone();
                    }
                }
            } else {
                // All other types have one step, the icon, plus the store icon when the flag is
                // set.
                pendingCount.addAndGet(1);
                boolean stepNotStartIcon = !downloadIcon();
                if(stepNotStartIcon){
                    onStepDone();
                }
                if(downloadStore){
                    boolean stepStartStoreIcon = downloadStoreIcon();
                    if(!stepStartStoreIcon){
                        onStepDone();
                    }
                }
            }

            // Started last and not counted, so its return value does not matter to the chain.
            downloadAcImage();
        }
    }

    private boolean isImageReady(AdImage adImage) {
        return adImage != null && adImage.isCached();
    }

    /**
     * After this, results are dropped, but onError and onSuccess still reset loading.
     */
    public void clearCallback(){
        this.callback= null;
    }

    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        // 判断当前传入广告是否有数据
        if (CollectionUtils.isNotEmpty(ads)) {
            List<TaNativeInfo> nativeInfos = AdListUtil.toNativeInfos(ads);
            //处理广告数据
            if (loadType == 3 || loadType == 2) {
                onSuccess(nativeInfos, ads);
            } else {
                //素材处理
                downloadMaterial(nativeInfos);
            }
        } else {
            // An empty or null list fails at once and resets loading.
            onError(TaErrorCode.ERROR_AD_DATA_IS_NULL);
        }
    }


    public interface LoadCallback {
        /**
         * 加载失败
         */
        void onFailure(TaErrorCode errorCode);

        /**
         * 加载成功
         */
        void onSuccess(List<TaNativeInfo> nativeInfoList, List<AdsDTO> adsDTO);
    }
}
