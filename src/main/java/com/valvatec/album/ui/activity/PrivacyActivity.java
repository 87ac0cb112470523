/*
 * Shows a web page named by the "key_url" extra in the layout's WebView, titled by "key_title",
 * with a loading view that turns into an error and retry view. A failed load sets pageError, and
 * onPageFinished then keeps the page hidden behind loading type 2 until onRetry clears the flag
 * and reloads. Each link the page follows shows the loading view again. Only http addresses ending
 * in "apk" are passed on as downloads. getDelegate wraps the AppCompat delegate in OooOOO0_2 once.
 */
package com.valvatec.album.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.OooOOO0_2;

import com.loading.CustomLoadingView;
import com.valvatec.album.R;

public class PrivacyActivity extends AppCompatActivity {

    private CustomLoadingView loadingView;
    private boolean pageError;
    private String title = "";
    private String url = "";
    private WebView webView;

    @Nullable
    private OooOOO0_2 delegate;

    private void onDownloadStart(String url, final String userAgent,
                                     String contentDisposition, String mimetype,
                                     long contentLength) {
        if (url.startsWith("http") && url.endsWith("apk")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    private void initWebView() {
        // A missing extra leaves title or url null; the title is shown as it is.
        title = getIntent().getStringExtra("key_title");
        url = getIntent().getStringExtra("key_url");
        webView = findViewById(R.id.webView);
        loadingView = findViewById(R.id.custom_loading);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        loadingView.setLoadingListener(this::onRetry);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //HTML5配置结束
        showLoading(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                showLoading(false);
                if (pageError) {
                    // Unlike showLoading, this branch also sets the loading view's own visibility,
                    // because showLoading(false) has just hidden it.
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setType(2);
                    webView.setVisibility(View.GONE);
                } else {
                    loadingView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Shows the loading view for every link the page follows; returning the default
                // lets the WebView load the link itself.
                showLoading(true);
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });
        webView.loadUrl(url);
        // Set after loadUrl, but still on the main thread before any download can be reported.
        webView.setDownloadListener(this::onDownloadStart);
    }

    /**
     * pageError is cleared first so the reload's onPageFinished shows the page, unless a new error
     * is flagged.
     */
    private void onRetry(View view) {
        pageError = false;
        showLoading(true);
        webView.reload();
    }

    /**
     * Sets both the view's visibility and its type, so it fully leaves the layout once the page is
     * shown.
     */
    protected void showLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setType(1);
            webView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.setType(0);
            webView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new OooOOO0_2(super.getDelegate());
        }
        return delegate;
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before initWebView has run.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        initWebView();

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, then stopped, its script turned off and its
        // history and views cleared, and it is destroyed last before the superclass teardown.
        if (webView != null) {
            ViewParent viewParent = webView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
