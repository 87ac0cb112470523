package com.cloud.hisavana.net;

import com.cloud.hisavana.net.disklrucache.ImageCacheURL;
import com.cloud.hisavana.net.disklrucache.impl.IDiskCache;
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.net.impl.IHttpCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import ads.util.AppLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the SDK's requests over one OkHttp client and hands the results to an IHttpCallback.
 * Downloads go through the disk cache: a cached file is served without a request (status 250),
 * and a cacheable or file download is written into it.
 */
public class CommonOkHttpClient {

    /** Logs every request and its status when set. */
    public static boolean requestEnabled;

    /** Status handed on for a download served from the disk cache. */
    static final int STATUS_FROM_CACHE = 250;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private static void enqueue(Request request, IHttpCallback callback) {
        if (requestEnabled) {
            AppLogger.getInstance().debug("net", request.method() + " " + request.url());
        }
        if (callback != null) {
            callback.onStart();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(-1, null, e);
                    callback.onFinish();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    byte[] body = r.body() == null ? new byte[0] : r.body().bytes();
                    if (requestEnabled) {
                        AppLogger.getInstance().debug("net", r.code() + " " + request.url());
                    }
                    if (callback != null) {
                        callback.onSuccess(r.code(), body, r.headers());
                    }
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onFailure(-1, null, e);
                    }
                } finally {
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            }
        });
    }

    public static void enqueueGet(Request request, IHttpCallback callback) {
        enqueue(request, callback);
    }

    public static void enqueuePost(Request request, IHttpCallback callback) {
        enqueue(request, callback);
    }

    /**
     * Runs on the caller's thread. A file download (params.download) is written to the media
     * cache and reported with its path; an image is reported with its bytes, after being written
     * to the image cache when params.cacheEnabled. A failed attempt is retried up to
     * params.maxRetries times when retries are enabled.
     */
    public static void downloadFile(RequestParams params, Request request, IHttpCallback callback) {
        if (request == null) {
            return;
        }
        int type = params.getDownload() ? 4 : 1;
        // The cache is keyed by the material url itself, without the request's own parameter.
        ImageCacheURL cacheUrl = new ImageCacheURL(
                request.url().newBuilder().removeAllQueryParameters("isDownload").build().toString());
        IDiskCache diskCache = DiskLruCacheUtil.getDiskCache(type);
        try {
            File cached = diskCache.getFile(cacheUrl);
            if (cached != null && cached.exists() && cached.length() > 0) {
                byte[] data = Files.readAllBytes(cached.toPath());
                deliver(params, callback, STATUS_FROM_CACHE, data, cached.getAbsolutePath());
                return;
            }
        } catch (IOException e) {
            AppLogger.errorStatic("downloadFile cache --> " + e);
        }
        int attempts = params.getRetryEnabled() ? Math.max(1, params.getMaxRetries()) : 1;
        Throwable error = null;
        int code = -1;
        for (int i = 0; i < attempts; i++) {
            try (Response response = client.newCall(request).execute()) {
                code = response.code();
                if (!response.isSuccessful()) {
                    error = new IOException("http " + code);
                    continue;
                }
                if (params.getDownload() || params.getCacheEnabled()) {
                    String path = diskCache.writeResponse(cacheUrl, response);
                    if (path != null) {
                        deliver(params, callback, code, Files.readAllBytes(new File(path).toPath()), path);
                        return;
                    }
                    error = new IOException("cache write failed");
                    continue;
                }
                byte[] data = response.body() == null ? new byte[0] : response.body().bytes();
                deliver(params, callback, code, data, null);
                return;
            } catch (IOException e) {
                error = e;
            }
        }
        if (callback != null) {
            callback.onFailure(code, null, error);
        }
    }

    private static void deliver(RequestParams params, IHttpCallback callback, int code, byte[] data, String path) {
        if (callback == null) {
            return;
        }
        if (params.getDownload() && path != null) {
            callback.onSuccess(code, data, path);
        } else {
            callback.onSuccess(code, data);
        }
    }
}
