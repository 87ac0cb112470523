// Stand-in for the Play services ads interface zzbft, passed through by the ad code; no members are called.
package com.google.android.gms.internal.ads;

public interface zzbft {
}
