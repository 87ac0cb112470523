// Stand-in for Play services' own service connection type (play-services-basement) under the shrunk name the
// code checks for: ConnectionTracker leaves connections of this type out of its tracking.
package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

public abstract class oo0o0O0_2 implements ServiceConnection {
}
