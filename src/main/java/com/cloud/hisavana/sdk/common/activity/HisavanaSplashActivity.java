/*
 * Shows a splash ad that it gets from SplashActivityManager, locked to portrait except on API 26.
 * On create or a new intent, the activity registers itself with the manager and takes the SplashAd
 * controller. It then either finishes or gives the controller a layout container to show in. Pause
 * saves the countdown's remainder in seconds and pauses both the timer and rendering. Resume
 * chooses a branch from the half-screen and closed flags: it restarts the countdown, or it
 * finishes and tells the close listener. Back is swallowed while the countdown is running, and
 * destroy resets the manager.
 */
package com.cloud.hisavana.sdk.common.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.IdResources;
import com.cloud.hisavana.sdk.LayoutResources;
import com.cloud.hisavana.sdk.SplashActivityManager;
import com.cloud.hisavana.sdk.SplashAd;
import com.cloud.hisavana.sdk.common.widget.CountTimeView;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import listener.AdCloseListener;

public class HisavanaSplashActivity extends AppCompatActivity {

    private final String logTag = "HisavanaSplashActivity";

    private SplashAd adController;
    /**
     * Set on every pause and again at the end of the plain resume path. Only the half-screen and
     * closed branches clear it.
     */
    private boolean paused = false;

    /** 暂停时剩余的倒计时秒数 */
    private long savedRemainder;

    /**
     * The activity registers itself before it reads the callback. With no controller, or one that
     * is not ready, it finishes without inflating any layout.
     */
    private void showSplashAd(){
        SplashActivityManager.getInstance().setActivity(this);

        adController = SplashActivityManager.getInstance().getCallback();

        if (adController == null || !adController.isReadyToShow()) {
            finish();
            return;
        }

        setContentView(LayoutResources.activity_hisavana_splash);
        RelativeLayout container = findViewById(IdResources.splash_ad);

        adController.setContainer(container);
        adController.show();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle(null);
        // API 26 上不请求屏幕方向
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // showSplashAd runs after super.onCreate, so setContentView and findViewById act on a
        // created activity.
        super.onCreate(savedInstanceState);
        showSplashAd();
    }


    @Override
    protected void onDestroy() {
        // Resets the shared manager, and showSplashAd registers an activity again on the next
        // launch.
        SplashActivityManager.getInstance().reset();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //开屏倒计时未结束时拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adController != null) {
                CountTimeView countTimeView = adController.getCountTimeView();
                if (countTimeView != null) {
                    // Only a positive finish time later than now consumes the key. A finish 2000
                    // ms ahead returns true, while 0 or a past time lets the default handling run.
                    long finishTime = countTimeView.getSupposeFinishTime();
                    if (finishTime > 0) {
                        if (finishTime > System.currentTimeMillis()) {
                            return true;
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AdsSdkSingleton.getInstance2().debug("HisavanaSplashActivity","====================================再次进入");
        // Running showSplashAd again re-registers this activity and replaces the content view with
        // a new container.
        showSplashAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adController != null ){
            CountTimeView countTimeView = adController.getCountTimeView();
            if (countTimeView != null) {
                // Integer division truncates, so 4700 ms remaining is saved as 4 seconds.
                savedRemainder = countTimeView.getRemainder() / 1000L;
                countTimeView.pause();
            }
            // Rendering pauses even when the controller has no countdown view.
            adController.pauseRender();
        }
        paused = true;
    }

    @Override
    protected void onResume() {
        AdsSdkSingleton.getInstance2().debug("HisavanaSplashActivity","onResume");
        super.onResume();
        // In the half-screen case with the ad still open, the countdown restarts only for
        // non-interactive ads. Render and the close delay always resume.
        if (adController != null &&  adController.isJumpToHalfScreen() && !adController.isClosed() ){
            AdsProtocolBean ad = adController.getAd();
            if (ad != null ){
                if (!ad.isInteractiveAd()){
                    startCountdown();
                }
            }
            adController.resumeCloseDelay();
            adController.resumeRender();
            paused = false;
            return;
        }
        // A closed half-screen ad only restarts the countdown and never reaches the finish branch
        // below.
        if (adController != null && adController.isJumpToHalfScreen() && adController.isClosed()) {
            startCountdown();
            paused = false;
            return;
        }

        if (adController != null &&  adController.isClosed() ){
            AdsSdkSingleton.getInstance2().debug("HisavanaSplashActivity","close ad");
            // The activity finishes before the listener is notified.
            finish();
            AdCloseListener closeListener = adController.getAdListener();
            if (closeListener != null){
                closeListener.onAdClosed();
            }
            paused = false;
            return;
        }
        // The first resume after creation has paused false, so it skips the restart.
        if (paused){
            startCountdown();
        }
        paused = true;
    }

    private void startCountdown() {
        if (adController == null) {
            return;
        }
        CountTimeView countTimeView = adController.getCountTimeView();
        if (countTimeView != null) {
            // The countdown restarts from the truncated seconds saved in onPause. The long is cast
            // to int here.
            countTimeView.setStartTime((int) savedRemainder);
            countTimeView.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdsSdkSingleton.getInstance2().debug("HisavanaSplashActivity","onStart");
    }
}
