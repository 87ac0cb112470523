/*
 * Provides a transparent WebView that runs JavaScript pages and lets them call back into the app.
 * Every constructor runs setupWebView, which configures settings and default clients and registers
 * a bridge under the name InteractiveWebView. The page calls the bridge's three methods, each of
 * which logs through the SDK singleton and forwards to the listener set with setmListener. Calls
 * made before a listener is set are dropped. destroy clears settings, clients, history and cache
 * before the platform destroy, and logs any exception instead of throwing it.
 */
package com.cloud.hisavana.sdk.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.hisavana.sdk.AdsSdkSingleton;

public class InteractiveWebView extends WebView {
    private JavascriptBridge bridge;

    // 交互事件监听器接口
    public interface InteractiveEventListener {
        void onInteractiveEvent(String eventType);
        void onTimeout();
        void onClick();
    }

    /**
     * Read by the bridge methods, which WebView invokes on its own background thread rather than
     * the UI thread; while null, page events are ignored.
     */
    private InteractiveEventListener mListener;

    public InteractiveWebView(@NonNull Context context) {
        super(context);
        setupWebView();
    }

    public InteractiveWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public InteractiveWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupWebView();
    }


    private void setupWebView() {

        // Alpha zero makes the view fully transparent, so the host layout shows through wherever
        // the page draws no background.
        setBackgroundColor(0x00000000);
        // 基本配置
        WebSettings settings = getSettings();
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        //多窗口支持
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持缩放
        settings.setSupportZoom(true);
        //适应屏幕宽度
        settings.setUseWideViewPort(true);
        //缩放到适合屏幕
        settings.setLoadWithOverviewMode(true);
        //设置缩放控制按钮
        settings.setDisplayZoomControls(true);
        // 缓存配置
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // DOM Storage配置
        settings.setDomStorageEnabled(true);
        // 启用文件访问
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // external browser.
        setWebViewClient(new WebViewClient());

        setWebChromeClient(new WebChromeClient());

        // 添加JavaScript接口（用于页面与APP通信）
        bridge = new JavascriptBridge();
        // Page scripts reach the bridge as window.InteractiveWebView; only the methods annotated
        // with JavascriptInterface are exposed.
        addJavascriptInterface(bridge, "InteractiveWebView");

    }
    // JavaScript接口
    private class JavascriptBridge {
        public JavascriptBridge() {}

        @JavascriptInterface
        public void interactiveEvent(String eventType) {
            AdsSdkSingleton.getInstance2().debug("InteractiveWebView","interactiveEvent");
            if (mListener != null) {
                mListener.onInteractiveEvent(eventType);
            }
        }

        @JavascriptInterface
        public void timeoutShutdown() {
            AdsSdkSingleton.getInstance2().debug("InteractiveWebView","timeoutShutdown");
            if (mListener != null) {
                mListener.onTimeout();
            }
        }

        @JavascriptInterface
        public void handleClick() {
            AdsSdkSingleton.getInstance2().debug("InteractiveWebView","handleClick");
            if (mListener != null) {
                mListener.onClick();
            }
        }
    }

    @Override
    public void destroy() {
        // JavaScript is disabled and the clients are detached first, so the page can no longer
        // call the bridge or fire callbacks while it is cleared. Loading about:blank then unloads
        // the current page before super.destroy releases the view.
        try {
            getSettings().setJavaScriptEnabled(false);
            setWebChromeClient(null);
            setWebViewClient(null);
            clearHistory();
            clearCache(true);
            loadUrl("about:blank");
            freeMemory();
            super.destroy();
        }catch (Exception e){
            AdsSdkSingleton.getInstance2().error("InteractiveWebView","destroy "+ Log.getStackTraceString(e));
        }
    }

    /**
     * Replaces any previous listener; passing null silences all three callbacks.
     */
    public void setmListener(InteractiveEventListener mListener) {
        this.mListener = mListener;
    }
}
