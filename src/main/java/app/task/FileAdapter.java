package app.task;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config4.GslbSdk;
import app.crypto2.AesCipher;
import app.deviceinfo.AthenaLog;
import app.push.AthenaSettings;
import app.push.CommonUtils;
import app.push.Payload;
import app.time.TimeSyncManager;

/**
 * HTTP of the analytics SDK: the global config fetch and the upload of an event file. Urls go
 * through the domain mapping; the system property "analytics.host" (e.g. http://127.0.0.1:8080)
 * stands in for the scheme and host of the SDK's own hosts (*.analytics-host.example). The time
 * of an answer sets the base time when it needs a sync.
 */
public class FileAdapter {
    static final String HOST_PROPERTY = "analytics.host";

    /**
     * Index 0 with the config JSON, 1 when the server has nothing newer than version, 2 on an
     * error answer, -1 without an answer.
     */
    static IndexedValue<String> fetchConfig(String url, String params, long version) {
        String full = url + "?version=" + version + (TextUtils.isEmpty(params) ? "" : "&" + params);
        HttpResult result = request(full, null, null);
        if (result.code == 0) {
            return new IndexedValue<>(0, result.body);
        }
        if (result.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return new IndexedValue<>(1, null);
        }
        return new IndexedValue<>(result.code == -1 ? -1 : 2, null);
    }

    /**
     * Posts the file's lines gzipped, with the file key sealed under the SDK key so that the
     * server can open the lines. Goes to the url the config names for the upload, else the
     * default upload url.
     */
    static HttpResult upload(long appId, byte[] data, int lines, Payload payload) {
        String url = payload != null && !TextUtils.isEmpty(payload.name) ? payload.name : AthenaSettings.getUploadUrl();
        byte[] sealedKey = new AesCipher(AthenaSettings.encryptKey).encrypt(AthenaSettings.activeKey);
        String[][] headers = {
                {"Content-Encoding", "gzip"},
                {"x-appid", String.valueOf(appId)},
                {"x-lines", String.valueOf(lines)},
                {"x-key", Base64.encodeToString(sealedKey, Base64.NO_WRAP)},
        };
        return request(url, CommonUtils.gzip(data), headers);
    }

    static String resolve(String url) {
        String mapped = GslbSdk.getMappedUrl(url, true);
        String host = System.getProperty(HOST_PROPERTY);
        int start = mapped.indexOf("://");
        int end = mapped.indexOf('/', start + 3);
        String origin = end < 0 ? mapped : mapped.substring(0, end);
        if (!TextUtils.isEmpty(host) && start > 0 && origin.endsWith(".analytics-host.example")) {
            return host + mapped.substring(origin.length());
        }
        return mapped;
    }

    private static HttpResult request(String url, byte[] body, String[][] headers) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (headers != null) {
                for (String[] h : headers) {
                    conn.setRequestProperty(h[0], h[1]);
                }
            }
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = conn.getResponseCode();
            long serverTime = conn.getDate();
            if (serverTime > 0 && TimeSyncManager.getInstance().needsResync()) {
                TimeSyncManager.getInstance().updateBaseTime(serverTime);
            }
            if (status != HttpURLConnection.HTTP_OK) {
                return new HttpResult(status, null);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return new HttpResult(0, buf.toString(StandardCharsets.UTF_8.name()));
            }
        } catch (Exception e) {
            AthenaLog.logError("request " + url + " " + e);
            return new HttpResult(-1, null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
