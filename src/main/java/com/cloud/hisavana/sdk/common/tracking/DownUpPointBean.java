package com.cloud.hisavana.sdk.common.tracking;

/**
 * Where a click went down and up in the clicked view, with the view's size; -1 means not
 * recorded.
 */
public class DownUpPointBean {
    public final float downX;
    public final float downY;
    public final float upX;
    public final float upY;
    public final int viewHeight;
    public final int viewWidth;

    public DownUpPointBean(float downX, float downY, float upX, float upY, int viewHeight, int viewWidth) {
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
    }
}
