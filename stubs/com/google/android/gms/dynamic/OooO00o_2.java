// Stand-in for Play services' IObjectWrapper (shrunk dynamic.OooO00o_2): an object handed across a
// binder interface.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface OooO00o_2 extends IInterface {
}
