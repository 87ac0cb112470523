/*
 * Runs one HTTP request off the main thread: opens a connection to the stored URL, adds the given
 * headers, optionally posts the payload after passing it through OooOO0().Ooooo00 with a gzip
 * Content-Encoding, then reads the response code, headers and body. On success, IOException or any
 * other throwable it builds one oO0000O with the appId, listener, response code, headers and
 * either the exception or the body, and passes it to zzl().OooOoO0.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.o0OoOo0_2;
import com.google.android.gms.internal.measurement.zzcd;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

@WorkerThread
final class oO0000o0 implements Runnable {
    private final oO00000 OooOOoo;
    private final URL OooOOO;
    private final byte[] OooOOOO;
    private final oO0000Oo OooOOOo;
    private final String OooOOo0;
    private final Map<String, String> OooOOo;

    public oO0000o0(oO00000 service, String appId, URL url, byte[] payload, Map headers, oO0000Oo listener) {
        this.OooOOoo = service;
        o0OoOo0_2.OooO0oO(appId);
        o0OoOo0_2.OooOOO0(url);
        o0OoOo0_2.OooOOO0(listener);
        this.OooOOO = url;
        this.OooOOOO = payload;
        this.OooOOOo = listener;
        this.OooOOo0 = appId;
        this.OooOOo = headers;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        OutputStream stream = null;
        int responseCode = 0;
        Map<String, List<String>> headerFields = null;
        byte[] responseBody;

        OooOOoo.OooO0oO();
        try {
            URLConnection conn = zzcd.zza().zza(OooOOO, "client-measurement");

            if (!(conn instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }

            connection = (HttpURLConnection) conn;
            connection.setDefaultUseCaches(false);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx status reaches the result as its own response
            // code.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);

            // A null headers map just means no extra request properties are added.
            if (OooOOo != null) {
                for (Map.Entry<String, String> entry : OooOOo.entrySet()) {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            if (OooOOOO != null) {
                byte[] compressed = OooOOoo.OooOO0().Ooooo00(OooOOOO);
                OooOOoo.zzj().Oooo000().OooO0O0("Uploading data. size", compressed.length);

                connection.setDoOutput(true);
                connection.addRequestProperty("Content-Encoding", "gzip");
                // Fixing the length to the compressed size lets the body stream without buffering,
                // and the connection then expects exactly that many bytes.
                connection.setFixedLengthStreamingMode(compressed.length);
                connection.connect();

                stream = connection.getOutputStream();
                stream.write(compressed);
                stream.close();
                // Closed successfully, so there is nothing left to close on a later failure
                stream = null;
            }

            // With no payload the connection was never opened explicitly, and getResponseCode
            // opens it here.
            responseCode = connection.getResponseCode();
            headerFields = connection.getHeaderFields();
            responseBody = oO00000.OooOo00(OooOOoo, connection);
        } catch (IOException e) {
            // stream is non-null only when the write or its close threw, because a successful
            // close sets it to null.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    OooOOoo.zzj().OooOoo0()
                            .OooO0OO("Error closing HTTP compressed POST connection output stream. appId",
                                    o0oo0000.OooOOo0(OooOOo0), closeError);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            // responseCode stays 0 and headerFields null when the failure happened before the
            // response was read.
            OooOOoo.zzl().OooOoO0(new oO0000O(OooOOo0, OooOOOo, responseCode, e, null, headerFields));
            return;
        } catch (Throwable t) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    OooOOoo.zzj().OooOoo0()
                            .OooO0OO("Error closing HTTP compressed POST connection output stream. appId",
                                    o0oo0000.OooOOo0(OooOOo0), closeError);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            // Other throwables still produce a result, carrying neither exception nor body, before
            // being rethrown.
            OooOOoo.zzl().OooOoO0(new oO0000O(OooOOo0, OooOOOo, responseCode, null, null, headerFields));
            throw t;
        }
        // The success path disconnects only after the body has been read.
        connection.disconnect();
        OooOOoo.zzl().OooOoO0(new oO0000O(OooOOo0, OooOOOo, responseCode, null, responseBody, headerFields));
    }
}
