// Stand-in for Play services' AdManagerAdView: a banner view for Ad Manager units.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import androidx.annotation.NonNull;

import ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(@NonNull Context context) {
        super(context, 1);
    }
}
