package com.cloud.hisavana.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.tracking.DownUpPointBean;
import com.cloud.hisavana.sdk.common.tranmeasure.ImpressionMeasurer;
import com.cloud.hisavana.sdk.common.tranmeasure.ViewImpressionListener;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.valvatec.album.R;

import java.lang.ref.WeakReference;

import ad.image.loader.ImageLoadCallback;
import ads.image.AdImageRequest;
import report.AdEventReporter;

/**
 * Draws a banner loader's ad into its container: the ad image, the close button unless hidden,
 * clicks, and the show once the image is at least half on screen.
 */
public class AdPresenter {
    private final WeakReference<BannerAdLoader> loaderRef;
    private AdsDTO current;
    private float downX = -1f;
    private float downY = -1f;

    public AdPresenter(BannerAdLoader loader) {
        this.loaderRef = new WeakReference<>(loader);
    }

    /**
     * While paused the image is drawn but its show is not measured.
     */
    public void show(ViewGroup container, boolean paused, final AdsDTO ad) {
        final BannerAdLoader loader = loaderRef.get();
        if (loader == null || container == null || ad == null) {
            return;
        }
        if (current != null) {
            ImpressionMeasurer.getInstance().untrack(current);
        }
        current = ad;
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        final ImageView image = new ImageView(container.getContext());
        image.setId(R.id.hisavana_ad_image);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!loader.isHideAdCloseView()) {
            ImageView close = new ImageView(container.getContext());
            close.setId(R.id.hisavana_ad_close);
            int size = container.getResources().getDimensionPixelSize(R.dimen.dimens_16);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            container.addView(close, lp);
            AdCloseManager.getInstance().registerCloseAd(container.getContext(), close, loader, ad,
                    R.drawable.hisavana_ad_logo_close);
        }
        image.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            return false;
        });
        image.setOnClickListener(v -> {
            DownUpPointBean point = new DownUpPointBean(downX, downY, downX, downY, v.getHeight(), v.getWidth());
            DriveHelper.sendClickPoint(v.getContext(), ad, point, loader.isDestroyed());
            AdEventReporter.reportClick(ad);
            loader.getAdListener().onAdClicked();
        });
        AdEventReporter.reportRender(ad);
        AdImageRequest.loadImage(ad.getAdImgUrl(), ad, 2, new ImageLoadCallback() {
            @Override
            public void onImageResult(int id, AdImage adImage) {
                if (paused || current != ad) {
                    return;
                }
                ImpressionMeasurer.getInstance().track(ad, image, new ViewImpressionListener<AdsDTO>() {
                    @Override
                    public void onImpressed(AdsDTO shownAd) {
                        BannerAdLoader owner = loaderRef.get();
                        if (owner != null) {
                            owner.getAdListener().onAdShow();
                        }
                    }
                });
            }

            @Override
            public void onError(TaErrorCode error) {
                BannerAdLoader owner = loaderRef.get();
                if (owner != null) {
                    owner.getAdListener().onAdShowError(error);
                }
            }
        }, image);
    }

    public void destroy() {
        if (current != null) {
            ImpressionMeasurer.getInstance().untrack(current);
            current = null;
        }
    }
}
