package ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.o000000O_2;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzbli;

import ads.AdConfig;
import ads.FullScreenContentCallback;
import ads.internal.util.TaskExecutor;

/**
 * A full-screen interstitial ad. load() asks the ad service for one and hands it to the callback;
 * show() puts it over the given activity.
 */
public abstract class PhotoGridAdapter {

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdConfig adRequest,
                            @NonNull AdLoadCallback loadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (adRequest == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        }
        if (loadCallback == null) {
            throw new NullPointerException("LoadCallback cannot be null.");
        }
        zzbbm.zza(context);
        // Same switch as ads.loader.AdLoader: the load moves to the background executor only when
        // both flags ask for it.
        if (((Boolean) zzbdk.zzj.zze()).booleanValue()
                && ((Boolean) o000000O_2.OooO0OO().zzb(zzbbm.zzld)).booleanValue()) {
            TaskExecutor.BACKGROUND.execute(new InterstitialLoadTask(context, adUnitId, adRequest, loadCallback));
            return;
        }
        new zzbli(context, adUnitId).zza(adRequest.getAdRequest(), loadCallback);
    }

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(@NonNull Activity activity);
}
