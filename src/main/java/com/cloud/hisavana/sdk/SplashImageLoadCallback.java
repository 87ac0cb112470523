/*
 * Handles the main image download for a splash ad. It records the cache status on the manager's
 * ad, then counts the image as ready; for an interactive ad it first unpacks the downloaded zip
 * through ZipDecompressCallback.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import cache.CacheStatusHelper;
import ad.image.loader.ImageLoadCallback;
import app.util.InteractiveZipManager;

class SplashImageLoadCallback extends ImageLoadCallback {
    final SplashLoadManager manager;
    final AdsDTO dto;

    SplashImageLoadCallback(SplashLoadManager manager, AdsDTO dto) {
        this.manager = manager;
        this.dto = dto;
    }

    @Override
    public void onError(TaErrorCode errorCode) {
        // Status 1 on failure and 0 on success, both written to manager.adsDto rather than to dto.
        CacheStatusHelper.setCacheStatus(manager.adsDto, 1);
        manager.onLoadFailed(errorCode);
    }

    @Override
    public void onImageResult(int resId, AdImage adImage) {
        CacheStatusHelper.setCacheStatus(manager.adsDto, 0);
        if (dto.isInteractiveAd()) {
            // An interactive ad whose image result is null fails with the zip material error.
            if (adImage != null) {
                InteractiveZipManager.INSTANCE.loadInteractiveZip(dto, adImage.getFilePath(), new ZipDecompressCallback(this));
            } else {
               manager.onLoadFailed(TaErrorCode.ERROR_ZIP_MATERIAL_TAKE_FAILED);
            }

        } else {
            manager.onMaterialReady(dto);
        }
    }
}
