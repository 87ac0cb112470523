package ads;

import com.google.android.gms.internal.ads.zzbta;

public final class LoadAdTask implements Runnable
{
    public final BaseAdView adView;
    public final AdConfig   request;

    /**
     * request must not be null by the time run executes, since run reads its adRequest.
     */
    public LoadAdTask(final BaseAdView adView, final AdConfig request) {
        this.adView  = adView;
        this.request = request;
    }

    @Override public final void run()
    {
        try {
            this.adView.OooOOO.loadAd(request.adRequest);
        }
        catch (IllegalStateException e) {
            zzbta.zza(adView.getContext()).zzh(e, "BaseAdView.loadAd");
        }
    }
}
