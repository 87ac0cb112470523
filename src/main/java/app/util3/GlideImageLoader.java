/*
 * Implements the ImageLoader contract with Glide and hands out one shared instance that is created
 * lazily.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import image.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    private GlideImageLoader() {

    }

    private static GlideImageLoader instance;

    public static GlideImageLoader getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull Uri res, @NonNull ImageView imageView) {
        // High priority moves this request ahead of normal-priority loads, and the cross-fade
        // animates the swap into the view.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH);
        Glide.with(context)
                .load(res)
                .apply(options)
                //过渡动画
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri res, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(res)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadBitmap(@NonNull Context context, @NonNull Uri res, @NonNull ImageView imageView) {
        // Decodes to a Bitmap with no transition, so an animated source shows a single frame.
        Glide.with(context)
                .asBitmap()
                .load(res)
                .into(imageView);
    }

    @Override
    public Bitmap loadBitmapSized(@NonNull Context context, @NonNull Uri uri, int w, int h) throws Exception{
        // Blocks the calling thread until Glide decodes the bitmap at w by h, and any load failure
        // is thrown from get.
        return Glide.with(context).asBitmap().load(uri).submit(w, h).get();
    }
}
