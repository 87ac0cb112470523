package com.valvatec.album.widget;

import com.bumptech.glide.request.RequestOptions;
import com.valvatec.album.R;

/**
 * Shared Glide options.
 */
public class GlideRequestOptions {

    /**
     * A round avatar with the default head while loading or when loading fails.
     */
    public static RequestOptions getDefaultHeadOptions() {
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.head_defaut)
                .error(R.mipmap.head_defaut);
    }
}
