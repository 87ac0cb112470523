package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Loads the picker's images into views: still images, GIFs, first frames as bitmaps, and a bitmap
 * of a given size.
 */
public interface ImageLoader {
    void loadImage(@NonNull Context context, @NonNull Uri res, @NonNull ImageView imageView);

    void loadGif(@NonNull Context context, @NonNull Uri res, @NonNull ImageView imageView);

    void loadBitmap(@NonNull Context context, @NonNull Uri res, @NonNull ImageView imageView);

    Bitmap loadBitmapSized(@NonNull Context context, @NonNull Uri uri, int w, int h) throws Exception;
}
