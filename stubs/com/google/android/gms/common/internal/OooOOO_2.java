// Stand-in for Google Play services' account accessor interface (IAccountAccessor) under its shrunk
// name.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface OooOOO_2 extends IInterface {
}
