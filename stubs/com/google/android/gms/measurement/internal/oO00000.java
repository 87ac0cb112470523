// Stand-in for Play services measurement's network component (play-services-measurement): reads a
// response body (the request itself runs in oO0000o0).
package com.google.android.gms.measurement.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

final class oO00000 extends w1 {
    oO00000(b2 store) {
        super(store);
    }

    @Override
    protected final boolean OooOOoo() {
        return false;
    }

    static byte[] OooOo00(oO00000 network, HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
