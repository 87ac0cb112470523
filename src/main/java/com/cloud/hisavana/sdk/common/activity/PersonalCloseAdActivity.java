package com.cloud.hisavana.sdk.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.hisavana.sdk.AdCloseManager;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.valvatec.album.R;

import report.AdEventReporter;

/**
 * Asks why the user closes an ad. Picking a reason closes the ad it was opened for (matched by its
 * hash code) and finishes; going back keeps the ad.
 */
public class PersonalCloseAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        final AdsDTO ad = extras == null ? null : extras.getParcelable("tag_ad_bean");
        final int hash = extras == null ? 0 : extras.getInt("close_hash_code");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = getResources().getDimensionPixelSize(R.dimen.dimens_16);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(R.string.hisavana_close_ad_title);
        root.addView(title);
        int[] reasons = {R.string.hisavana_close_ad_not_interested, R.string.hisavana_close_ad_seen_often,
                R.string.hisavana_close_ad_inappropriate};
        for (int reason : reasons) {
            TextView item = new TextView(this);
            item.setText(reason);
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(v -> {
                AdEventReporter.reportAdClose(ad);
                AdCloseManager.getInstance().closeByHashCode(hash);
                finish();
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }
}
