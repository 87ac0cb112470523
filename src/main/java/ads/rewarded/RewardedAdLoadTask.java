/*
 * Holds a context, ad unit id, request config and load callback, and starts a rewarded ad load
 * with them only when run is called, so the work can be handed to another thread.
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbta;
import com.google.android.gms.internal.ads.zzbwc;

import ads.AdConfig;

public final class RewardedAdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdConfig adRequest;
    public final AdLoader loadCallback;

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdConfig adRequest = this.adRequest;
        AdLoader loadCallback = this.loadCallback;
        try {
            zzbwc zzbwcVar = new zzbwc(context, adUnitId);
            // The AdConfig is unwrapped into its ad request, which is passed with the callback to
            // a loader built from the context and ad unit id.
            zzbwcVar.zza(adRequest.getAdRequest(), loadCallback);
        } catch (IllegalStateException e) {
            // An IllegalStateException is reported under the "RewardedInterstitialAd.load" label
            // instead of propagating, so run returns normally.
            zzbta.zza(context).zzh(e, "RewardedInterstitialAd.load");
        }
    }

    /**
     * Stores the arguments without checks; a null adRequest throws a NullPointerException from
     * run, which the catch does not cover.
     */
    public RewardedAdLoadTask(Context context, String str, AdConfig adRequest, AdLoader loadCallback) {
        this.context = context;
        this.adUnitId = str;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }
}
