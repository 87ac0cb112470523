package com.cloud.hisavana.sdk.common.tranmeasure;

import android.graphics.Rect;
import android.view.View;

import com.cloud.hisavana.sdk.WeightedEntry;

/**
 * Decides whether enough of a view is on screen: 1 when it is, 2 when not.
 */
public abstract class ExposureCheckerBase {
    protected final Rect visibleRect = new Rect();
    /** "width*height" of the visible part at the last check. */
    protected String sizeText = "";

    protected abstract int getExposureState(WeightedEntry item, View view);

    /** Whether at least minArea square pixels of the view are visible. */
    public boolean isExposed(View view, int minArea) {
        WeightedEntry entry = new WeightedEntry();
        entry.index = minArea;
        return getExposureState(entry, view) == 1;
    }
}
