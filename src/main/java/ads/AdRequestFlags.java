/*
 * Copies three boolean values from a zzfx request into final fields once, at construction, and
 * exposes each through a getter, so later changes to that zzfx object are not reflected.
 */
package ads;

import com.google.android.gms.ads.internal.client.zzfx;

public final class AdRequestFlags
{
    public boolean getClickToExpand() {
        return clickToExpand;
    }
    public boolean getCustomControls() {
        return customControls;
    }
    public boolean getMuteOnStart() {
        return muteOnStart;
    }

    private   final boolean muteOnStart;
    private   final boolean customControls;
    private   final boolean clickToExpand;

    /**
     * The argument must not be null, or the first field read throws NullPointerException.
     */
    public AdRequestFlags(final zzfx mediationAdRequest)
    {
        this.muteOnStart  = mediationAdRequest.OooOOO;
        this.customControls  = mediationAdRequest.OooOOOO;
        this.clickToExpand = mediationAdRequest.OooOOOo;
    }
}
