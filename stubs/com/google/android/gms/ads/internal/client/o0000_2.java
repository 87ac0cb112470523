// Stand-in for Play services' ad listener stub base (IAdListener.Stub, shrunk o0000_2): clicked,
// closed, failed (code / error), impression, left application, loaded, opened, swipe-clicked.
package com.google.android.gms.ads.internal.client;

public abstract class o0000_2 implements o0000O00_2 {
}
