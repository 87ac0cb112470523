package com.cloud.hisavana.sdk;

import com.valvatec.album.R;

/**
 * Styleable attributes of the SDK's views.
 */
public final class ViewStyleables {
    public static final int[] AdBannerView = R.styleable.AdBannerView;
    public static final int AdBannerView_placementId = R.styleable.AdBannerView_placementId;
    public static final int[] AdVideoView = R.styleable.AdVideoView;
    public static final int AdVideoView_use_cache = R.styleable.AdVideoView_use_cache;
}
