/*
 * Sniffs an image's format from its first bytes, then either returns the URL at once or sends the
 * bytes to DecodeTask on ThreadPoolManager, whose delivery tasks later call onImageResult or
 * onError.
 */
package ad.image.loader;

import com.cloud.hisavana.sdk.common.bean.AdImage;

import com.transsion.core.pool.ThreadPoolManager;

public abstract class ImageLoadCallback extends MainThreadCallback {

    protected ImageLoadCallback() {
    }

    /**
     * 图片资源成功回调
     */
    public abstract void onImageResult(int id, AdImage adimage);


    /**
     * 解析图片数据，结果通过 onImageResult 回调
     */
    public final void loadImage(int mTechnology,final int id, byte[] data, String imageUrl) {
        final int format;
        final String url = imageUrl;
        // data must not be null. For example, {71, 73, ...} gives 2, {-119, 80, ...} gives 1, and
        // any array of length 0 or 1 gives -1, even {71}.
        if (data.length > 1) {
            // 71 is 'G', the first byte of a GIF header
            if (data[0] == 71) {
                format = 2;
            } else {
                format = 1;
            }
        } else {
            format = -1;
        }
        // type 3 only hands the URL on, without decoding the data
        if (mTechnology == 3) {
            // Nothing is decoded here, so the drawable is null, and a -1 format still goes to
            // onImageResult rather than onError.
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onImageResult(id, new AdImage(format, null,url));
                    }
                });
            } else {
                onImageResult(id, new AdImage(format, null,url));
            }
        } else {
            ThreadPoolManager.getInstance().execute(new DecodeTask(this, format, data, id, url));
        }
    }

}
