/*
 * Lets a subscribed user toggle the launcher icon between two aliases through AliasManager, using
 * PrivacySettings.isFakeLogoSelected to pick the direction and storing 98 or 99 as the logo-change
 * setting. On creation it queries BillingManager for a membership SKU and caches the answer with
 * AppRestulStore.setSubscribed. The tv_change click reads only that cached flag, so a tap made
 * before the query returns uses whatever value was stored earlier. Non-subscribers are sent to
 * GoogleMemberActivity. After a switch a dialog is shown, and ten seconds later it is dismissed,
 * an RxBus event is posted and the activity finishes.
 */
package com.valvatec.album.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.ChangeIconDialog;

import app.event.RxBus;

import app.util3.AliasManager;
import app.util3.AppUtils;

import billing.BillingManager;

import membership.PurchaseCallback;

import app.privacy.data.AppRestulStore;
import app.privacy.data.PrivacySettings;

/**
 * 应用伪装
 */
public class CamouflageActivity extends BaseActivity implements View.OnClickListener {

    private TextView model;
    /**
     * Kept as a field so onPause and the delayed finishAfterChange can dismiss the same dialog; it
     * stays null until switchIcon runs, which is why onPause checks it.
     */
    private ChangeIconDialog changeIconDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camouflage);
        initViews();
    }

    // 页面初始化
    private void initViews() {
        model = findViewById(R.id.tv_change);
        model.setOnClickListener(this);

        updateModelText();
        // check whether the user has an active subscription
        checkMembership();
    }

    @Override
    public void setupTitleBar() {
        setTitleText(getResources().getString(R.string.change_app_icon));
        setLeftImage(R.mipmap.ic_back_black, 0, this);
    }

    @Override
    public void onClick(View view) {
        // Taps for which AppUtils.isFastClick returns true are dropped before any branch runs.
        if (AppUtils.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.leftImg) {
            finish();
        } else if (id == R.id.tv_change) {
            // Reads the flag cached by checkMembership or an earlier purchase; membership is not
            // queried again here.
            if (AppRestulStore.isSubscribed(this)) {
                switchIcon();
            } else {
                AppUtils.startActivity(this, GoogleMemberActivity.class);
            }
        }
    }

    private void switchIcon() {
        // The toggle: with the fake logo selected, the splash alias is restored and 99 stored;
        // otherwise 98 is stored and the calculator alias enabled.
        if (PrivacySettings.isFakeLogoSelected(this)) {
            AliasManager.getInstance(this).showSplash();
            PrivacySettings.setLogoChange(this, 99);
        } else {
            PrivacySettings.setLogoChange(this, 98);
            AliasManager.getInstance(this).showCalculator();
        }
        changeIconDialog = new ChangeIconDialog(this);
        changeIconDialog.show();

        // new Handler() binds to the calling thread's looper, which is the UI thread because this
        // is reached from onClick; finishAfterChange runs 10000 ms later.
        new Handler().postDelayed(() -> finishAfterChange(), 10000);
    }

    private void finishAfterChange() {
        try {
            // The delayed call can fire after the activity is gone; the isDestroyed check skips
            // the dismiss, the post of 3 and finish in that case, and exceptions are printed, not
            // thrown.
            if (!isDestroyed()) {
                changeIconDialog.dismiss();
                RxBus.getInstance().post(3);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkMembership() {
        toggleLoading(true);
        // Both callbacks forward through runOnUiThread, so the loading view and the stored flag
        // are updated on the UI thread.
        BillingManager.getInstance().queryMembership(new PurchaseCallback() {
            private void handleSku(String sku) {
                toggleLoading(false);
                // Only these three SKU strings count as a membership; any other value stores
                // false.
                if (sku.equals("vprivate_monthly_membership") || sku.equals("vprivate_half_year_membership") || sku.equals("vprivate_annual_membership")) {
                    AppRestulStore.setSubscribed(CamouflageActivity.this, true);
                } else {
                    AppRestulStore.setSubscribed(CamouflageActivity.this, false);
                }
            }

            private void handleFailure() {
                toggleLoading(false);
                AppRestulStore.setSubscribed(CamouflageActivity.this, false);
            }

            // Every state report is handled as a failure, whatever i is, and clears the subscribed
            // flag.
            @Override
            public void onQueryState(int i) {
                runOnUiThread(() -> handleFailure());
            }

            @Override
            public void onSkuFound(String sku) {
                runOnUiThread(() -> handleSku(sku));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (changeIconDialog != null) {
            changeIconDialog.dismiss();
        }
    }

    private void updateModelText() {
        if (PrivacySettings.isFakeLogoSelected(this)) {
            model.setText(this.getResources().getString(R.string.close_calculator_model));
        } else {
            model.setText(this.getResources().getString(R.string.open_calculator_model));
        }
    }
}
