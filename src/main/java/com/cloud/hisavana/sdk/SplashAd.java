/*
 * Runs one splash ad from loading to close: it loads an ad, renders it into a host container, adds
 * the logo and close control, the AdChoices view, a store mark and a skip countdown, and enforces
 * a forced-close timer. Loading goes through fillAds and loadAd, or straight to cacheAds, which
 * stores the first ad in the shared field ad. show() then renders that ad and starts a 10000 ms
 * close timer, and fillSplash (package-visible) builds the overlay views. Every close path ends in
 * SplashActivityManager.finishActivity: the timer, the countdown end, a skip click, a load failure
 * or destroy. The timer state (closeDelayStartTime, remainForceCloseTime) lets pause and resume
 * keep the remaining time.
 */
package com.cloud.hisavana.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.device.DeviceInfo2;
import app.util.AdValidationUtil;
import util.LoadModeUtil;
import app.util.StoreUtil;
import ads.util.GlideImageLoader;
import ads.util.MainThreadPoster;
import listener.AdSkipListener;
import report.AdEventReporter;

import com.cloud.hisavana.sdk.api.view.AdChoicesView;
import com.cloud.hisavana.sdk.api.view.StoreMarkView;
import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.widget.CountTimeView;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.google.android.exoplayer2.PlaybackException;
import com.valvatec.album.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Controller for a single splash slot; the ad is held in the volatile field ad, and views are
 * added to container only while it is non-null.
 */
public class SplashAd extends BaseAdController {

    /**
     * Host for the rendered ad and its overlays. It may be replaced through setContainer and is
     * set to null by destroy, which is why the view-adding methods check it.
     */
    private ViewGroup container;
    /**
     * Optional view for the bottom area. When set, adjustBottomLayout moves it under the
     * container, and the logo and AdChoices use the smaller dimens_16 bottom margin instead of
     * dimens_82.
     */
    private View backgroundView;
    private AdChoicesView adChoicesView;
    private CountTimeView countTimeView;

    /**
     * Created lazily in show() and reused by later calls; pauseRender and resumeRender do nothing
     * while it is null.
     */
    private SplashAdRenderer renderer = null;
    /**
     * Every SplashLoadManager2 started by loadAd. A copy-on-write list lets cancelAllLoadTasks
     * iterate over a snapshot even if a task is added at the same time.
     */
    private CopyOnWriteArrayList<SplashLoadManager2> adLoadTasks;
    private final Context context;
    /**
     * Becomes true only in onClickInternal; no code here resets it.
     */
    private boolean isClosed;
    /**
     * Written by cacheAds and read by show, rendering and the getters; it may stay null if no ad
     * was ever cached.
     */
    protected volatile AdsDTO ad;

    /**
     * Receives the countdown's time-end and skip-click events; this listener is separate from the
     * base class listener returned by getAdListener.
     */
    private AdSkipListener adListener2;

    /**
     * Created on the main looper the first time scheduleClose runs, so the close runnable always
     * executes on the UI thread.
     */
    private Handler handler;
    //记录一个startTime，在Pause，resume方法，依据它们的差值，时刻重置remainCloseAdTime
    private long closeDelayStartTime;
    //广告的总展示时间
    private long remainForceCloseTime = 10000L;

    /**
     * Passes 4 and the slot id to the base class. The container may be null here and supplied
     * later through setContainer.
     */
    public SplashAd(final Context context, ViewGroup container, String codeSeatId) {
        super(4, codeSeatId);
        this.adLoadTasks = new CopyOnWriteArrayList<>();
        this.container = container;
        this.context = context;
        this.codeSeatId = codeSeatId;
    }

    /**
     * Detaches the callbacks of tasks from an earlier load before a new load begins.
     */
    @Override
    protected void onLoadStarted() {
        //cancel last ad
        cancelAllLoadTasks();
    }

    /**
     * Runs the base timeout handling first, then closes the splash activity.
     */
    @Override
    protected void onTimeOut() {
        super.onTimeOut();
        SplashActivityManager.getInstance().finishActivity();
    }

    /**
     * Closes the activity and clears the container at once, since the fade duration is 0.
     */
    @Override
    protected void onLoadFailed(TaErrorCode taErrorCode) {
        SplashActivityManager.getInstance().finishActivity();
        fadeOutContainer(0);
    }

    @Override
    protected void onAdShowInternal() {

    }

    /**
     * Marks the ad as closed and stops the forced-close timer. removeCloseCallback also deducts
     * the time already shown from remainForceCloseTime.
     */
    @Override
    protected void onClickInternal() {
        isClosed = true;
        removeCloseCallback();
    }

    /**
     * Clears the container after a 100 ms delay.
     */
    @Override
    protected void onAdDismissed() {
        fadeOutContainer(100);
    }

    /**
     * Only the first ad is used on the non-bidding path. With bidding, the whole list goes to
     * handleAdsLoaded unchanged. Otherwise loadAd receives the first ad, or null when the list is
     * null or empty.
     */
    @Override
    protected void fillAds(List<AdsDTO> adList, int loadSeqNo) {
        AdsDTO ad = null;
        if (adList != null && !adList.isEmpty()) {
            ad = adList.get(0);
        }
        if (isBidding) {
            handleAdsLoaded(adList, loadSeqNo);
        } else {
            loadAd(ad, loadSeqNo);
        }
    }

    /**
     * Keeps only the first ad. A null or empty list leaves the previously cached ad in place.
     */
    @Override
    protected void cacheAds(List<AdsDTO> list) {
        if (list != null && !list.isEmpty()) {
            ad = list.get(0);
        }
    }

    /**
     * Registers the task in adLoadTasks before starting it, so cancelAllLoadTasks can detach it
     * even if load() does not return quickly.
     */
    private void loadAd(AdsDTO ad, final int loadSeqNo) {
        SplashLoadManager2 splashLoadManager = new SplashLoadManager2(ad, loadSeqNo, new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdsDTO ad) {
                // For load sequence 4, the status is set to 4 and the listener is told directly;
                // the delivered check and the interval check are skipped.
                if (loadSeqNo == 4) {
                    loadStatus = 4;
                    adEventListener.onAdLoaded();
                } else {
                    // Results that arrive after a load has already been delivered are dropped.
                    if (isLoadDelivered()) {
                        return;
                    }
                    // A null ad and an ad inside the show interval both end as
                    // ERROR_AD_SHOW_NOT_IN_INTERVAL.
                    if (ad != null && checkShowInterval()) {
                        List<AdsDTO> list = new ArrayList<>(2);
                        list.add(ad);
                        handleAdsLoaded(list, loadSeqNo);
                    } else {
                        handleLoadError(TaErrorCode.ERROR_AD_SHOW_NOT_IN_INTERVAL, loadSeqNo);
                    }
                }
            }

            @Override
            public void onError(TaErrorCode taErrorCode) {
                handleLoadError(taErrorCode, loadSeqNo);
            }
        });
        adLoadTasks.add(splashLoadManager);
        splashLoadManager.load();
    }
    /**
     * 每次广告开始回调-->检查当前位下广告间隔
     *
     * @return true有效，false无效不允许广告回调
     */
    private boolean checkShowInterval() {
        // Without a slot config there is no limit, so the method returns true.
        if (null != codeSeatConfig) {
            int showInterval = codeSeatConfig.getShowInterval();
            long lastShowAdTime = codeSeatConfig.getLastShowAdTime();
            long current = System.currentTimeMillis();
            AdsSdkSingleton.getInstance2().debug("TranSplash", "calculateDownloadCount, " +
                    "current " + current + ",lastShowAdTime " + lastShowAdTime + ",showInterval " + showInterval);
            // An interval of 0 turns the check off. Example: interval 30 and a last show 10000 ms
            // ago gives 10000 < 30000, so the method returns false. Because of Math.abs, a
            // last-show time in the future is measured by its distance as well.
            if (showInterval != 0 && Math.abs(lastShowAdTime - current) < showInterval * 1000L) {
                AdsSdkSingleton.getInstance2().debug("TranSplash", "ad display did not reach the interval, " +
                        "current " + current + ",lastShowAdTime " + lastShowAdTime + ",showInterval " + showInterval);
                return false;
            }
        }
        return true;
    }

    /**
     * All teardown is posted to the main thread because it removes views. The load tasks are
     * detached before the base destroy runs.
     */
    @Override
    public void destroy() {
        MainThreadPoster.post(new MainThreadPoster.PostTask() {
            @Override
            public void onRun() {
                AdCloseManager.getInstance().clear();
                cancelAllLoadTasks();
                SplashAd.super.destroy();
                GlideImageLoader.recycleImage(adChoicesView);
                if (renderer != null) {
                    renderer.destroy();
                }
                // Cancelling the countdown and clearing its listener stops onTimeEnd or onClick
                // from finishing the activity after destroy.
                if (null != countTimeView) {
                    countTimeView.cancel();
                    countTimeView.setCountDownTimerListener(null);
                    countTimeView = null;
                }
                if (null != container) {
                    container.removeAllViews();
                }
                // Nulling the container makes the delayed runnables from fillSplash and
                // fadeOutContainer do nothing once they run.
                container = null;
                if (backgroundView != null && backgroundView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) backgroundView.getParent()).removeView(backgroundView);
                }
                backgroundView = null;
                // Removes any pending forced-close runnable so closeAd cannot fire after teardown.
                removeCloseCallback();
                AdsSdkSingleton.getInstance2().debug("ssp_splash", "TranSplash\uff0cdestroy");
                SplashActivityManager.getInstance().finishActivity();
            }
        });
    }

    /**
     * Calls detachCallback on each task and then empties the list, so each task is detached only
     * once.
     */
    private void cancelAllLoadTasks() {
        if (adLoadTasks != null && adLoadTasks.size() > 0) {
            for (SplashLoadManager2 loadTask : adLoadTasks) {
                if (loadTask != null) {
                    loadTask.detachCallback();
                }
            }
            adLoadTasks.clear();
        }
    }

    /**
     * Always returns a one-element list; that element is null when no ad is cached.
     */
    @Override
    protected List<AdsDTO> getAdList() {
        List<AdsDTO> adsDTOList = new ArrayList<>();
        adsDTOList.add(ad);
        return adsDTOList;
    }

    /**
     * Returns the negation of AdValidationUtil.isOfflineAdExpired for the current ad.
     */
    public boolean isNotStoreAd() {
        return !AdValidationUtil.isOfflineAdExpired(ad);
    }

    /**
     * Returns 1 when no ad is cached.
     */
    public int getDspType() {
        if (ad != null) {
            return ad.getDspType();
        }
        return 1;
    }

    /**
     * Returns 0 when no ad is cached.
     */
    public double getFirstPrice() {
        if (ad != null) {
            return ad.getFirstPrice();
        }
        return 0;
    }

    /**
     * get countTimeView
     * @return the count time view. if it does not show ,the value might be null.
     */
    public CountTimeView getCountTimeView() {
        return countTimeView;
    }

    /**
     * Requires load status 4 and isNotStoreAd to be true. show() checks this after setting up the
     * renderer and before rendering.
     */
    public boolean isReadyToShow() {
        return loadStatus == 4 && isNotStoreAd();
    }

    public boolean isJumpToHalfScreen() {
        return ad != null && ad.isJumpToHalfscreen();
    }

    /**
     * True only after the ad was clicked.
     */
    public boolean isClosed() {
        return isClosed;
    }

    public void pauseRender() {
        if (renderer != null) {
            renderer.pauseVideo(ad);
        }
    }


    /**
     * Has to be called before fillSplash so that views go into the new container.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Deducts the time elapsed since the last scheduleClose from the remaining budget. Example:
     * the timer is scheduled with 10000 and removed 3000 ms later, leaving 7000 for
     * resumeCloseDelay. A budget of 0 or less resets to 10000. If no timer was ever scheduled, the
     * start time is 0, the subtraction goes far negative, and the budget also resets to 10000.
     */
    public void removeCloseCallback() {
        remainForceCloseTime -= (System.currentTimeMillis() - closeDelayStartTime);
        AdsSdkSingleton.getInstance2().debug("TranSplash", "removeCloseMsg remainForceCloseAdTime " + remainForceCloseTime);
        if (remainForceCloseTime <= 0) {
            remainForceCloseTime = 10000L;
        }
        if (handler != null) {
            handler.removeCallbacks(closeAdRunnable);
        }
    }

    /**
     * Sets the listener used by the countdown callbacks in addCountTimer.
     */
    public void setAdListener(AdSkipListener adSkipListener) {
        adListener2 = adSkipListener;
    }

    /**
     * Missing context or ad ends the splash at once. The load mode, media listener and display
     * mode are applied before the readiness check, so they are updated even when showing is
     * refused.
     */
    public void show() {
        if (context == null || ad == null) {
            AdsSdkSingleton.getInstance2().debug("ssp_splash", "contex is null or mAdBean is null");
            SplashActivityManager.getInstance().finishActivity();
            return;
        }
        loadMode = LoadModeUtil.Companion.getLoadMode(ad);
        if (renderer == null) {
            renderer = new SplashAdRenderer(this);
        }
        renderer.setMediaListener(new SplashVideoListener(ad));
        renderer.setDisplayMode(loadMode);
        // A not-ready ad closes the activity instead of rendering.
        if (!isReadyToShow()) {
            AdsSdkSingleton.getInstance2().debug("ssp_splash", "Ad is not ready");
            SplashActivityManager.getInstance().finishActivity();
            return;
        }
        renderer.renderAd(ad);
        // Always starts the full 10000 ms, not remainForceCloseTime; resumeCloseDelay is the
        // method that uses the remaining time.
        scheduleClose(10000L);
    }

    public AdsDTO getAd() {
        return ad;
    }

    /**
     * Forwards player events to the base media listener and adds debug logging; only errors get
     * extra handling.
     */
    public class SplashVideoListener extends BaseAdMediaListener {

        public SplashVideoListener(AdsDTO ad) {
            super(ad);
        }

        /**
         * A null error becomes ERROR_NETWORK_NOT_CONNECTED; any other error is wrapped with its
         * code and message. The activity is finished only when a base listener is present.
         */
        @Override
        public void onPlayerError(PlaybackException error) {
            AdsSdkSingleton.getInstance2().debug("TranSplash", "onPlayerError");
            super.onPlayerError(error);
            if(SplashAd.this.getAdListener() != null){
                SplashAd.this.getAdListener().onError(error == null ? TaErrorCode.ERROR_NETWORK_NOT_CONNECTED
                        : new TaErrorCode(error.errorCode, error.getMessage()));
                SplashActivityManager.getInstance().finishActivity();
            }
        }

        @Override
        public void setPlaying(boolean isPlaying) {
            AdsSdkSingleton.getInstance2().debug("TranSplash", "onIsPlayingChanged isPLaying " + isPlaying);
            super.setPlaying(isPlaying);
        }

        @Override
        public void onPlaybackReady() {
            super.onPlaybackReady();
        }

        @Override
        public void onCompanionShown(boolean isShown) {
            super.onCompanionShown(isShown);
            AdsSdkSingleton.getInstance2().debug("TranSplash", "onCompanion");
        }
    }

    /**
     * Must be set before fillSplash, because adjustBottomLayout and the margin choices read it
     * there.
     */
    public void setBackgroundView(View backgroundView) {
        this.backgroundView = backgroundView;
    }

    /**
     * Adjusts the layout first, then adds the rendered view, then the overlays, so the overlays
     * are drawn above the ad. The logo is added before the AdChoices view because AdChoices is
     * placed relative to the logo's id.
     */
    void fillSplash() {
        AdsSdkSingleton.getInstance2().debug("TranSplash", "fillSplash");
        if (null == container) {
            return;
        }
        adjustBottomLayout();
        View renderView = null;
        if (null != renderer) {
            renderView = renderer.getAdView(ad);
        }
        // The container is checked again because the renderer is called in between.
        if (null == renderView || null == container) {
            AdsSdkSingleton.getInstance2().debug("ssp_splash", "Splash view or bg view is null");
            return;
        }
        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A view that already has a parent cannot be added again, so it is detached from its old
        // parent first.
        if (renderView.getParent() != null) {
            ((ViewGroup) renderView.getParent()).removeView(renderView);
        }
        container.addView(renderView, layoutParams);
        AdsSdkSingleton.getInstance2().debug("TranSplash", "fillSplash renderView " + renderView);
        addLogoView();
        addAdChoicesView();
        addStoreMark();
        addCountTimer();
        // The countdown is added hidden and becomes visible after 1000 ms, if destroy has not
        // cleared it by then.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != countTimeView) {
                    countTimeView.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);
    }

    /**
     * Reserves a bottom strip for backgroundView: the container gets a bottom margin, and
     * backgroundView is moved into the container's parent and aligned to the bottom. Interactive
     * ads keep their layout unchanged.
     */
    private void adjustBottomLayout() {
        if (container == null || null == backgroundView) {
            return;
        }
        //互动广告不单独调整布局
        if (ad.isInteractiveAd()) {
            return;
        }

        ViewParent viewParent = container.getParent();
        if (viewParent == null) {
            return;
        }

        //调整底部区域的高度
        int screenHeight = DeviceInfo2.getScreenHeight();
        int bottomViewHeight;
        // The strip is 14% of the screen height; for example, 2400 px gives (int) 336.0 = 336 px.
        // An unknown height of 0 leaves the layout unchanged.
        if (screenHeight > 0) {
            bottomViewHeight = (int) (screenHeight * 0.14);
        } else {
            bottomViewHeight = 0;
        }
        if (bottomViewHeight == 0) {
            return;
        }

        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, bottomViewHeight);
        container.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomViewHeight);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Detached first so it can be re-added to the container's parent.
        if (backgroundView.getParent() != null) {
            ((ViewGroup) backgroundView.getParent()).removeView(backgroundView);
        }
        ((ViewGroup) viewParent).addView(backgroundView, bottomLayoutParams);
    }

    /**
     * Flags the ad as AdChoices-ready before the view is created. The view sits at the bottom with
     * the same dimens_12 height as the logo, on the start side of the logo in LTR and the end side
     * otherwise.
     */
    private void addAdChoicesView() {
        if (context == null) {
            return;
        }
        if (ad != null) {
            ad.setACReady(true);
        }
        adChoicesView = AdListUtil.createAdChoicesView(context, ad, getAdListener());
        // The indexOfChild check keeps the same view from being added twice.
        if (null != container && container.indexOfChild(adChoicesView) < 0) {
            if (adChoicesView != null) {
                RelativeLayout.LayoutParams layoutParams;
                if (adChoicesView.getLayoutParams() != null) {
                    layoutParams = (RelativeLayout.LayoutParams) adChoicesView.getLayoutParams();
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (null == layoutParams) {
                    return;
                }
                layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.dimens_12);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (adChoicesView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    layoutParams.addRule(RelativeLayout.START_OF, IdResources.splash_ad);
                } else {
                    layoutParams.addRule(RelativeLayout.END_OF, IdResources.splash_ad);
                }
                // With no background strip, the larger dimens_82 margin is used.
                if (backgroundView == null) {
                    layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimens_82);
                } else {
                    layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimens_16);
                }
                container.addView(adChoicesView, layoutParams);
            }
        }
    }

    /**
     * Builds the logo image with id IdResources.splash_ad, which the AdChoices rules refer to, and
     * places it at the bottom end, dimens_24 wide and dimens_12 high.
     */
    private void addLogoView() {
        if (container == null) {
            return;
        }
        if (context == null) {
            return;
        }
        ImageView closeImage = new ImageView(context);
        closeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        closeImage.setId(IdResources.splash_ad);
        closeImage.setImageResource(R.drawable.hisavana_ad_big);
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.dimens_24);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin, context.getResources().getDimensionPixelOffset(R.dimen.dimens_12));
        if (closeImage.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.dimens_16));
        } else {
            layoutParams.setMarginStart(context.getResources().getDimensionPixelOffset(R.dimen.dimens_16));
        }

        if (backgroundView == null) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimens_82);
        } else {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimens_16);
        }

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // Registers the image with AdCloseManager for this controller and ad, using the close
        // drawable; destroy clears AdCloseManager.
        AdCloseManager.getInstance().registerCloseAd(context, closeImage, this, ad, R.drawable.hisavana_ad_logo_close);
        if (container != null) {
            container.addView(closeImage, layoutParams);
        }
    }

    /**
     * Shown only when StoreUtil allows the store mark. It sits at the bottom start with a fixed
     * dimens_16 margin, whether or not a background view is set.
     */
    private void addStoreMark() {
        if (!StoreUtil.canShowPsMark(ad)) {
            return;
        }
        if (ad != null) {
            StoreMarkView storeMarkView = new StoreMarkView(context);
            storeMarkView.setTextSize(8);
            storeMarkView.setTextColor(Color.WHITE);
            storeMarkView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimens_16);
            layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimens_16);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            storeMarkView.bindAd(ad);
            if (container != null) {
                container.addView(storeMarkView, layoutParams);
            }
        }
    }

    /**
     * The countdown starts from the ad's show time. For VAST ads with a duration from 2 to 5 it
     * starts from duration minus 1; for example, 4 gives 3. A duration of 1, 6 or null keeps the
     * show time.
     */
    private void addCountTimer() {
        if (container == null || context == null) {
            return;
        }
        countTimeView = new CountTimeView(context);
        Integer showTime = ad.getShowTime();
        //vast类型视频时长在2到5秒时，显示视频时长-1的时间
        if (ad.isVastTypeAd()) {
            VastData vastData = ad.getVideoInfo();
            if (vastData != null) {
                Integer videoDuration = vastData.getDuration();
                if (videoDuration != null && videoDuration.intValue() > 1 && videoDuration.intValue() <= 5) {
                    showTime = videoDuration.intValue() - 1;
                }
            }
        }
        countTimeView.setStartTime(showTime);
        countTimeView.setCountDownTimerListener(new CountTimeView.CountDownTimerListener() {
            @Override
            public void onTimeEnd() {
                AdsSdkSingleton.getInstance2().debug("TranSplash", "splash ad onTimeEnd");
                if (adListener2 != null) {
                    adListener2.onTimeEnd();
                    SplashActivityManager.getInstance().finishActivity();
                }
            }

            @Override
            public void onClick() {
                if (countTimeView != null) {
                    countTimeView.cancel();
                }
                if (adListener2 != null) {
                    adListener2.onClick();
                }
                SplashActivityManager.getInstance().finishActivity();
                AdEventReporter.reportSkip(ad);
            }

            @Override
            public void onStart() {

            }
        });

        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The view is placed at the top end, with the margin on the end side in LTR and on the
        // start side otherwise.
        if (countTimeView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.ad_mark_margin_start));
        } else {
            layoutParams.setMarginStart(context.getResources().getDimensionPixelOffset(R.dimen.ad_mark_margin_start));
        }

        layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.ad_mark_margin_top);
        int width = context.getResources().getDimensionPixelSize(R.dimen.ad_skip_view_width);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.ad_skip_view_height);
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        if (container != null) {
            container.addView(countTimeView, layoutParams);
        }
        // Hidden until the delayed runnable in fillSplash shows it.
        countTimeView.setVisibility(View.GONE);
    }

    public void resumeRender() {
        if (renderer != null) {
            renderer.resumePlay(ad);
        }
    }

    /**
     * Counterpart to removeCloseCallback: it schedules the close with the time that remains, not
     * the full 10000 ms.
     */
    public void resumeCloseDelay() {
        scheduleClose(remainForceCloseTime);
    }

    /**
     * Records the start time that removeCloseCallback later uses to measure elapsed display time.
     */
    private void scheduleClose(long closeDelayTime) {
        //记录开始计时的时间
        closeDelayStartTime = System.currentTimeMillis();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(closeAdRunnable, closeDelayTime);
        AdsSdkSingleton.getInstance2().debug("TranSplash", "closeAdDelay " + closeDelayTime);
    }

    /**
     * Kept in a field so that removeCallbacks can cancel exactly this runnable.
     */
    private final Runnable closeAdRunnable = new Runnable() {
        @Override
        public void run() {
            AdsSdkSingleton.getInstance2().debug("TranSplash", "closeAdRunnable all time is end");
            closeAd();
        }
    };

    /**
     * Clears all container views after the given delay. A delay of 0, as in onLoadFailed, clears
     * on the next pass of the message queue.
     */
    private void fadeOutContainer(long duration){
        if (null == container) {
            return;
        }
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        animation.start();
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.removeAllViews();
                }
            }
        }, duration);
    }

    //最终的关闭
    public void closeAd() {
        AdsSdkSingleton.getInstance2().debug("TranSplash", "splash ad close");
        // Cancels the pending forced-close runnable and updates the remaining time before telling
        // the listener and finishing the activity.
        removeCloseCallback();
        if (getAdListener() != null) {
            getAdListener().onAdClosed();
        }
        SplashActivityManager.getInstance().finishActivity();
    }

    public Context getContext() {
        return context;
    }

}
