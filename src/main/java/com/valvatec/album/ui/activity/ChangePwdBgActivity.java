/*
 * Lets the user pick one of four password-screen backgrounds in a two-column grid and saves the
 * chosen position with PrivacySettings.setPwdBg. The adapter reports taps through setSelectedBg,
 * and a saved non-negative position is preselected when the screen opens. On confirm, launches
 * made through start (jumpType 100) post 13 on RxBus. Other launches reset Counter.count to 0 and
 * pass the success text to OooO0o_2.OooO00o. Both paths then finish.
 */
package com.valvatec.album.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;
import com.valvatec.album.ui.base.BaseActivity;

import app.event.Counter;
import app.event.RxBus;

import adapter.BgAdapter;

import app.privacy.data.PrivacySettings;

/**
 *更换密码背景
 */
public class ChangePwdBgActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private Integer[] bgResIds = {
            R.mipmap.bg_pwd_1,
            R.mipmap.bg_pwd_2,
            R.mipmap.bg_pwd_3,
            R.mipmap.bg_pwd_4,
    };
    /**
     * Replaced by the saved setting in initRecyclerView, so confirming without a tap writes that
     * same value back.
     */
    private int selectedBg = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd_bg);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        BgAdapter adapter = new BgAdapter(this, bgResIds, 0, this::setSelectedBg);
        int savedBg = PrivacySettings.getPwdBg(this);
        selectedBg = savedBg;
        // A negative saved value is not shown as selected in the grid, yet selectedBg still holds
        // it and applyBg would store it unchanged.
        if (savedBg>=0)
            adapter.setSelected(savedBg);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_ok).setOnClickListener(v -> applyBg(v));

    }

    @Override
    public void setupTitleBar() {
        setTitleText(getString(R.string.set_assword_keyboard));
        setLeftImage(R.mipmap.ic_back_black, 0, v -> onBackClicked(v));
    }

    private void setSelectedBg(int bg) {
        selectedBg = bg;
    }

    private void applyBg(View v) {
        // Saved before the jumpType branch, so both exit paths persist the choice.
        PrivacySettings.setPwdBg(this, selectedBg);
        int jumpType = getIntent().getIntExtra("jumpType", 0);
        if (jumpType == 100) {
            // notify subscribers that the background changed
            RxBus.getInstance().post(13);
        } else {
            // Only launches not made through start reset the shared counter; GoogleMemberActivity
            // reads the same Counter.count after a purchase.
            Counter.count = 0;
            OooO0o_2.OooO00o(getString(R.string.replace_success));
        }

        finish();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Marks the Intent with jumpType 100 so applyBg posts the RxBus event instead of resetting the
     * counter.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePwdBgActivity.class);
        starter.putExtra("jumpType", 100);
        context.startActivity(starter);
    }
}
