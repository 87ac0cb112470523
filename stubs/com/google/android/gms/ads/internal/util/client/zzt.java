// Stand-in for Play services' ping result (util.client.zzt).
package com.google.android.gms.ads.internal.util.client;

public enum zzt {
    SUCCESS
}
