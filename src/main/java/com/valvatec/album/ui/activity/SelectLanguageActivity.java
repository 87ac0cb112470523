/*
 * Shows a list of language choices and applies the one tapped. onCreate fills the list with three
 * entries from string resources: following the system, then the zh entry, then the en entry. It
 * hands the list to LanguageAdapter, which reports taps back through onLanguageSelected. The
 * choice is applied through OooO0OO_2, the activity is recreated via ActivityRecreationHelper, and
 * the adapter's selection is saved to PrefsHelper and read back to redraw the list. Leaving by
 * back or by the title-bar arrow finishes this screen and starts HomeActivity.
 */
package com.valvatec.album.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.franmontiel.localechanger.OooO0OO_2;
import com.valvatec.album.R;
import com.valvatec.album.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util3.PrefsHelper;

import adapter.LanguageAdapter;

import helper.ActivityRecreationHelper;

/**
 * 语言选择界面
 */
public class SelectLanguageActivity extends BaseActivity implements LanguageAdapter.LanguageListener {

    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    private List<String> languages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        // Order matters: setupRecyclerView needs both recyclerView from findViews and the list
        // from initLanguageList, while the title bar was already set up inside setContentView by
        // BaseActivity.
        findViews();
        initLanguageList();
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityRecreationHelper.onResume(this);
    }

    // 根据当前语言切换配置语言对象
    private Locale toLocale(String lang) {
        // Only the exact texts "简体中文" and "English" map to fixed locales; any other text keeps the
        // device language with region CN, e.g. a device language "fr" gives new Locale("fr",
        // "CN").
        switch (lang) {
            case "简体中文":
                return new Locale("zh", "CN");
            case "English":
                return new Locale("en", "US");
            default:
                return new Locale(Locale.getDefault().getLanguage(), "CN");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRecreationHelper.onDestroy(this);
    }

    // RecyclerView的初始化
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LanguageAdapter(this, languages, this);
        // 设置当前选中的语言
        adapter.setSelectedLanguage(PrefsHelper.getLanguage(this));
        recyclerView.setAdapter(adapter);
    }

    // 语言资源的初始化
    private void initLanguageList() {
        // The insertion order fixes the adapter positions: 0 is following the system, 1 is zh, 2
        // is en.
        languages = new ArrayList<>();
        languages.add(getString(R.string.following_system));
        languages.add(getString(R.string.select_language_zh));
        languages.add(getString(R.string.select_language_en));
    }

    private void findViews() {
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void setupTitleBar() {
        this.setTitleText(getResources().getString(R.string.select_language));
        this.setLeftImage(R.mipmap.ic_back, View.VISIBLE, view -> goHome(view));
    }

    @Override
    public void onLanguageSelected(String language) {
        // 使语言生效
        if (language.isEmpty()) {
            OooO0OO_2.OooO0o();
        } else {
            OooO0OO_2.OooO0oO(toLocale(language));
        }

        // 重新启动当前activity
        ActivityRecreationHelper.recreate(this, true);
        // 记录新的选择，并刷新列表UI
        PrefsHelper.setLanguage(this, adapter.getSelectedLanguage());
        adapter.setSelectedLanguage(PrefsHelper.getLanguage(this));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back always leads to HomeActivity: after the default handling, this screen is finished
        // and HomeActivity is started.
        super.onBackPressed();
        finish();
        startActivity(new Intent(SelectLanguageActivity.this, HomeActivity.class));
    }

    private void goHome(View v) {
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }

}
