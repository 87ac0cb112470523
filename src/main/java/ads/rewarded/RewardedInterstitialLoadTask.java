package ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbta;
import com.google.android.gms.internal.ads.zzbwc;

import admanager.AdManagerConfig;

/**
 * Runnable that builds a loader from the stored context and name.
 */
public final class RewardedInterstitialLoadTask implements Runnable {
    public final Context context;
    public final String name;
    public final AdLoader adLoader;

    @Override
    public final void run() {
        Context context = this.context;
        String str = this.name;
        try {
            // An IllegalStateException from construction is reported with the
            // "RewardedInterstitialAdManager.load" label and ends the task without rethrowing.
            new zzbwc(context, str);
        } catch (IllegalStateException e) {
            zzbta.zza(context).zzh(e, "RewardedInterstitialAdManager.load");
            return;
        }
        throw null;
    }

    public RewardedInterstitialLoadTask(Context context, String str, AdManagerConfig request, AdLoader listener) {
        this.context = context;
        this.name = str;
        this.adLoader = listener;
    }
}
