// Stand-in for Play services' URL connection factory (play-services-measurement-base): opens the URL;
// the tag names the caller for traffic statistics and is not used on this host.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class zzcd {
    private static final zzcd zzb = new zzcd();

    public static zzcd zza() {
        return zzb;
    }

    public URLConnection zza(URL url, String tag) throws IOException {
        return url.openConnection();
    }
}
