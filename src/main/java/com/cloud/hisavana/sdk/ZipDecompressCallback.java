/*
 * Finishes an interactive splash ad. A successful zip unpack counts the main image as ready on the
 * manager, and a failed one reports the zip decompress error.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import app.util.ResultCallback;

class ZipDecompressCallback implements ResultCallback {
    final SplashImageLoadCallback callback;

    ZipDecompressCallback(SplashImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            callback.manager.onMaterialReady(callback.dto);
        } else {
            callback.manager.onLoadFailed(TaErrorCode.ERROR_ZIP_MATERIAL_DECOMPRESS_FAILED);
        }
    }
}
