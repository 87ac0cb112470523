// Stand-in for Play services measurement's stored remote config of an app (play-services-measurement):
// the serialized config, its last-modified time and its e-tag.
package com.google.android.gms.measurement.internal;

final class o000oOoO_2 {
    final byte[] OooO00o;
    final String OooO0O0;
    final String OooO0OO;

    o000oOoO_2(byte[] config, String lastModified, String etag) {
        OooO00o = config;
        OooO0O0 = lastModified;
        OooO0OO = etag;
    }
}
