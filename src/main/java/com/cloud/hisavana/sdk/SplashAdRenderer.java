/*
 * Renders a splash ad's creative into one of three lazily created views: a video view, a WebView
 * showing a local HTML page, or a center-cropped image. renderAd chooses the view from the ad data
 * and then registers impression tracking and touch and click handling on it. Each loader calls the
 * owning SplashAd's fillSplash on success, or reports an error or closes the ad on failure. Touch
 * coordinates recorded by a shared listener feed click reporting, and the impression listener
 * fires the show callback at most once per renderer. The views stay reachable for getAdView,
 * resumePlay and pauseVideo until destroy releases them, and setMediaListener must be called
 * before renderAd for video events to reach the listener.
 */
package com.cloud.hisavana.sdk;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.tracking.DownUpPointBean;
import com.cloud.hisavana.sdk.common.tranmeasure.ImpressionMeasurer;
import com.cloud.hisavana.sdk.common.tranmeasure.ViewImpressionListener;
import com.cloud.hisavana.sdk.common.widget.CountTimeView;
import com.cloud.hisavana.sdk.common.widget.InteractiveWebView;
import com.cloud.hisavana.sdk.common.widget.video.SplashAdVideoView;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.File;

import ad.image.loader.ImageLoadCallback;
import ads.image.AdImageRequest;
import ads.util.GlideImageLoader;
import app.context.AppContext;
import report.AdEventReporter;
import java.lang.ref.WeakReference;

/**
 * 闪屏渲染器
 */
public class SplashAdRenderer {



    /**
     * Created on the first video render and reused after that; released and cleared in destroy.
     */
    private SplashAdVideoView videoView;

    /**
     * Created once by initInteractiveWebView; destroy detaches its event listener before
     * destroying it, so no events arrive after teardown.
     */
    private InteractiveWebView webView;

    /**
     * Declared as View, but it is only ever assigned a new ImageView, which both image loaders
     * cast it to.
     */
    private View imageView;

    /**
     * Time of the last accepted click; it starts at 0, so the first click passes the one-second
     * check.
     */
    private long lastClickTime = 0L;

    private int displayMode;

    /**
     * 曝光监听
     */
    private final ImpressionListener impressionTracker;

    /**
     * 视频播放状态监听
     */
    private AdMediaPlayerListener mediaListener;

    /**
     * splashAd
     */
    private SplashAd splashAd;

    /**
     * 卸载View
     */
    private void recycleImage(View viewToRecycle) {
        // Only an ImageView is handed to the loader for recycling; null or any other view is
        // ignored.
        if (viewToRecycle instanceof ImageView) {
            GlideImageLoader.recycleImage((ImageView) viewToRecycle);
        }
    }

    /**
     * 加载图片
     */
    private void loadCroppedImage(final AdsDTO adsDTO) {
        if (imageView == null) {
            imageView = new ImageView(splashAd.getContext());
        }
        ((ImageView) imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads the image through loadFile (used for source-4 default materials of type 1).
        // Success calls fillSplash; failure reports the error and finishes the splash activity.
        AdImageRequest.loadFile(adsDTO.getAdImgUrl(), adsDTO, new ImageLoadCallback() {
            @Override
            public void onError(TaErrorCode taErrorCode) {
                // The error is reported and the activity finished only when an ad listener is set;
                // otherwise the failure is dropped.
                if (splashAd != null && splashAd.getAdListener() != null) {
                    notifyAdError(taErrorCode);
                    SplashActivityManager.getInstance().finishActivity();
                }
            }

            @Override
            public void onImageResult(int state, AdImage object) {
                if (splashAd != null) {
                    splashAd.fillSplash();
                }
            }
        }, (ImageView) imageView);
    }

    /**
     * 错误回调
     */
    private void notifyAdError(TaErrorCode errorCode) {
        if (splashAd != null && splashAd.getAdListener() != null) {
            splashAd.getAdListener().onError(errorCode);
        }
    }

    /**
     * WebView加载交互广告
     */
    private void loadInteractiveAd(AdsDTO adsDTO, InteractiveWebView interactiveWebView) {
        // Missing ad data, an empty page path or no WebView closes the ad instead of showing an
        // empty page.
        if (adsDTO == null || TextUtils.isEmpty(adsDTO.getIndexLocation()) || interactiveWebView == null) {
            if (splashAd != null) {
                splashAd.closeAd();
            }
            return;
        }
        if (new File(adsDTO.getIndexLocation()).exists()) {
            interactiveWebView.loadUrl("file://" + adsDTO.getIndexLocation());
            if (splashAd != null) {
                splashAd.fillSplash();
            }
        } else {
            if (splashAd != null) {
                splashAd.closeAd();
            }
            // Event 3 is reported only when the page file is absent on disk.
            AdEventReporter.reportEvent(adsDTO, 3);
        }
    }

    /**
     * Forwards an event name raised by the page to reporting; it logs and drops the event when
     * either the splash ad or its ad data is missing.
     */
    private void trackInteractionEvent(String interactiveEvent) {
        if (splashAd == null) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("SplashImage", "trackInteractionEvent splashAd is null");
            return;
        }
        AdsDTO adsDto = splashAd.ad;
        if (adsDto == null) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("SplashImage", "trackInteractionEvent adsDto is null");
            return;
        }
        AdEventReporter.reportInteraction(adsDto, interactiveEvent);
    }

    /**
     * 加载静态图片
     */
    private void attachImageAd(final AdsDTO adsDTO) {
        AdsSdkSingleton.getInstance2().debug("SplashImage", "attachImgAd");
        if (imageView == null) {
            imageView = new ImageView(splashAd.getContext());
        }
        ((ImageView) imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses loadImage with an extra argument 2 instead of loadFile; the callback handling
        // matches loadCroppedImage.
        AdImageRequest.loadImage(adsDTO.getAdImgUrl(), adsDTO, 2, new ImageLoadCallback() {
            @Override
            public void onError(TaErrorCode taErrorCode) {
                if (splashAd != null && splashAd.getAdListener() != null) {
                    notifyAdError(taErrorCode);
                    SplashActivityManager.getInstance().finishActivity();
                }
            }

            @Override
            public void onImageResult(int state, AdImage object) {
                if (splashAd != null) {
                    splashAd.fillSplash();
                }
            }
        }, (ImageView) imageView);
    }

    /**
     * Shared by the native click listener and the WebView's onClick callback. It reports the touch
     * points and view size, records the click and notifies the ad listener.
     */
    private void handleAdClick(View view) {
        if (view == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            // 1秒内的重复点击不处理
            if (now - lastClickTime > 1000 && splashAd != null) {
                lastClickTime = now;
                // The coordinates come from TouchListener and stay -1 if no touch was recorded on
                // this renderer.
                DownUpPointBean bean = new DownUpPointBean(downX, downY, upX, upY, view.getMeasuredHeight(), view.getMeasuredWidth());
                DriveHelper.sendClickPoint(view.getContext(), splashAd.ad, bean, splashAd.isDestroyed());
                AdEventReporter.reportClick(splashAd.ad);
                if (splashAd.getAdListener() != null) {
                    splashAd.getAdListener().onAdClicked();
                }
            }
        } catch (Throwable e) {
            // Any failure during reporting is logged and swallowed so the click never throws into
            // the view.
            AdsSdkSingleton.getInstance2().errorMaskedTagged("ssp", Log.getStackTraceString(e));
        }
    }

    /**
     * Receives whichever view renderAd picked; that view is null when its loader could not create
     * it, for example when WebView construction failed.
     */
    private void bindViewEvents(View view) {
        if (view == null) {
            return;
        }
        // Impression tracking is keyed on the ad object, which is why destroy untracks by
        // splashAd.ad.
        ImpressionMeasurer.getInstance().track(splashAd.ad, view, impressionTracker);
        view.setOnTouchListener(new TouchListener());
        view.setOnClickListener(new ClickListener());
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            handleAdClick(view);
        }
    }

    /**
     * The last down and up positions relative to the touched view. They are -1 until the first
     * touch and shared by every view of this renderer.
     */
    private float downX = -1f;
    private float downY = -1f;
    private float upX = -1f;
    private float upY = -1f;

    private class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    upY = event.getY();
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view still performs its click
            // and ClickListener runs after the coordinates are stored.
            return false;
        }
    }

    /**
     * 加载交互广告
     */

    private void attachInteractiveAd(AdsDTO adsDTO) {
        AdsSdkSingleton.getInstance2().debug("SplashImage", "attachInteractiveAd");
        if (null == adsDTO) {
            return;
        }
        // The WebView must be created first because loadInteractiveAd reads the webView field. If
        // creation failed, it receives null and closes the ad.
        initInteractiveWebView(adsDTO);
        loadInteractiveAd(adsDTO, webView);
    }

    /**
     * 加载视频
     */
    private void fillVideoAd(final AdsDTO adsDto) {
        AdsSdkSingleton.getInstance2().debug("SplashImage", "fillVideoAd");
        if (videoView == null) {
            videoView = new SplashAdVideoView(splashAd.getContext());
        }
        // The listener is applied only when the video is filled, so a listener set after renderAd
        // does not reach the view.
        videoView.setAdMediaPlayerListener(mediaListener);
        final String videoUrl = UrlHelper.INSTANCE.getVideoUrl(splashAd.ad);
        // With no video URL, the ad is closed instead of showing an empty player.
        if (TextUtils.isEmpty(videoUrl)) {
            if (splashAd != null) {
                splashAd.closeAd();
            }
            return;
        }
        // Source-4 ads play synchronously: a local ad uses the URL as its path, any other uses the
        // disk-cache file path derived from the URL, and fillSplash follows immediately.
        if (adsDto.getSource() == 4) {
            String videoPath = videoUrl;
            if (!adsDto.isFromLocal()) {
                videoPath = DiskLruCacheUtil.getCacheFilePath(videoUrl, 4);
            }
            videoView.setMediaData(videoPath, adsDto);
            if (splashAd != null) {
                splashAd.fillSplash();
            }
        } else {
            // Other sources fetch the file asynchronously. An error or a null result is both
            // reported as NO_MAIN_VIDEO_DATA_ERROR, and the splash activity is finished.
            AdImageRequest.requestFile(videoUrl, adsDto, true, new ImageLoadCallback() {
                @Override
                public void onError(TaErrorCode taErrorCode) {
                    notifyAdError(TaErrorCode.NO_MAIN_VIDEO_DATA_ERROR);
                    SplashActivityManager.getInstance().finishActivity();
                }

                @Override
                public void onImageResult(int state, AdImage object) {
                    if (null == object) {
                        notifyAdError(TaErrorCode.NO_MAIN_VIDEO_DATA_ERROR);
                        SplashActivityManager.getInstance().finishActivity();
                        return;
                    }
                    // The video view may have been cleared by destroy before the download returns.
                    if (videoView != null) {
                        videoView.setMediaData(object.getFilePath(), adsDto);
                    }
                    if (splashAd != null) {
                        splashAd.fillSplash();
                    }
                }
            });
        }
    }

    /**
     * Untracks the impression first, then detaches listeners before releasing each view, and nulls
     * the fields so a later render recreates them.
     */
    public void destroy() {
        //取消view注册
        if (splashAd != null && splashAd.ad != null) {
            ImpressionMeasurer.getInstance().untrack(splashAd.ad);
        }
        recycleImage(imageView);
        imageView = null;
        if (webView != null) {
            webView.setmListener(null);
            webView.destroy();
            webView = null;
        }
        if (videoView != null) {
            videoView.setAdMediaPlayerListener(null);
            videoView.release();
            videoView = null;
        }
        AdsSdkSingleton.getInstance2().debug("ssp", "destroy");
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Decision table: VAST goes to video; interactive goes to the WebView; source 4 with default
     * material type 1 goes to the file image and any other type to video; everything else goes to
     * the standard image. Render is reported before any loading starts.
     */
    public void renderAd(AdsDTO adsDTO) {
        if (adsDTO == null) {
            return;
        }
        AdEventReporter.reportRender(adsDTO);
        View v;
        if (adsDTO.isVastTypeAd()) {
            fillVideoAd(adsDTO);
            v = videoView;
        } else if (adsDTO.isInteractiveAd()) {
            attachInteractiveAd(adsDTO);
            v = webView;
        } else {
            if (adsDTO.getSource() == 4) {
                if (adsDTO.getDefaultMaterialType() != 1) {
                    fillVideoAd(adsDTO);
                    v = videoView;
                } else {
                    loadCroppedImage(adsDTO);
                    v = imageView;
                }
            } else {
                attachImageAd(adsDTO);
                v = imageView;
            }
        }
        // Binding happens right after loading starts, not after the asynchronous loads complete.
        bindViewEvents(v);
    }

    /**
     * 视频播放状态监听
     */
    public void setMediaListener(AdMediaPlayerListener listener) {
        this.mediaListener = listener;
    }

    private String pendingUrl = null;

    /**
     * Video ads resume the player; interactive ads call the page's continuePlay script; image ads
     * need nothing.
     */
    public void resumePlay(AdsDTO adsDTO) {
        if (adsDTO == null) {
            return;
        }
        if (adsDTO.isVastTypeAd()) { // 视频广告
            if (videoView != null) {
                videoView.resume();
            }
        } else if (adsDTO.isInteractiveAd()) {
            if (webView != null) {
                webView.evaluateJavascript("javascript:continuePlay()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // The script's return value is only logged.
                        AdsSdkSingleton.getInstance2().errorMaskedTagged("SplashImage", "onReceiveValue " + s);
                    }
                });
            }
        }
    }

    /**
     * 初始化 WebView
     *
     * @param adsDTO adsDTO
     */
    public void initInteractiveWebView(final AdsDTO adsDTO) {
        if (adsDTO == null) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("SplashImage", "initializeInteractiveAdView adsDTO is null");
            return;
        }
        // The WebView is built once per renderer; a constructor failure is caught and leaves
        // webView null so callers fall back to closing the ad.
        if (webView == null && splashAd.getContext() != null) {
            try {
                webView = new InteractiveWebView(splashAd.getContext());
            } catch (Throwable e) {
                AdsSdkSingleton.getInstance2().errorMaskedTagged("SplashImage", "create webview error: " + Log.getStackTraceString(e));
                webView = null;
                return;
            }
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Event 5 is reported when the page finishes loading.
                    AdEventReporter.reportEvent(adsDTO, 5);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // This older overload reports nothing; only the API 23 overload below reports
                    // event 4.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                @TargetApi(23)
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    AdEventReporter.reportEvent(adsDTO, 4);
                }
            });
            webView.setmListener(new InteractiveWebView.InteractiveEventListener() {
                @Override
                public void onInteractiveEvent(String event) {
                    // Every interactive event is reported and then calls pause followed by start
                    // on the splash countdown view.
                    AdsSdkSingleton.getInstance2().debug("SplashImage", "interactiveEvent: " + event);
                    trackInteractionEvent(event);
                    if (splashAd != null) {
                        CountTimeView countTimeView = splashAd.getCountTimeView();
                        if (countTimeView != null) {
                            countTimeView.pause();
                            countTimeView.start();
                        }
                    }
                }

                @Override
                public void onClick() {
                    AdsSdkSingleton.getInstance2().debug("SplashImage", "handleClick ");
                    // Clicks inside the page reuse the native click path, with the WebView's size
                    // as the view size.
                    handleAdClick(webView);
                }

                @Override
                public void onTimeout() {
                    AdsSdkSingleton.getInstance2().debug("SplashImage", "timeoutShutdown ");
                    if (splashAd != null) {
                        // A page timeout closes the ad.
                        splashAd.closeAd();
                    }
                }
            });
            // Only the coordinate listener is set here; renderAd's bindViewEvents adds impression
            // tracking and the click listener.
            webView.setOnTouchListener(new TouchListener());
        }
    }


    /**
     * 返回当前广告对应的View
     */
    public View getAdView(AdsDTO adsDTO) {
        if (adsDTO == null) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("SplashImage", "getView adsDto is null");
            // A null ad yields an empty placeholder view built on the application context rather
            // than null.
            return new View(AppContext.getAppContext());
        }
        if (adsDTO.isInteractiveAd()) {
            return webView;
        }
        // Default material type 2 is routed to the video view here.
        if (adsDTO.isVastTypeAd()
                || adsDTO.getDefaultMaterialType() == 2) {
            return videoView;
        }
        return imageView;
    }

    public void pauseVideo(AdsDTO adsDTO) {
        if (adsDTO == null) return;
        // Only VAST videos are paused; interactive and image ads are left running.
        if (adsDTO.isVastTypeAd()) { // 视频广告
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    /**
     * 曝光监听
     */
    private static class ImpressionListener extends ViewImpressionListener<AdsDTO> {

        /**
         * Held weakly so the measurer that keeps this listener does not keep the renderer and its
         * views alive.
         */
        private final WeakReference<SplashAdRenderer> hostRef;

        public ImpressionListener(SplashAdRenderer host) {
            this.hostRef = new WeakReference<>(host);
        }

        @Override
        public void onImpressed(AdsDTO adsDTO) {
            super.onImpressed(adsDTO);
            AdsSdkSingleton.getInstance2().debug("ssp_measure", "onViewImpressed --> view has impression");
            SplashAdRenderer host = hostRef.get();

            // The flag limits onAdShow to once per renderer, even if the measurer reports several
            // impressions.
            if (host != null && !host.impressionReported) {
                BaseAdController mSplashAd = host.splashAd;
                if (mSplashAd != null && mSplashAd.getAdListener() != null) {
                    // The flag is set only when a listener exists, so an impression seen before a
                    // listener is attached can still fire later.
                    host.impressionReported = true;
                    AdsSdkSingleton.getInstance2().debug("ssp_measure", "mSplashAd.adListener().onAdShow()");

                    //ssp广告回调
                    mSplashAd.getAdListener().onAdShow();

                    // Bookkeeping after the show: source-4 ads increment their stored display
                    // count by creative ID, and offline ads increment their show count and record
                    // the show.
                    if (null != adsDTO && adsDTO.getImpBeanRequest() != null) {
                        AdBeanTracker.getInstance().track(adsDTO.getImpBeanRequest().pmid);
                        if (adsDTO.getSource() == 4) {
                            DefaultAdDbManager.INSTANCE.updateDisplayedTimes(adsDTO.getAdCreativeId());
                        } else if (adsDTO.isOfflineAd()) {
                            adsDTO.setShowNum(adsDTO.getShowNum() + 1);

                            LoadedAdsHandler.getInstance().recordOfflineShow(adsDTO);
                        }

                    }
                }
            }
        }
    }


    /**
     * 标识位
     */
    private boolean impressionReported = false;

    private boolean loaded = false;

    /**
     * The impression listener is built here so it exists before any renderAd call binds it to a
     * view.
     */
    public SplashAdRenderer(SplashAd splashAd) {
        this.splashAd = splashAd;
        impressionTracker = new ImpressionListener(this);
    }
}
