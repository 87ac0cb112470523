/*
 * Sells three subscription plans through BillingManager and keeps a cached subscribed flag in
 * AppRestulStore. On creation it fills MemberPriceAdapter with three fixed price rows, then
 * queries the current membership and updates the VIP label from the result. The adapter reports
 * the chosen row to onPriceSelected, and startPurchase maps that position to a SKU and hands it to
 * launchPurchase; a "paySuccess" result stores the flag and closes the screen. The back key and
 * the back icon open a confirmation dialog instead of closing directly. Launches made through
 * start carry jumpType 100, which changes how existing members and successful purchases are
 * handled.
 */
package com.valvatec.album.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;
import com.valvatec.album.bean.GooglePriceTypes;
import com.valvatec.album.googlepay.base.PayBean;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.BaseDia;

import java.util.ArrayList;
import java.util.List;

import app.event.Counter;
import app.event.RxBus;

import app.util3.AppUtils;

import billing.BillingManager;

import membership.PurchaseCallback;

import adapter.MemberPriceAdapter;

import app.privacy.data.AppRestulStore;

import payment.PayCallback;

public class GoogleMemberActivity extends BaseActivity implements View.OnClickListener, MemberPriceAdapter.OnPriceSelectListener {

    /**
     * Price rows in display order; a row's position in this list is the index that startPurchase
     * maps to a SKU.
     */
    private List<GooglePriceTypes> mDatas = new ArrayList<>();
    private RecyclerView rv_member;

    private MemberPriceAdapter priceAdapter;
    /**
     * Defaults to 1, so a purchase made without tapping any row buys the monthly SKU.
     */
    private int index = 1;

    /**
     * Same object as this, used inside the anonymous callbacks where this would mean the callback.
     */
    private GoogleMemberActivity context;
    private TextView tv_vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_member);
        context = this;
        setToolbarVisible(false);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void initViews() {
        mDatas.clear();
        // Each row passes a label and two display strings to GooglePriceTypes; only the row's
        // position decides which SKU startPurchase buys.
        mDatas.add(new GooglePriceTypes(getString(R.string.member_18), "25", "$72"));
        mDatas.add(new GooglePriceTypes(getString(R.string.member_19), "3", "$7"));
        mDatas.add(new GooglePriceTypes(getString(R.string.member_20), "15", "$40"));


        rv_member = findViewById(R.id.rv_member);
        tv_vip = findViewById(R.id.tv_vip);

        findViewById(R.id.bt_pay).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        rv_member.setLayoutManager(new GridLayoutManager(context, 3));
        priceAdapter = new MemberPriceAdapter(context, mDatas);
        rv_member.setAdapter(priceAdapter);
        priceAdapter.setOnPriceSelectListener(this);
        // check whether the user has an active subscription
        queryMembership();
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick())
            return;
        int id = v.getId();
        if (id == R.id.bt_pay) {
            startPurchase();
        } else if (id == R.id.iv_back) {
            showExitDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key opens the same exit dialog as iv_back and returns true, so the
        // default finish does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        // The left button dismisses and finishes; the right button only dismisses, keeping the
        // user on this page.
        new BaseDia(this)
                .content(getResources().getString(R.string.are_yue_sure))
                .leftBtn(getResources().getString(R.string.cruel_refusal), -1, d -> dismissAndExit(d))
                .rightBtn(getResources().getString(R.string.enjoy_an_opportunity), -1, d -> dismissDialog(d))
                .show();
    }

    private void queryMembership() {
        toggleLoading(true);
        BillingManager.getInstance().queryMembership(new PurchaseCallback() {
            private void handleSku(String sku) {
                toggleLoading(false);
                // The same three SKUs as in CamouflageActivity; any other value stores false, and
                // updateVipText then refreshes the label from the stored flag.
                if (sku.equals("vprivate_monthly_membership") || sku.equals("vprivate_half_year_membership") || sku.equals("vprivate_annual_membership")) {
                    AppRestulStore.setSubscribed(context, true);
                } else {
                    AppRestulStore.setSubscribed(context, false);
                }
                updateVipText();
            }

            private void handleFailure() {
                toggleLoading(false);
                AppRestulStore.setSubscribed(context, false);
                updateVipText();
            }

            // Every state report is handled as a failure, whatever i is, and also refreshes the
            // label.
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


    /**
     * 开始支付
     */
    private void startPurchase() {
        // Existing members are turned away only on jumpType 100 launches; for other launches the
        // purchase flow still runs.
        if (AppRestulStore.isSubscribed(this)) {
            int jumpType = getIntent().getIntExtra("jumpType", 0);
            if (jumpType == 100) {
                OooO0o_2.OooO00o(getString(R.string.already_vip));
                finish();
                return;
            }
        }

        String plan;
        // Example: the first price row (position 0) buys the annual SKU, position 1 the monthly
        // one, and 2 or any other value the half-year one.
        if (index == 0) {
            plan = "vprivate_annual_membership";
        } else if (index == 1) {
            plan = "vprivate_monthly_membership";
        } else {
            plan = "vprivate_half_year_membership";
        }
        PayBean payBean = new PayBean();
        payBean.sku = plan;
        payBean.isDy = true;
        BillingManager.getInstance().launchPurchase(this, payBean, new PayCallback() {
            private void handlePayResult(String result) {
                // Any result other than the exact string "paySuccess" clears the subscribed flag
                // without a message.
                if (result.equals("paySuccess")) {
                    AppUtils.showToast(context, getString(R.string.subscribed_successful));
                    AppRestulStore.setSubscribed(context, true);
                    int jumpType = getIntent().getIntExtra("jumpType", 0);
                    if (jumpType == 100) {
                        // On jumpType 100 launches, a Counter.count of 1 to 4 posts 12 on RxBus
                        // and any other count resets it to 0; the screen finishes in either case.
                        int count = Counter.count;
                        if (count == 1 || count == 2 || count == 3 || count == 4) {
                            RxBus.getInstance().post(12);
                        } else {
                            Counter.count = 0;
                        }
                    }
                    finish();
                } else {
                    AppRestulStore.setSubscribed(context, false);
                }
            }

            private void handlePayError(String message) {
                // Uses the generic failure text when the billing message is null or empty.
                if (TextUtils.isEmpty(message)) {
                    AppUtils.showToast(context, getString(R.string.payment_failure));
                } else {
                    AppUtils.showToast(context, message);
                }

            }

            @Override
            public void onPayResult(String result) {
                runOnUiThread(() -> handlePayResult(result));
            }

            @Override
            public void onPayError(String result) {
                runOnUiThread(() -> handlePayError(result));
            }
        });
    }

    /**
     * Reads the cached flag, so the label shows whatever queryMembership last stored.
     */
    private void updateVipText() {
        if (AppRestulStore.isSubscribed(context))
            tv_vip.setText(getResources().getString(R.string.member_5));
        else
            tv_vip.setText(getResources().getString(R.string.member_2));
    }

    /**
     * Left empty because the toolbar is hidden in onCreate.
     */
    @Override
    public void setupTitleBar() {

    }

    @Override
    public void onPriceSelected(int position) {
        index = position;
    }

    private static void dismissDialog(BaseDia d) {
        d.dismiss();
    }

    private void dismissAndExit(BaseDia d) {
        d.dismiss();
        finish();
    }

    /**
     * Marks the Intent with jumpType 100, which enables the already-member exit and the
     * post-purchase Counter handling.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GoogleMemberActivity.class);
        starter.putExtra("jumpType", 100);
        context.startActivity(starter);
    }
}
