package com.app.hubert.guide.model;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import core.GuideController;

/** 新手指导提示框的构造器类
 */

public class GuideBuilder {

    private GuideController controller;
    /**
     * Starts true, so any click closes the guide unless this field is changed.
     */
    private boolean everywhereCancelable = true;//点击任意位置可关闭引导提示框

    private int layoutId;//引导提示布局
    /**
     * Stays null until setLayout is called; setLayout with no ids stores an empty array.
     */
    private int[] highlightIds;

    private Animation enterAnim;//进入动画
    private Animation exitAnim;//退出动画

    /**
     * Keeps insertion order, which getTipViews also follows.
     */
    private List<HighLight> highLights = new ArrayList<>();//存储所有的高亮对象列表

    private int offsetX;


    public GuideBuilder() {

    }

    /**
     * 添加高亮的View
     *
     * @param highLight :高亮对象
     * @return :GuideBuilder
     */
    public GuideBuilder addHighLight(View highLight, HighLight.Shape shape) {
        // Uses no offset, no padding and no tip, so getOptions on this item returns null.
        return addHighLightWithOptions(highLight, shape, 0, 0, null);
    }

    /**
     * 添加高亮的View
     *
     * @param highLight :高亮对象
     * @param offsetX   :偏移量
     * @param padding   :高亮区域向外扩展的距离
     * @return :GuideBuilder
     */
    public GuideBuilder addHighLightWithOptions(View highLight, HighLight.Shape shape, int offsetX, int padding, @Nullable tooltip.TipView tipViews) {
        HighLightItem highLightItem = new HighLightItem(highLight, shape, offsetX, padding);
        // Options are created only when a tip is given; the tip also gets a link back to its item.
        if (tipViews != null) {
            tipViews.highLight = highLightItem;
            highLightItem.setOptions(new HighLightOptions.Builder().setTip(tipViews).build());
        }
        highLights.add(highLightItem);
        return this;
    }

    /**
     * Builds a new list on each call, skipping highlights that have no options or no tip.
     */
    public List<tooltip.TipView> getTipViews() {
        List<tooltip.TipView> tips = new ArrayList<>();
        for (HighLight highLight : highLights) {
            HighLightOptions options = highLight.getOptions();
            if (options != null && options.tip != null) {
                tips.add(options.tip);
            }
        }
        return tips;
    }
    /**
     * 设置自定义的引导提示布局（可包含任意的提示信息，如文字、图片等）
     *
     * @param layoutId      :自定义提示布局的xml文件ID
     * @param highLightIds  :布局内高亮View的ID资源（若有多个高亮View，则传入多个ID）
     * @return :GuideBuilder
     */
    public GuideBuilder setLayout(@LayoutRes int layoutId, int... highLightIds) {
        this.layoutId = layoutId;
        // A varargs array is stored by reference, so an array passed in directly stays shared with
        // the caller.
        this.highlightIds = highLightIds;
        return this;
    }


    public static GuideBuilder newInstance() {
        return new GuideBuilder();
    }

    /**
     * 获取新手指导提示框的控制器
     */
    public GuideController getController() {
        return controller;
    }


    /**
     * 获取偏移量
     */
    public int getOffsetX() {
        return offsetX;
    }

    /**
     * 获取自定义布局内的高亮View id数组
     */
    public int[] getHighlightIds() {
        return highlightIds;
    }


    /**
     * 获取退场动画
     */
    public Animation getExitAnim() {
        return exitAnim;
    }

    /**
     * 获取进场动画
     */
    public Animation getEnterAnim() {
        return enterAnim;
    }

    /**
     * 获取所有的高亮对象
     */
    public List<HighLight> getHighLights() {
        // Returns the internal list, so changes to it change this builder.
        return highLights;
    }

    /**
     * 获取布局资源ID
     */
    public int getLayoutId() {
        return layoutId;
    }


    /**
     * 点击任意地方可以关闭
     */
    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

}
