package com.cloud.hisavana.sdk.common.tranmeasure;

import android.graphics.Rect;
import android.view.View;

import com.cloud.hisavana.sdk.WeightedEntry;

/**
 * Works out how much of a view is on screen, in percent of its area.
 */
public abstract class VisibilityCalculator {
    protected final Rect visibleRect = new Rect();
    /** "width*height" of the visible part at the last calculation. */
    protected String sizeText = "";

    protected abstract int calculatePercent(WeightedEntry entry, View view);

    public int percentOf(View view) {
        return calculatePercent(new WeightedEntry(), view);
    }

    public String getSizeText() {
        return sizeText;
    }
}
