/*
 * Loads a web page named by the "h5Url" extra into a WebView that is built in code, covering it
 * with a loading or error view until the page finishes. The page's script can reach this activity
 * through a bridge named "group". Its download call opens a link in another app, and its
 * getMessage call returns a string to the caller and closes the screen. Both calls are honoured
 * only while the current page is on the opened host. The pageError flag is set by the client's
 * error callback, read when the page finishes, and cleared by a retry.
 */
package com.valvatec.album.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jayfeng.lesscode.core.NetworkLess;
import com.loading.CustomLoadingView;
import com.valvatec.album.R;
import com.valvatec.album.ui.base.BaseActivity;

import java.lang.reflect.Field;

import app.util3.AppUtils;

public class H5Activity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private CustomLoadingView loadingView;
    /**
     * Set by H5WebClient.onReceivedError and left set until onRetry clears it, so every later
     * onPageFinished shows the error view.
     */
    private boolean pageError;
    private String title ="";
    /**
     * Replaced in onCreate by the "h5Url" extra; initWebView loads it and onOpenedHost compares
     * its host with the current page's host.
     */
    private String url ="";
    private Handler handler;

    @Override
    public void setupTitleBar() {

    }

    /**
     * Sends ACTION_VIEW straight to whichever app handles the address, with no chooser; if none
     * does, the exception is only logged and the user sees nothing.
     */
    private void openInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i("H5Log", "e:" + e.getMessage());
        }
    }


    private void initWebView() {
        // Built with the application context and attached to app_h5_fl_root here rather than
        // inflated, so onDestroy detaches it from that parent before destroying it.
        webView = new WebView(getApplicationContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp);
        FrameLayout fl = findViewById(R.id.app_h5_fl_root);
        loadingView = findViewById(R.id.app_h5_fl_root2);
        loadingView.setLoadingListener(this::onRetry);
        fl.addView(webView);
        findViewById(R.id.btn_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "" : title);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //自定义user agent
        String customerUserAgent = webSettings.getUserAgentString() + "@jiyw";
        webSettings.setUserAgentString(customerUserAgent);
        //HTML5配置结束
        showLoading(true);
        // Page script sees this activity as window.group, but can call only the methods marked
        // @JavascriptInterface: download and getMessage.
        webView.addJavascriptInterface(this, "group");
        webView.setWebViewClient(new H5WebClient());
        //处理简单下载
        webView.setDownloadListener(this::onDownloadStart);
        webView.loadUrl(url);
    }

    /**
     * The network check only shows the net_tip message through OooO0o_2.OooO00o; the screen opens
     * either way.
     */
    public static void start(Context context, String title, String h5Url) {
        if (!NetworkLess.OooO00o()) {
            com.jayfeng.lesscode.core.OooO0o_2.OooO00o(context.getString(R.string.net_tip));
        }
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("h5Url", h5Url);
        context.startActivity(intent);
    }



    private void openWithChooser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // The chooser is shown only when some installed app can view the address; otherwise the
        // user gets the please_download_browser message instead of an exception.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.please_select_browser)));
        } else {
            Toast.makeText(this, getResources().getString(R.string.please_download_browser), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the message on the launching intent and returns it as RESULT_OK before closing; only a
     * caller that launched this screen for a result receives it.
     */
    private void setResultMessage(String msg) {
        Intent intent = getIntent();
        intent.putExtra("message", msg);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onRetry(View view) {
        // Cleared before reloading so the next onPageFinished shows the page, unless
        // onReceivedError fires again.
        pageError = false;
        showLoading(true);
        webView.reload();
    }

    // The bridge answers only pages on the host of the address this screen was opened with, not
    // pages reached from it.
    private boolean onOpenedHost() {
        String current = webView.getUrl();
        return current != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(current).getHost());
    }

    @JavascriptInterface
    public void download(String msg) {
        try {
            Log.i("H5Log", "msg:" + msg);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onOpenedHost()) openInBrowser(msg);
            });
        } catch (Exception e) {
            Log.i("H5Log", "e:" + e.getMessage());
        }
    }

    @JavascriptInterface
    public void getMessage(String msg) {
        try {
            Log.i("H5Log", "msg:" + msg);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onOpenedHost()) setResultMessage(msg);
            });
        } catch (Exception e) {
            Log.i("H5Log", "e:" + e.getMessage());
        }
    }

    // Replaces, via reflection, the window manager held by the WebView's static config callback
    public void setWindowManager(WindowManager target) {
        try {
            // Walks WebView, then mWebViewCore, then mBrowserFrame, down to the static
            // sConfigCallback; if any field is missing the exception is swallowed and nothing
            // changes, and a null callback also returns early.
            Field f = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> type = f.getType();
            Field f1 = type.getDeclaredField("mBrowserFrame");
            Class<?> type1 = f1.getType();
            Field f2 = type1.getDeclaredField("sConfigCallback");
            f2.setAccessible(true);
            Object obj = f2.get(null);
            if (obj == null) {
                return;
            }

            Field f3 = f2.getType().getDeclaredField("mWindowManager");
            f3.setAccessible(true);
            f3.set(obj, target);

        } catch (Exception e) {
        }
    }

    /**
     * Type 1 while loading with the WebView gone, type 0 with it shown; H5WebClient switches to
     * type 2 when a load failed.
     */
    protected void showLoading(boolean show) {
        if (show) {
            loadingView.setType(1);
            webView.setVisibility(View.GONE);
        } else {
            loadingView.setType(0);
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        openWithChooser(url);
    }


    @Override
    public void onBackPressed() {
        // Steps back through the page history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that AppUtils.isFastClick reports as too quick are dropped.
        if (AppUtils.isFastClick())return;
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras are read before initWebView because it sets the title and loads url from these
        // fields.
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("h5Url");
            Log.e("initYins", url);
        }
        setContentView(R.layout.activity_h5);
        setToolbarVisible(false);
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Runs before the WebView is created; onDestroy passes null to clear the same reference.
        setWindowManager(windowManager);
        initWebView();
        handler = new Handler(Looper.getMainLooper());

    }

    private class H5WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The loading view is hidden first, and then the error view replaces the page if any
            // error was flagged during this load.
            showLoading(false);
            if (pageError) {
                loadingView.setType(2);
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only flags the failure; the view changes wait for onPageFinished, which still fires
            // after an error.
            pageError = true;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Order matters: detach from the parent, stop loading, turn off script, clear history
            // and child views, and destroy last; then drop anything queued on handler.
            setWindowManager(null);
            if (webView != null) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Exception e) {
            Log.i("H5Log", "e:" + e.getMessage());
        }
        super.onDestroy();
    }
}
