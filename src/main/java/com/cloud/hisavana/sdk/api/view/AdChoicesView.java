package com.cloud.hisavana.sdk.api.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cloud.hisavana.sdk.AdCloseManager;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.valvatec.album.R;

import ads.util.GlideImageLoader;
import listener.AdCloseListener;

/**
 * The AdChoices mark of an ad: its AdChoices image (the ad mark when it has none); a click opens
 * the page that asks why the ad should be closed.
 */
@SuppressLint("AppCompatCustomView")
public class AdChoicesView extends ImageView {
    private AdCloseListener listener;

    public AdChoicesView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void bindAd(final AdsDTO ad, AdCloseListener listener) {
        this.listener = listener;
        setImageResource(R.drawable.hisavana_ad_big);
        if (!TextUtils.isEmpty(ad.getAcImageUrl())) {
            GlideImageLoader.loadImage(ad.getAcImageUrl(), this);
        }
        setOnClickListener(v -> AdCloseManager.getInstance().startCloseActivity(getContext(), null, ad));
    }

    public AdCloseListener getListener() {
        return listener;
    }
}
