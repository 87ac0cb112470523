/*
 * Produces request signatures. buildSignature takes the current time, shifts it by a stored server
 * offset, signs the request and returns "time|2|signature". The sign string puts one field per
 * line: the upper-cased method, two header values, the body byte length, the timestamp, the body
 * MD5, and the path with a sorted, decoded query. A RequestSigner then applies HmacMD5 to that
 * string. checkTimeOffset reads a gateway error response and, for code GW.4410, stores server time
 * minus local time as time_offset, which the next buildSignature adds back.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;
import android.util.Log;

import app.prefs.AdxPreferences;
import app.util4.HashUtil;
import com.cloud.hisavana.sdk.sign.GatewayResponse;
import com.cloud.hisavana.sdk.sign.SignAlgorithm;
import com.cloud.hisavana.sdk.sign.TimeBean;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestSigner2 {
    private final RequestSigner signer;
    /**
     * Static switch set by setDebug; getSecretKey uses it to pick one of two fixed keys.
     */
    public static boolean debug;
    public static String getSecretKey() {
        return debug? "DEBUG_SECRET_KEY_PLACEHOLDER":"RELEASE_SECRET_KEY_PLACEHOLDER";
    }

    public RequestSigner2(RequestSigner signer) {
        this.signer = signer;
    }

    /**
     * Returns the URI path, plus "?" and the normalized query when that query is non-empty.
     * Example: /a?z=1&b=2 gives /a?b=2&z=1. A URL that fails to parse yields an empty string
     * rather than a partial path.
     */
    private String buildPathAndQuery(String urlStr) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            URI url = new URI(urlStr);
            stringBuilder.append(url.getPath());
            if (!TextUtils.isEmpty(url.getQuery())) {
                String formatQuery = normalizeQuery(url.getQuery());
                if (!TextUtils.isEmpty(formatQuery)) {
                    AdsSdkSingleton.getInstance2().debug("ssp", "formatedUrl" + formatQuery);
                    stringBuilder.append("?");
                    stringBuilder.append(formatQuery);
                }
            }
        } catch (URISyntaxException e) {
            AdsSdkSingleton.getInstance2().errorMasked(Log.getStackTraceString(e));
            return "";
        }

        return stringBuilder.toString();
    }

    public static void setDebug(boolean debug) {
        RequestSigner2.debug = debug;
    }

    /**
     * Reads the offset saved by checkTimeOffset so the timestamp follows server time. Example: an
     * offset of 1000 and a local time of 4200 sign with 5200 and return 5200|2|<signature>. A new
     * signer and RequestSigner2 are built on each call.
     */
    public static String buildSignature(String method, String httpContentAccept,
                                        String httpContentType, String url, String content) {
        long currentTime = System.currentTimeMillis();
        long time_offset = AdxPreferences.getInstance().getLong("time_offset");
        long nowTime = System.currentTimeMillis() + time_offset;
        String secretKey = getSecretKey();
        RequestSigner signer = new AdLoadCallbackBase(secretKey);
        RequestSigner2 requestSigner2 = new RequestSigner2(signer);
        String signature = requestSigner2.sign(method, httpContentAccept, httpContentType, url, content, nowTime);
        return nowTime + "|2|" + signature;
    }

    /**
     * Splits on & and URL-decodes each name and value as UTF-8 into a HashMap, so a repeated name
     * keeps its last value. A pair without = makes substring throw; the exception is logged and
     * that pair is skipped.
     */
    private String normalizeQuery(String query) {
        Map<String, String> params = new HashMap<>();
        String[] results = query.split("&");
        for (String item : results) {
            if (item != null) {
                int index = item.indexOf("=");
                try {
                    params.put(URLDecoder.decode(item.substring(0, index), "UTF-8"),
                            URLDecoder.decode(item.substring(index + 1), "UTF-8"));
                } catch (Exception e) {
                    AdsSdkSingleton.getInstance2().errorMasked(Log.getStackTraceString(e));
                }
            }
        }
        return buildQueryString(params);
    }


    /**
     * Sorts entries by key with String.compareTo, which is case-sensitive, so Z sorts before a. It
     * skips an entry with an empty name, joins name=value with & and removes the trailing &.
     * Values are written decoded, so b=%20x becomes "b= x". Any exception returns null.
     */
    private String buildQueryString(Map<String, String> params) {
        String queryString = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            List<Map.Entry<String, String>> list = new ArrayList<>(params.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    //升序排序
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            for (Map.Entry<String, String> mapping : list) {
                if (!"".equals(mapping.getKey())) {
                    stringBuilder.append(mapping.getKey()).append("=")
                            .append(mapping.getValue()).append("&");
                }
            }
            int strlen = stringBuilder.length();
            if (strlen > 0) {
                stringBuilder.deleteCharAt(strlen - 1);
            }
            queryString = stringBuilder.toString();
        } catch (Exception e) {
            return null;
        }
        return queryString;
    }

    /**
     * Only a 500 code or a non-empty body is parsed. Returns true only when the error code is
     * GW.4410 and the time parsed from the error message is positive. The stored offset is server
     * time minus local time, e.g. 5000 - 4000 = 1000. Any exception while parsing is logged and
     * gives false.
     */
    public static boolean checkTimeOffset(int responseCode, String result) {
        if (responseCode == 500 || !TextUtils.isEmpty(result)) {
            try {
                AdsSdkSingleton.getInstance2().debug("ssp", "response" + result);
                GatewayResponse response = GsonUtil.fromJson(result, GatewayResponse.class);
                if ("GW.4410".equals(response.error_code)) {
                    AdsSdkSingleton.getInstance2().debug("ssp", "verify sign failed, retrying update time");
                    String content = ErrorMessageParser.parse(response.error_msg);
                    TimeBean timeBean = GsonUtil.fromJson(content, TimeBean.class);
                    if (timeBean.time > 0) {
                        AdxPreferences.getInstance().putLong("time_offset",
                                timeBean.time - System.currentTimeMillis());
                        return true;
                    }
                }
            } catch (Exception e) {
                AdsSdkSingleton.getInstance2().errorMasked(Log.getStackTraceString(e));
            }
        }
        return false;
    }

    /**
     * Builds the sign string and signs it with HmacMD5; with no signer the result is an empty
     * string.
     */
    public String sign(String httpMethod, String contentType, String accept, String url, String content, long timestamp) {
        String signContent = buildSignString(httpMethod, contentType, accept, url, content, timestamp);
        return signer != null ? this.signer.sign(SignAlgorithm.HmacMD5, signContent) : "";
    }

    /**
     * Seven newline-separated fields in a fixed order; an empty or null input leaves its field
     * blank but keeps the newline. contentLength counts the UTF-8 bytes of the whole body, while
     * the MD5 covers only its first 102400 characters. So a 200000-character body reports its full
     * length but hashes only its first 102400 characters.
     */
    private String buildSignString(String httpMethod, String httpContentAccept, String httpContentType,
                                   String url, String content, long timestamp) {
        StringBuilder stringBuilder = new StringBuilder();
        long contentLength = 0;
        String contentMD5 = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                contentLength = content.getBytes(StandardCharsets.UTF_8).length;
                long md5start = System.currentTimeMillis();
                if (content.length() > 1024 * 100) {
                    content = content.substring(0, 1024 * 100);
                }
                contentMD5 = HashUtil.digest(content, "MD5");
            } catch (Exception e) {
                AdsSdkSingleton.getInstance2().debug("ssp", "generateContent exception" + e);
            }
        } else {
            AdsSdkSingleton.getInstance2().debug("ssp", "request body is null");
        }
        stringBuilder.append(TextUtils.isEmpty(httpMethod) ? "" : httpMethod.toUpperCase()).append("\n")
                .append(httpContentAccept == null ? "" : httpContentAccept).append("\n")
                .append(httpContentType == null ? "" : httpContentType).append("\n")
                .append(contentLength == 0 ? "" : contentLength).append("\n")
                .append(timestamp).append("\n")
                .append(TextUtils.isEmpty(contentMD5) ? "" : contentMD5).append("\n")
                .append(buildPathAndQuery(url));
        return stringBuilder.toString();

    }

}
