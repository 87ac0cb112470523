/*
 * Checks off the main thread whether a disk-cache file for the url already exists, then posts the
 * result and the path to CacheCheckCallback on the main thread. The fields carry the request on to
 * that callback, which either shows the cached file or starts a network download through
 * loadImageView.
 */
package ads.image;

import android.text.TextUtils;
import android.widget.ImageView;

import ad.image.loader.ImageLoadCallback;
import ads.util.MainThreadPoster;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.File;

/**
 * Picture loading cache check thread
 *
 */
class CacheCheckTask implements Runnable {
    final AdsDTO dto;
    final String url;
    final ImageView view;
    final ImageLoadCallback listener;
    final int sourceType;

    CacheCheckTask(AdsDTO dto, String url, ImageView view, ImageLoadCallback listener, int sourceType) {
        this.dto = dto;
        this.url = url;
        this.view = view;
        this.listener = listener;
        this.sourceType = sourceType;
    }

    @Override
    public void run() {
        boolean isCache = false;
        // cache path file path
        String filePath = "";
        // Without an ad DTO no lookup is made, so the callback gets false and an empty path and
        // downloads instead.
        if (dto != null) {

            // Cache Address Full link
            filePath = DiskLruCacheUtil.getCacheFilePath(url, 1);

            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                isCache = true;
            }
        }
        MainThreadPoster.post(new CacheCheckCallback(this, isCache, filePath));
    }
}
