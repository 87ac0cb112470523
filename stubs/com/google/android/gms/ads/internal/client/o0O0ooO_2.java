// Stand-in for Play services' offline ads utilities (shrunk o0O0ooO_2); the app never calls into it.
package com.google.android.gms.ads.internal.client;

public final class o0O0ooO_2 {
}
