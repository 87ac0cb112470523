// Stand-in for Play services' native ad loader stub base (IAdLoader.Stub, shrunk o0000O_2).
package com.google.android.gms.ads.internal.client;

public abstract class o0000O_2 implements o0000OO0_2 {
}
