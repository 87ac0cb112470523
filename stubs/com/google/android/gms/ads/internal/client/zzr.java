// Stand-in for Play services' ad size parcel (zzr): the requested size(s) in dp and pixels as the ad
// manager receives them.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import ads.AdSize;

public final class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = new oO0000O();

    public final String formatString;
    public final int height;
    public final int heightPixels;
    public final boolean isNative;
    public final int width;
    public final int widthPixels;
    public final zzr[] supportedSizes;
    /** The eight flags after the sizes, in parcel order (fields 9 to 16; field 11 is layoutModeFlag). */
    public final boolean[] flags;
    public boolean layoutModeFlag;

    public zzr(String formatString, int height, int heightPixels, boolean isNative, int width, int widthPixels,
               zzr[] supportedSizes, boolean flag9, boolean flag10, boolean layoutModeFlag, boolean flag12,
               boolean flag13, boolean flag14, boolean flag15, boolean flag16) {
        this.formatString = formatString;
        this.height = height;
        this.heightPixels = heightPixels;
        this.isNative = isNative;
        this.width = width;
        this.widthPixels = widthPixels;
        this.supportedSizes = supportedSizes;
        this.layoutModeFlag = layoutModeFlag;
        this.flags = new boolean[]{flag9, flag10, layoutModeFlag, flag12, flag13, flag14, flag15, flag16};
    }

    public zzr(Context context, AdSize adSize) {
        this(context, new AdSize[]{adSize});
    }

    /** The first size sets the dimensions; with several sizes the format names them all, joined by '|'. */
    public zzr(Context context, AdSize[] sizes) {
        AdSize first = sizes[0];
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = first.getWidth();
        int h = first.getHeight();
        int wPx = first.getWidthInPixels(context);
        int hPx = first.getHeightInPixels(context);
        if (w == -1) {
            w = (int) (wPx / metrics.density);
        }
        if (h == -2) {
            h = (int) (hPx / metrics.density);
        }
        StringBuilder format = new StringBuilder(first.toString());
        zzr[] all = null;
        if (sizes.length > 1) {
            all = new zzr[sizes.length];
            for (int i = 0; i < sizes.length; i++) {
                all[i] = new zzr(context, sizes[i]);
                if (i > 0) {
                    format.append('|').append(sizes[i]);
                }
            }
        }
        this.formatString = format.toString();
        this.height = h;
        this.heightPixels = hPx;
        this.isNative = false;
        this.width = w;
        this.widthPixels = wPx;
        this.supportedSizes = all;
        this.flags = new boolean[8];
    }

    /** Height in pixels of an auto-height banner: 32, 50 or 90 dp by the screen's height in dp. */
    public static int OooOooO(DisplayMetrics metrics) {
        int screenDp = (int) (metrics.heightPixels / metrics.density);
        int dp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
        return (int) (dp * metrics.density);
    }
}
