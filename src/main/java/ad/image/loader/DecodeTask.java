/*
 * Decodes image bytes away from the calling thread and hands the result back to an
 * ImageLoadCallback. ImageLoadCallback.loadImage builds a DecodeTask with the format it sniffed.
 * run turns the bytes into a GifDrawable or a BitmapDrawable. It then wraps itself and the
 * drawable in a DeliverPostedTask when the owner has a handler, or otherwise in a
 * DeliverDirectTask sent through MainThreadPoster.
 */
package ad.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import ads.util.MainThreadPoster;

import app.context.AppContext;

import com.cloud.hisavana.sdk.AdsSdkSingleton;

import pl.droidsonroids.gif.GifDrawable;

class DecodeTask implements Runnable {
    final ImageLoadCallback owner;
    final int format;
    final byte[] data;
    final int id;
    final String url;

    DecodeTask(ImageLoadCallback owner, int imgFormat, byte[] data, int id, String url) {
        this.owner = owner;
        this.format = imgFormat;
        this.data = data;
        this.id = id;
        this.url = url;
    }

    @Override
    public void run() {
        Drawable drawable = null;
        try {
            // 2: GIF data
            if (format == 2) {
                drawable = new GifDrawable(data);
            } else {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                drawable = new BitmapDrawable(AppContext.getAppContext().getResources(), bitmap);
            }
        } catch (Throwable e) {
            AdsSdkSingleton.getInstance2().error(Log.getStackTraceString(e));
        }
        if (owner.handler != null) {
            owner.handler.post(new DeliverPostedTask(this,drawable));
        } else {
            MainThreadPoster.post( new DeliverDirectTask(this,drawable));
        }
    }
}
