/*
 * Loads images into ImageViews through Glide, which it reaches by reflection. initGlide looks up
 * the Glide class and sets a static flag that loadImage and recycleImage both read. Until
 * initGlide succeeds, loadImage returns false, and recycleImage falls back to clearing the view
 * itself. Errors are logged and swallowed.
 */
package ads.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.context.AppContext;

/**
 * 图片加载工具
 */
public class GlideImageLoader {
    /**
     * Stays false until initGlide finds the class; nothing here sets it back.
     */
    private static boolean glideAvailable;


    /**
     * This acts only when Glide is not available. A BitmapDrawable is removed from the view and
     * its bitmap recycled, and any other drawable is removed from the view.
     */
    public static void recycleImage(ImageView mImageView) {
        try {
            if (mImageView != null && mImageView.getDrawable() != null) {
                if (!isGlideAvailable()) {
                    if (mImageView.getDrawable() instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) mImageView.getDrawable();
                        if (bitmapDrawable != null) {
                            Bitmap bitmap = bitmapDrawable.getBitmap();
                            // Detaching the drawable first means the view no longer holds the
                            // bitmap when it is recycled.
                            mImageView.setImageDrawable(null);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                    } else {
                        mImageView.setImageDrawable(null);
                    }
                }
            }
        } catch (Throwable t) {
            AppLogger.getInstance().warn("ssp", Log.getStackTraceString(t));
        }
    }


    public static void initGlide() {
        try {
            // If the class is missing this throws, the flag stays false, and the error is logged.
            Class.forName("com.bumptech.glide.Glide");
            glideAvailable = true;
        } catch (Throwable th3) {
            AppLogger.getInstance().errorMaskedTagged("ssp", "ALL：" + Log.getStackTraceString(th3));
        }
    }


    public static boolean loadImage(String path, ImageView view) {
        try {
            if (!TextUtils.isEmpty(path) && view != null && isGlideAvailable()) {
                Class<?> clazz = Class.forName("com.bumptech.glide.Glide");
                // with is a static method, so invoke gets null as its target; passing the
                // application context ties the request to the app's lifetime.
                RequestManager requestManager = (RequestManager) clazz.getMethod("with", Context.class).invoke(null, AppContext.getAppContext());
                Object requestBuilder = requestManager.getClass().getMethod("load", String.class).invoke(requestManager, path);
                // DiskCacheStrategy.NONE skips the disk cache for this load.
                Object cachedBuilder = requestBuilder.getClass().getMethod("diskCacheStrategy", DiskCacheStrategy.class).invoke(requestBuilder, DiskCacheStrategy.NONE);
                cachedBuilder.getClass().getMethod("into", ImageView.class).invoke(requestBuilder, view);
                // true means the request was handed to Glide, not that the image has finished
                // loading.
                return true;
            }
            return false;
        } catch (Throwable th3) {
            AppLogger.getInstance().errorMaskedTagged("ssp", "ALL：" + Log.getStackTraceString(th3));
            return false;
        }

    }

    public static boolean isGlideAvailable() {
        return glideAvailable;
    }

}
