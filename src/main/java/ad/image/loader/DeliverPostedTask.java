/*
 * Does the same delivery as DeliverDirectTask, but as a plain Runnable posted to the owner's
 * handler, so onError or onImageResult runs on that handler's looper thread.
 */
package ad.image.loader;

import android.graphics.drawable.Drawable;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

class DeliverPostedTask implements Runnable {
    final DecodeTask decodeTask;
    final Drawable drawable;
    DeliverPostedTask(DecodeTask decodeTask, Drawable drawable){
        this.decodeTask = decodeTask;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // -1 means the data had at most one byte.
        if (decodeTask.format == -1) {
            decodeTask.owner.onError(new TaErrorCode(3007, "parse bitmap error."));
        } else {
            decodeTask.owner.onImageResult(decodeTask.id, new AdImage(decodeTask.format, drawable,decodeTask.url));
        }
    }
}
