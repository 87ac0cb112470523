// Stand-in for the GSLB SDK's helpers (com.transsion.gslb, not served): logging, the host of a url,
// the cache file, and the domain map in the cache's text form (JSON, which holds no '&').
package com.transsion.gslb;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class GslbUtils {

    public static final Log2 logger = new Log2();

    public static class Log2 {
        public void e(String msg) {
            Log.e("Gslb", msg);
        }

        public void w(String msg) {
            Log.w("Gslb", msg);
        }
    }

    /** The host of a url, or the input itself when it has no scheme (a bare domain). */
    public static String getDomain(String url) {
        if (url == null) {
            return "";
        }
        if (!url.contains("://")) {
            return url.trim();
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    public static String getCacheSuffix(Context context) {
        return context.getPackageName();
    }

    public static String readFile(File file) {
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            logger.e("readFile " + e);
            return "";
        }
    }

    public static void writeFile(String path, String content) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            logger.e("writeFile " + e);
        }
    }

    public static Map<String, String> parseDomainMap(String text) throws Exception {
        Map<String, String> map = new ConcurrentHashMap<>();
        JSONObject json = new JSONObject(text);
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, json.getString(key));
        }
        return map;
    }

    public static String formatDomainMap(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
