/*
 * Resolves which file loadFile should show, off the main thread, and posts whether that file
 * exists to FileCheckCallback on the main thread.
 */
package ads.image;

import android.widget.ImageView;

import ad.image.loader.ImageLoadCallback;
import ads.util.MainThreadPoster;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.File;

/**
 * File check
 *
 */
class FileCheckTask implements Runnable {
    final AdsDTO dto;
    final String url;
    final ImageView view;
    final ImageLoadCallback listener;

    FileCheckTask(AdsDTO dto, String url, ImageView view, ImageLoadCallback listener) {
        this.dto = dto;
        this.url = url;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        String filePath;
        // For a local ad, url is already a file path; otherwise it is mapped to its disk-cache
        // file. dto must be non-null here, since isFromLocal is called on it.
        if (dto.isFromLocal()) {// If it is a local file, use the local file directly
            filePath = url;
        } else {// Otherwise, use the cached file path
            filePath = DiskLruCacheUtil.getCacheFilePath(url, 4);
        }
        boolean exists = false;
        if (new File(filePath).exists()) {
            // 有文件
            exists = true;
        }
        MainThreadPoster.post(new FileCheckCallback(this, exists, filePath));
    }
}
