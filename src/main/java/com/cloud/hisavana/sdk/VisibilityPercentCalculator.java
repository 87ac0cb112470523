/*
 * Computes the visible percentage of a view from its global visible rectangle, also storing the
 * visible size as "width*height".
 */
package com.cloud.hisavana.sdk;

import android.view.View;

import com.cloud.hisavana.sdk.common.tranmeasure.VisibilityCalculator;

/**
 * 可见性计算:占view宽高的百分比
 */
public class VisibilityPercentCalculator extends VisibilityCalculator {

    @Override
    protected int calculatePercent(WeightedEntry mWeightedEntry, View view) {
        if (view == null || mWeightedEntry == null) {
            return 0;
        }
        //getGlobalVisibleRect获取可见区域区域
        boolean hasRect = view.getGlobalVisibleRect(visibleRect);
        if (!hasRect) {
            return 0;
        }
        // Products use long to avoid int overflow. Example: a 200×100 view showing 200×50 gives
        // 100*10000/20000 = 50, truncated.
        final long wholeViewArea = (long) view.getHeight() * view.getWidth();
        //可见区域大小
        final long visibleArea = (long) visibleRect.height() * visibleRect.width();
        sizeText = (visibleRect.width() + "*" + visibleRect.height());
        // A zero-size view returns 0, avoiding division by zero.
        if (wholeViewArea <= 0) {
            return 0;
        }
        return (int) (100 * visibleArea / wholeViewArea);
    }
}
