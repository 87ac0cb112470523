package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class HighLightItem implements HighLight {
    /**
     * Filled on the first getHighlightRect call and then reused, even for another parent or after
     * the view moves.
     */
    private RectF bounds;
    private View view;
    private Shape shape;
    private int offsetX;
    private HighLightOptions options;
    private int padding;

    public HighLightItem(View view, Shape shape, int offsetX, int padding) {
        this.view = view;
        this.shape = shape;
        this.offsetX = offsetX;
        this.padding = padding;
    }

    @Override
    public RectF getHighlightRect(View parent) {
        // Fails here instead of returning empty bounds.
        if (view == null) {
            throw new IllegalArgumentException("the highlight view is null!");//高亮区域为null！
        }

        if (bounds == null){
            this.bounds = new RectF();
            Rect viewRect = util.ViewUtils.getLocationInView(parent, view);
            // Padding widens every side: a view spanning 10..50 with padding 8 gives 2..58.
            this.bounds.left = viewRect.left - padding;
            this.bounds.top = viewRect.top - padding;
            this.bounds.right = viewRect.right + padding;
            this.bounds.bottom = viewRect.bottom + padding;
            util.LogUtil.info(view.getClass().getSimpleName() + "'s location:" + bounds);//当前高亮布局的位置信息
        }

        return bounds;
    }

    @Override
    public float getRadius() {
        if (view == null) {
            throw new IllegalArgumentException("the highlight view is null!");//高亮区域为null！
        }
        // Integer halves come before max: width 101, height 40, padding 5 gives 50 + 5 = 55.
        return Math.max(view.getWidth() / 2, view.getHeight() / 2) + padding;
    }

    @Override
    public HighLightOptions getOptions() {
        return options;
    }

    @Override
    public int getOffsetX() {
        return offsetX;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    public void setOptions(HighLightOptions options) {
        this.options = options;
    }
}
