package com.cloud.hisavana.sdk.common.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cloud.hisavana.sdk.AdCloseManager;
import com.cloud.hisavana.sdk.DataRepository;
import com.cloud.hisavana.sdk.DriveHelper;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.tracking.DownUpPointBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.valvatec.album.R;

import ad.image.loader.ImageLoadCallback;
import ads.image.AdImageRequest;
import listener.AdCloseListener;
import report.AdEventReporter;

/**
 * Full-screen interstitial: the ad image with a close button. It reports the show once the image
 * is on screen, a click on the image, and the close, to the listener of the loader that started
 * it; closing finishes it and returns to the screen below.
 */
public class TAdInterstitialActivity extends Activity {
    private AdsDTO ad;
    private String key;
    private ImageView imageView;
    private boolean shown;
    private boolean closed;
    private float downX = -1f;
    private float downY = -1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = getIntent().getParcelableExtra(DataRepository.EXTRA_AD);
        key = getIntent().getStringExtra(DataRepository.EXTRA_KEY);
        if (ad == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setId(R.id.hisavana_ad_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(this);
        close.setId(R.id.hisavana_ad_close);
        close.setImageResource(R.drawable.hisavana_ad_logo_close);
        int size = getResources().getDimensionPixelSize(R.dimen.dimens_24);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.setMargins(0, size, size, 0);
        root.addView(close, lp);
        setContentView(root);
        close.setOnClickListener(v -> closeAd());
        imageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            return false;
        });
        imageView.setOnClickListener(this::onAdClick);
        AdCloseManager.getInstance().setCloseTarget(this);
        AdEventReporter.reportRender(ad);
        AdImageRequest.loadImage(ad.getAdImgUrl(), ad, 2, new ImageLoadCallback() {
            @Override
            public void onImageResult(int id, AdImage adImage) {
                onImageShown();
            }

            @Override
            public void onError(TaErrorCode error) {
                AdCloseListener listener = DataRepository.listenerFor(key);
                if (listener != null) {
                    listener.onAdShowError(error);
                }
                finish();
            }
        }, imageView);
    }

    private void onImageShown() {
        if (shown || isFinishing()) {
            return;
        }
        shown = true;
        AdCloseListener listener = DataRepository.listenerFor(key);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private void onAdClick(View view) {
        DownUpPointBean point = new DownUpPointBean(downX, downY, downX, downY, view.getHeight(), view.getWidth());
        DriveHelper.sendClickPoint(this, ad, point, DataRepository.isDestroyed(key));
        AdEventReporter.reportClick(ad);
        AdCloseListener listener = DataRepository.listenerFor(key);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * Finishes the interstitial and reports the close once.
     */
    public void closeAd() {
        if (closed) {
            return;
        }
        closed = true;
        finish();
        AdCloseListener listener = DataRepository.listenerFor(key);
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onBackPressed() {
        closeAd();
    }
}
