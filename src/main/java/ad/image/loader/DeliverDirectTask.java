/*
 * Delivers one DecodeTask result through MainThreadPoster, the route used when the owning callback
 * has no handler; the format, id, url and owner all come from the task.
 */
package ad.image.loader;

import android.graphics.drawable.Drawable;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import ads.util.MainThreadPoster;

class DeliverDirectTask implements MainThreadPoster.PostTask {
     final DecodeTask decodeTask;
     final Drawable drawable;
    DeliverDirectTask(DecodeTask decodeTask, Drawable drawable){
        this.decodeTask = decodeTask;
        this.drawable = drawable;
    }

    @Override
    public void onRun() {
        // Format -1 marks input of one byte or fewer and is reported as error 3007; any other
        // format reaches onImageResult, even with a null drawable.
        if (decodeTask.format == -1) {
            decodeTask.owner.onError(new TaErrorCode(3007, "parse bitmap error."));
        } else {
            decodeTask.owner.onImageResult(decodeTask.id, new AdImage(decodeTask.format, drawable,decodeTask.url));
        }
    }
}
