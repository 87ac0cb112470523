// Stand-in for the Google ad service (the Play services ads process and the ad server behind it):
// it initializes at once and answers every ad request with one plain placeholder ad, so that load,
// show, impression, click and dismiss run. Answers arrive on the main thread, like the service's.
package com.google.android.gms.ads.internal.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.dynamic.OooO00o_2;
import com.google.android.gms.dynamic.OooO0O0_2;
import com.google.android.gms.internal.ads.zzbks;

import java.util.Collections;

import ads.AdError;
import ads.FullScreenContentCallback;
import ads.LayoutIds;
import ads.RewardListener;
import ads.interstitial.AdLoadCallback;
import ads.interstitial.PhotoGridAdapter;
import ads.internal.util.AdLog;
import ads.internal.util.MessageRouter;
import ads.rewarded.AdLoader;
import ads.rewarded.LoadedRewardedAd;
import rewarded.RewardItem;

public final class PlaceholderAdService {

    /** The reward every placeholder rewarded ad grants. */
    public static final RewardItem REWARD = new RewardItem() {
        @NonNull
        @Override
        public String getType() {
            return "reward";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    @Nullable
    private static FullScreenAd showing;

    private PlaceholderAdService() {
    }

    static void initialize(Context context, zzbks callback) {
        MessageRouter.handler.post(() -> {
            try {
                callback.zzb(Collections.emptyList());
            } catch (RemoteException e) {
                AdLog.warnWithCause("Could not notify the initialization listener.", e);
            }
        });
    }

    static RemoteAdManager createAdManager(Context context, zzr adSize, String adUnitId) {
        return new BannerManager(context, adSize, adUnitId);
    }

    public static void loadInterstitial(Context context, String adUnitId, o0oO0Ooo request, AdLoadCallback callback) {
        PlaceholderInterstitial ad = new PlaceholderInterstitial(new FullScreenAd(adUnitId));
        MessageRouter.handler.post(() -> deliver(new o0OOOO0o(callback, ad)));
    }

    public static void loadRewarded(Context context, String adUnitId, o0oO0Ooo request, AdLoader callback) {
        PlaceholderRewarded ad = new PlaceholderRewarded(new FullScreenAd(adUnitId));
        MessageRouter.handler.post(() -> deliver(new o0OOOO0o(callback, ad)));
    }

    private static void deliver(o0000O0_2 loadCallback) {
        try {
            loadCallback.zzc();
        } catch (RemoteException e) {
            AdLog.warnWithCause("Could not notify the load callback.", e);
        }
    }

    /** The full-screen ad that AdActivity is showing, or null. */
    @Nullable
    public static FullScreenAd showing() {
        return showing;
    }

    /** One full-screen placeholder ad; it can be shown once. */
    public static final class FullScreenAd {
        final String adUnitId;
        @Nullable
        FullScreenContentCallback callback;
        @Nullable
        RewardListener rewardListener;
        private boolean shown;

        FullScreenAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        void show(Activity activity, @Nullable RewardListener rewardListener) {
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            this.rewardListener = rewardListener;
            showing = this;
            activity.startActivity(new Intent(activity, AdActivity.class));
        }

        /** The ad is on screen: shown, impression, and for a rewarded ad the reward. */
        public void onOpened() {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(REWARD);
            }
        }

        public void onClicked() {
            if (callback != null) {
                callback.onAdClicked();
            }
        }

        public void onClosed() {
            if (showing == this) {
                showing = null;
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }
    }

    static final class PlaceholderInterstitial extends PhotoGridAdapter {
        private final FullScreenAd ad;

        PlaceholderInterstitial(FullScreenAd ad) {
            this.ad = ad;
        }

        @Override
        public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
            ad.callback = callback;
        }

        @Override
        public void show(@NonNull Activity activity) {
            ad.show(activity, null);
        }
    }

    static final class PlaceholderRewarded extends LoadedRewardedAd {
        private final FullScreenAd ad;

        PlaceholderRewarded(FullScreenAd ad) {
            this.ad = ad;
        }

        @Override
        public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
            ad.callback = callback;
        }

        @Override
        public void show(@NonNull Activity activity, @NonNull RewardListener rewardListener) {
            ad.show(activity, rewardListener);
        }
    }

    /** The ad manager of a banner view: a frame of the banner's size that shows the placeholder once loaded. */
    static final class BannerManager extends RemoteAdManager {
        private final FrameLayout frame;
        private zzr adSize;
        private final String adUnitId;
        @Nullable
        private o0000_2 adListener;
        @Nullable
        private ClientAdListenerWrapper clickListener;
        private boolean destroyed;

        BannerManager(Context context, zzr adSize, String adUnitId) {
            this.frame = new FrameLayout(context);
            this.adSize = adSize;
            this.adUnitId = adUnitId;
            frame.setLayoutParams(new FrameLayout.LayoutParams(adSize.widthPixels, adSize.heightPixels));
        }

        @Override
        public boolean zzab(zzm request) {
            if (destroyed) {
                return false;
            }
            MessageRouter.handler.post(this::fill);
            return true;
        }

        private void fill() {
            if (destroyed) {
                return;
            }
            frame.removeAllViews();
            LayoutInflater.from(frame.getContext()).inflate(LayoutIds.layout, frame, true);
            frame.setOnClickListener(view -> notify(3));
            notify(1);
            notify(2);
        }

        /** 1 loaded, 2 impression, 3 clicked. */
        private void notify(int event) {
            try {
                if (event == 3 && clickListener != null) {
                    clickListener.zzb();
                }
                if (adListener == null) {
                    return;
                }
                if (event == 1) {
                    adListener.zzi();
                } else if (event == 2) {
                    adListener.zzg();
                } else {
                    adListener.zzc();
                }
            } catch (RemoteException e) {
                AdLog.warnWithCause("Could not notify the ad listener.", e);
            }
        }

        @Override
        public void zzC(ClientAdListenerWrapper clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void zzD(o0000_2 adListener) {
            this.adListener = adListener;
        }

        @Override
        public void zzF(zzr adSize) {
            this.adSize = adSize;
            frame.setLayoutParams(new FrameLayout.LayoutParams(adSize.widthPixels, adSize.heightPixels));
        }

        @Override
        public zzr zzg() {
            return adSize;
        }

        @Override
        public OooO00o_2 zzn() {
            return OooO0O0_2.o0000oOo(frame);
        }

        @Override
        public String zzr() {
            return adUnitId;
        }

        @Override
        public void zzz() {
            destroyed = true;
            frame.removeAllViews();
        }
    }
}
