package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 高亮对象
 */

public interface HighLight {

    /**
     * 高亮的形状
     */
    enum Shape{
        /**
         * Declaration order sets each constant's ordinal(), so reordering changes ordinal() and
         * values() positions.
         */
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE
    }


    /**
     * 获取高亮的位置信息（相对于参照View的位置）
     * @param parent :参照View
     * @return :高亮的位置信息
     */
    RectF getHighlightRect(View parent);


    /**
     * 高亮形状
     */
    Shape getShape();

    /**
     * 半径
     */
    float getRadius();

    /**
     * 偏移量
     */
    int getOffsetX();


    /**
     * 高亮配置对象
     */
    @Nullable
    HighLightOptions getOptions();

}
