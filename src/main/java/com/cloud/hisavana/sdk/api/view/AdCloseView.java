/*
 * A platform ImageView with only the two attribute-aware constructors. The lint suppression allows
 * extending ImageView directly instead of its AppCompat variant.
 */
package com.cloud.hisavana.sdk.api.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class AdCloseView extends ImageView {

    public AdCloseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdCloseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
