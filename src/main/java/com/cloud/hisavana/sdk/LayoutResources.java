package com.cloud.hisavana.sdk;

import com.valvatec.album.R;

/**
 * Ids of the SDK's layouts.
 */
public final class LayoutResources {
    public static final int activity_hisavana_splash = R.layout.activity_hisavana_splash;
    public static final int layout_interstitial_ad_video_view = R.layout.layout_interstitial_ad_video_view;
    public static final int layout_native_ad_video_view = R.layout.layout_native_ad_video_view;
    public static final int layout_splash_ad_video_view = R.layout.layout_splash_ad_video_view;
}
