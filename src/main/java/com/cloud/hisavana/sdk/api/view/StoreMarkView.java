package com.cloud.hisavana.sdk.api.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.valvatec.album.R;

/**
 * The store mark shown on ads that lead to the app store.
 */
@SuppressLint("AppCompatCustomView")
public class StoreMarkView extends TextView {

    public StoreMarkView(Context context) {
        super(context);
    }

    public void bindAd(AdsDTO ad) {
        setText(R.string.hisavana_store_mark);
        setContentDescription(ad == null ? null : ad.getPackageName());
    }
}
