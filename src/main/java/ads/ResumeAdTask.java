/*
 * Resumes the ad view's OooOOO object when run, reporting an IllegalStateException through zzbta
 * with the label BaseAdView.resume rather than throwing it.
 */
package ads;

import com.google.android.gms.internal.ads.zzbta;

public final class ResumeAdTask implements Runnable
{
    public final BaseAdView adView;
    public ResumeAdTask(final BaseAdView adView) { this.adView = adView; }
    @Override
    public final void run()
    {
        try {
            adView.OooOOO.resume();
        } catch (IllegalStateException e) {
            zzbta.zza(adView.getContext()).zzh(e, "BaseAdView.resume");
        }
    }
}
