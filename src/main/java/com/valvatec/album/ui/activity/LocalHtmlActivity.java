/*
 * Shows a bundled HTML asset as styled text with links that can be tapped. The "title" extra fills
 * the toolbar, and the "htmlUrl" extra names the asset read by AssetHtmlReader. getDelegate wraps
 * the standard AppCompat delegate in OooOOO0_2 once and reuses it.
 */
package com.valvatec.album.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.OooOOO0_2;
import androidx.core.text.HtmlCompat;

import com.valvatec.album.R;

import app.util3.AssetHtmlReader;

public class LocalHtmlActivity extends AppCompatActivity {

    @Nullable
    private OooOOO0_2 delegate;

    private void loadContent() {
        String title = getIntent().getStringExtra("title");
        String htmlUrl = getIntent().getStringExtra("htmlUrl");
        TextView titleTv = findViewById(R.id.toolbar_title);
        TextView contentTv = findViewById(R.id.tv_content);

        titleTv.setText(title);
        // Null or empty content leaves tv_content blank and skips the parsing below.
        String content = AssetHtmlReader.readAssetAsHtml(this, htmlUrl);
        Log.e("测试一下", content);
        if (content != null && !TextUtils.isEmpty(content)) {
            // From API 24 the HtmlCompat legacy mode is used, and older devices fall back to
            // Html.fromHtml; both give a Spanned with URL spans.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentTv.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                contentTv.setText(Html.fromHtml(content));
            }
            // Without LinkMovementMethod the URL spans would render but not respond to taps.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        findViewById(R.id.leftImg).setOnClickListener(this::onBackClick);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Created on the first call and returned unchanged afterwards, so every lifecycle call
        // reaches the same wrapper.
        if (delegate == null) {
            delegate = new OooOOO0_2(super.getDelegate());
        }
        return delegate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_html);
        loadContent();
    }

    private void onBackClick(View view) {
        this.finish();
    }
}
