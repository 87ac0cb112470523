/*
 * Decides whether a view's on-screen visible area reaches the area threshold held in the entry's
 * index, returning 1 when it does and 2 otherwise. It also records the visible size as
 * width*height text.
 */
package com.cloud.hisavana.sdk;

import android.view.View;

import com.cloud.hisavana.sdk.common.tranmeasure.ExposureCheckerBase;

public class ViewExposureChecker extends ExposureCheckerBase {

    // 返回 1 表示可见面积达标，返回 2 表示不达标
    @Override
    protected int getExposureState(WeightedEntry item, View view) {
        if(view == null || item == null){
            return 2;
        }
        // A view with no part on screen fails here, and sizeText is left unchanged.
        if (!view
                .getGlobalVisibleRect(visibleRect)) {
            return 2;
        }

        // The multiplications use long so large views cannot overflow int. Example: a 100×50
        // visible rect gives 5000, which against an index of 4000 returns 1.
        long viewVisibleArea = (long) visibleRect.height() * visibleRect.width();
        long viewTotalArea = (long) view.getHeight() * view.getWidth();
        sizeText =
                String.format("%s*%s", visibleRect.width(),
                        visibleRect.height());
        // A view with zero measured width or height fails even if a visible rect was found.
        if (viewTotalArea <= 0) {
            return 2;
        } else {
            if (viewVisibleArea >= item.index) {
                return 1;
            } else {
                return 2;
            }
        }
    }
}
