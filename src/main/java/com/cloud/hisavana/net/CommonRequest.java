package com.cloud.hisavana.net;

import com.cloud.hisavana.net.impl.IHttpCallback;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CommonRequest {

    private CommonRequest() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * get
     */
    public static Request get2(String url, RequestParams requestParams, final IHttpCallback callback) {
        Request request = null;
        try {

            StringBuilder builder = new StringBuilder(url);
            // "?" is always added and the last character is cut below: with params that removes
            // the trailing "&", without params it removes "?".
            builder.append("?");
            if (requestParams != null && !requestParams.getParams().isEmpty()) {
                for (Map.Entry<String, String> item : requestParams.getParams().entrySet()) {
                    // Keys and values are appended URL-encoded as UTF-8.
                    builder.append(URLEncoder.encode(String.valueOf(item.getKey()), "UTF-8"));
                    builder.append("=");
                    builder.append(URLEncoder.encode(String.valueOf(item.getValue()), "UTF-8"));
                    builder.append("&");
                }
            }

            // Headers are set only when requestParams is not null.
            if (requestParams != null) {
                request = new Request.Builder().url(builder.substring(0, builder.length() - 1)).headers(toHeaders(requestParams.getHeaders())).get().build();
            } else {
                request = new Request.Builder().url(builder.substring(0, builder.length() - 1)).get().build();
            }
        } catch (Exception e) {
            // Any failure is reported with code 490, and null is returned.
            if (callback != null) {
                callback.onFailure(490, null, e);
            }
        }
        return request;
    }

    /**
     * post
     */
    public static Request post2(String url, RequestParams requestParams, final IHttpCallback callback) {
        Request request = null;
        try {
            // A null requestParams throws here, so the callback gets 490 and null is returned.
            request =
                new Request.Builder().url(url).headers(toHeaders(requestParams.getHeaders())).post(toJsonBody(requestParams.getBody())).build();
        } catch (Exception e) {
          if (callback != null) {
                callback.onFailure(490, null, e);
            }
        }
        return request;
    }

    private static Headers toHeaders(Map<String, String> params) {
        // Null and empty maps both produce empty headers.
        if (params == null) {
            params = new HashMap<>();
        }
        if (!params.isEmpty()) {
            return Headers.of(params);
        } else {
            return new Headers.Builder().build();
        }
    }

    private static RequestBody toJsonBody(Object o) {
        // The body object is sent as JSON produced by GsonUtil.
        return createBody(GsonUtil.toJson(o), MediaType.parse(ContentType.JSON.toString()));
    }

    private static RequestBody createBody(String body, MediaType mediaType) {
        return RequestBody.create(mediaType, body);
    }
}
