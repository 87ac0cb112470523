package ads.image;

import com.cloud.hisavana.sdk.AdsSdkSingleton;

import ads.util.GlideImageLoader;
import ads.util.MainThreadPoster;

/**
 * Picture loading main thread callback, the cache will be loaded and rendered, while no cache will make the webloading logic
 *
 */
class CacheCheckCallback implements MainThreadPoster.PostTask {
    final CacheCheckTask outer;
    final boolean exists;
    final String path;

    CacheCheckCallback(CacheCheckTask outer, boolean exists, String path) {
        this.outer = outer;
        this.exists = exists;
        this.path = path;
    }

    @Override
    public void onRun() {
        // Runs on the main thread. Glide is tried only when the file exists. If Glide returns
        // false even with the file present, the code still falls back to downloading.
        if (exists && GlideImageLoader.loadImage("file://" + path, outer.view)) {
            if (outer.listener != null) {
                outer.listener.onImageResult(200, null);
            }
        } else {
            // Cache read failed to get from server
            AdImageRequest.loadImageView(outer.url, outer.view, outer.dto, outer.sourceType, outer.listener);
            AdsSdkSingleton.getInstance2().debug("ssp", "loadImageView,ssp");
        }
    }
}
