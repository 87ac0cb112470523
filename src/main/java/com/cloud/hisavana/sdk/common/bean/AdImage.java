package com.cloud.hisavana.sdk.common.bean;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * One image of an ad: its url, the decoded drawable or the cached file, and its format (1 bitmap,
 * 2 gif, -1 undecodable).
 */
public class AdImage {
    private int format;
    private Drawable drawable;
    private String imgUrl;
    private String filePath;
    private boolean cached;

    public AdImage() {
    }

    /**
     * The loaders pass the downloaded file's path (or the url when nothing was written) as the
     * third argument.
     */
    public AdImage(int format, Drawable drawable, String path) {
        this.format = format;
        this.drawable = drawable;
        this.filePath = path;
    }

    /**
     * Shows the drawable in the view; without one the view is left as it is.
     */
    public void attachView(ImageView view) {
        if (view != null && drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    public int getFormat() {
        return format;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
