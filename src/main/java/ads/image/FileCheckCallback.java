/*
 * Runs on the main thread with FileCheckTask's result: if the file exists and the image loader
 * shows it, the result is reported as 200; otherwise loadBitmap decodes the same path on a worker
 * thread and reports its own result.
 */
package ads.image;

import ads.util.GlideImageLoader;
import ads.util.MainThreadPoster;

/**
 * File loading callback rendered on the main thread
 *
 */
class FileCheckCallback implements MainThreadPoster.PostTask {
    final FileCheckTask outer;
    final boolean exists;
    final String path;

    FileCheckCallback(FileCheckTask outer, boolean exists, String path) {
        this.outer = outer;
        this.exists = exists;
        this.path = path;
    }

    @Override
    public void onRun() {

        if (exists && GlideImageLoader.loadImage("file://" + path, outer.view)) {
            if (outer.listener != null) {
                outer.listener.onImageResult(200, null);
            }
        } else {
            AdImageRequest.loadBitmap(path, outer.listener, outer.view);
        }
    }
}
