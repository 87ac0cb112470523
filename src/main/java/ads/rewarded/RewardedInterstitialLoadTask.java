package ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbta;
import com.google.android.gms.internal.ads.zzbwc;

import admanager.AdManagerConfig;

/**
 * Runnable that builds a loader from the stored context and name and loads the stored request.
 */
public final class RewardedInterstitialLoadTask implements Runnable {
    public final Context context;
    public final String name;
    public final AdManagerConfig request;
    public final AdLoader adLoader;

    @Override
    public final void run() {
        Context context = this.context;
        String str = this.name;
        try {
            // An IllegalStateException from construction or load is reported with the
            // "RewardedInterstitialAdManager.load" label and ends the task without rethrowing.
            new zzbwc(context, str).zza(request.getAdRequest(), adLoader);
        } catch (IllegalStateException e) {
            zzbta.zza(context).zzh(e, "RewardedInterstitialAdManager.load");
        }
    }

    public RewardedInterstitialLoadTask(Context context, String str, AdManagerConfig request, AdLoader listener) {
        this.context = context;
        this.name = str;
        this.request = request;
        this.adLoader = listener;
    }
}
