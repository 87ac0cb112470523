// Stand-in for Play services' ad view XML attribute reader (zzz): the ad size(s) and ad unit id of
// an ad view declared in a layout (ads:adSize, ads:adSizes, ads:adUnitId).
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import ads.AdSize;
import ads.AdsAttrIds;

public final class zzz {
    private final AdSize[] adSizes;
    private final String adUnitId;

    public zzz(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.getResources().obtainAttributes(attributeSet, AdsAttrIds.AdsAttrs);
        String adSize = attributes.getString(AdsAttrIds.AdsAttrs_adSize);
        String adSizes = attributes.getString(AdsAttrIds.AdsAttrs_adSizes);
        String unitId = attributes.getString(AdsAttrIds.AdsAttrs_adUnitId);
        attributes.recycle();
        boolean hasSize = !TextUtils.isEmpty(adSize);
        boolean hasSizes = !TextUtils.isEmpty(adSizes);
        if (hasSize && hasSizes) {
            throw new IllegalArgumentException("Either XML attribute \"adSize\" or XML attribute \"supportedAdSizes\" should be specified, but not both.");
        }
        if (!hasSize && !hasSizes) {
            throw new IllegalArgumentException("Required XML attribute \"adSize\" was missing.");
        }
        this.adSizes = parse(hasSize ? adSize : adSizes);
        if (TextUtils.isEmpty(unitId)) {
            throw new IllegalArgumentException("Required XML attribute \"adUnitId\" was missing.");
        }
        this.adUnitId = unitId;
    }

    /** Several sizes are allowed only when the view accepts them. */
    public final AdSize[] getAdSizes(boolean multipleAllowed) {
        if (!multipleAllowed && adSizes.length != 1) {
            throw new IllegalArgumentException("The adSizes XML attribute is only allowed on PublisherAdViews.");
        }
        return adSizes;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    /** Comma-separated names of AdSize constants (BANNER, LARGE_BANNER, ...) or "width x height" in dp. */
    private static AdSize[] parse(String value) {
        String[] parts = value.split("\\s*,\\s*");
        AdSize[] sizes = new AdSize[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.matches("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) {
                String[] dims = part.split("[xX]");
                int width = "FULL_WIDTH".equals(dims[0].trim()) ? -1 : Integer.parseInt(dims[0].trim());
                int height = "AUTO_HEIGHT".equals(dims[1].trim()) ? -2 : Integer.parseInt(dims[1].trim());
                sizes[i] = new AdSize(width, height);
                continue;
            }
            try {
                Field field = AdSize.class.getField(part);
                sizes[i] = (AdSize) field.get(null);
            } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
                throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + part);
            }
        }
        if (sizes.length == 0) {
            throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + value);
        }
        return sizes;
    }
}
