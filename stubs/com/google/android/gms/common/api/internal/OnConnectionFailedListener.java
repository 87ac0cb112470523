// Stand-in for Google Play services' connection failure listener (play-services-base); Oooo000_2 is
// its shrunk form.
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener extends Oooo000_2 {
}
