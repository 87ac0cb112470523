package com.cloud.hisavana.sdk;

import com.valvatec.album.R;

/**
 * Ids of the SDK's views.
 */
public final class IdResources {
    public static final int splash_ad = R.id.splash_ad;
    public static final int ad_video = R.id.ad_video;
    public static final int ad_progress = R.id.ad_progress;
    public static final int im_play = R.id.im_play;
    public static final int im_repeat = R.id.im_repeat;
    public static final int im_volume = R.id.im_volume;
}
