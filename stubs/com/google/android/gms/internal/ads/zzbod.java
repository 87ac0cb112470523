// Stand-in for Play services' mediation adapter creator interface (zzbod).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbod extends IInterface {
}
