/*
 * Calls pause on the ad view's OooOOO object when run. An IllegalStateException from that call
 * goes to zzbta's zzh with the label BaseAdView.pause, so whoever runs the task does not see it.
 */
package ads;

import com.google.android.gms.internal.ads.zzbta;

/**
 * {@link Runnable} to pause the given ad view.
 */
public final class PauseAdTask implements Runnable
{
    public final BaseAdView adView;

    public PauseAdTask (final BaseAdView adView) {
        this.adView = adView;
    }

    @Override public final void run()
    {
        // ---------------------------------------------
        // Pause ad view.
        // ---------------------------------------------

        try {
            adView.OooOOO.pause();
        }
        catch (IllegalStateException e) {
            zzbta.zza(adView.getContext()).zzh(e, "BaseAdView.pause");
        }
    }
}
