// Stand-in for Play services' AdView: a banner view, the project's ads.BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import ads.BaseAdView;

public final class AdView extends BaseAdView {
    public AdView(@NonNull Context context) {
        super(context, 0);
    }
}
