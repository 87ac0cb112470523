/*
 * Shows a four-column grid of eight alternative launcher icons and applies the chosen one through
 * AliasManager, recording the choice with PrivacySettings.setLogoChange. The adapter reports taps
 * through setSelectedIndex, and the saved setting preselects a cell only when it is non-negative
 * and is neither 98 nor 99. On confirm, an index of -1 re-applies the calculator or splash alias
 * depending on the stored value, while any other index goes to AliasManager.switchIcon. Launches
 * made through start (jumpType 100) show a bottom dialog for three seconds before closing; other
 * launches pass the success text to OooO0o_2.OooO00o and close at once.
 */
package com.valvatec.album.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.FourthBottomDialog;

import app.util3.AliasManager;

import adapter.LogoAdapter;

import app.privacy.data.PrivacySettings;

/**
 * 更换应用图标
 */

public class ChangeLogoDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Parallel to appNames: grid position i pairs logoResIds[i] with appNames[i], and that same
     * position is what gets stored and passed to switchIcon, so reordering changes which stored
     * value maps to which icon.
     */
    public static Integer[] logoResIds = {
        R.mipmap.logo_jsq1,
        R.mipmap.logo_jsq2,
        R.mipmap.logo_jsq3,
        R.mipmap.logo_jsq4,
        R.mipmap.logo_yd1,
        R.mipmap.logo_yd2,
        R.mipmap.logo_fy1,
        R.mipmap.logo_fy2,
    };
    /**
     * Static, but rebuilt in every onCreate from string resources; entries 0 to 3, 4 to 5 and 6 to
     * 7 share a label, matching the icon groups above.
     */
    public static String[] appNames;
    /**
     * Overwritten in initRecyclerView with the saved setting and then by each adapter tap; a value
     * of -1 takes the restore branch in applyLogo.
     */
    private int selectedIndex = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_logo_detail);
        appNames = new String[]{
                getString(R.string.app_name_1),
                getString(R.string.app_name_1),
                getString(R.string.app_name_1),
                getString(R.string.app_name_1),
                getString(R.string.app_name_2),
                getString(R.string.app_name_2),
                getString(R.string.app_name_3),
                getString(R.string.app_name_3)
        };
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        LogoAdapter adapter = new LogoAdapter(this, logoResIds, appNames, this::setSelectedIndex);
        int savedIndex = PrivacySettings.getLogoChange(this);
        selectedIndex = savedIndex;
        // 98 and 99 mark the calculator and default icons, which are not in the grid
        if (savedIndex != 99 && savedIndex != 98 && savedIndex >= 0)
            adapter.setSelected(savedIndex);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_ok).setOnClickListener(v -> applyLogo(v));
    }

    @Override
    public void setupTitleBar() {
        setTitleText(getString(R.string.geng_huan_app_pic));
        setLeftImage(R.mipmap.ic_back_black, 0, v -> onBackClicked(v));
    }

    private void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    private void applyLogo(View v) {
        int currentLogo = PrivacySettings.getLogoChange(this);
        // Example: selectedIndex -1 with a stored 98 stores 98 again and shows the calculator
        // alias; with a stored 3 it stores 99 and shows the splash alias.
        if (selectedIndex == -1) {
            if (currentLogo == 98) {
                PrivacySettings.setLogoChange(this, 98);
                AliasManager.getInstance(this).showCalculator();
            } else {
                PrivacySettings.setLogoChange(this, 99);
                AliasManager.getInstance(this).showSplash();
            }
        } else {
            PrivacySettings.setLogoChange(this, selectedIndex);
            AliasManager.getInstance(this).switchIcon(selectedIndex);
        }
        // The extra is 100 only when the screen is opened through start; an Intent without it
        // yields the default 0.
        int jumpType = getIntent().getIntExtra("jumpType", 0);
        if (jumpType == 100) {
            FourthBottomDialog fourthBottomDialog = new FourthBottomDialog(this, 1);
            fourthBottomDialog.show();
            // A main-looper Handler runs the dismiss and finish on the UI thread 3000 ms after the
            // icon change.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    fourthBottomDialog.dismiss();
                    ChangeLogoDetailActivity.this.finish();
                }
            }, 3000);
        } else {
            OooO0o_2.OooO00o(getString(R.string.replace_success));

            finish();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Entry point for callers that want the dialog-and-delay exit; it marks the Intent with
     * jumpType 100.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChangeLogoDetailActivity.class);
        starter.putExtra("jumpType", 100);
        context.startActivity(starter);
    }

}
