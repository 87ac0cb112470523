package com.cloud.hisavana.sdk;

import com.valvatec.album.R;

/**
 * Ids of the SDK's drawables.
 */
public final class DrawableResources {
    public static final int hisavana_volume_open = R.drawable.hisavana_volume_open;
    public static final int hisavana_volume_close = R.drawable.hisavana_volume_close;
}
