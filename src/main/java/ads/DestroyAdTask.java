/*
 * Runnable that destroys the ad view's OooOOO object and reports an IllegalStateException through
 * zzbta under the label BaseAdView.destroy.
 */
package ads;

import com.google.android.gms.internal.ads.zzbta;

public final class DestroyAdTask implements Runnable
{
    public final BaseAdView adView;

    public DestroyAdTask(final BaseAdView adView) {
        this.adView = adView;
    }

    @Override
    public final void run()
    {
        try {
            adView.OooOOO.destroy();
        }
        catch(IllegalStateException ex) {
            zzbta.zza(adView.getContext()).zzh(ex, "BaseAdView.destroy");
        }
    }
}
