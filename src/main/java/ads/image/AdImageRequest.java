/*
 * Downloads ad creatives over HTTP and reports how each download went, and loads images into an
 * ImageView from the disk cache, a local file or the network. The static request method builds one
 * instance per call and configures it with chained setters; start checks the url, and doRequest
 * passes the parameters to HttpRequest.downloadImage. The HTTP callbacks fill the instance's
 * result, size, error and CDN fields and hand the bytes or file to the listener; reportResult then
 * sends these fields with the elapsed time to AdEventReporter. loadImage and loadFile check for a
 * file on a worker thread and continue on the main thread.
 */
package ads.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ad.image.loader.ImageLoadCallback;
import report.AdEventReporter;
import ads.util.MainThreadPoster;

import com.cloud.hisavana.net.HttpRequest;
import com.cloud.hisavana.net.RequestParams;
import com.cloud.hisavana.net.impl.HttpCallbackImpl;
import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.transsion.core.pool.ThreadPoolManager;

import java.math.BigDecimal;

import okhttp3.Headers;

/**
 * Download request for ad images and files
 *
 */
public class AdImageRequest extends BaseRequest<ImageLoadCallback> {
    /**
     * Static, so it is shared by every request. It is set to true when a success arrives for
     * sourceType 3, and nothing here sets it back to false.
     */
    public static boolean fromCache = false;
    private AdsDTO adsDto;
    /**
     * Byte length of a successful response, converted to KB when reported; it stays 0 on failure
     * or when no bytes are returned.
     */
    long responseSize = 0;
    /**
     * Taken from a response header whose name contains x-response-cdn; stays empty if there is no
     * such header.
     */
    String cdnHost = "";
    /**
     * Set just before the download call; reportResult subtracts it from the current time to get
     * the download duration.
     */
    long requestStartTime = 0;
    /**
     * The failure code from onFailed, or 101 when starting the download throws; it stays 0 on
     * success.
     */
    int errorCode = 0;
    int requestType = 1;
    /**
     * Reported outcome: 2 for failure status 256 or success status 250, and 1 for any other
     * status.
     */
    private int resultState = 1;

    /**
     * Sent with the event report; the value 3 suppresses reporting entirely and sets fromCache on
     * success.
     */
    private int sourceType;
    private boolean cacheable = false;
    private boolean offlineAd = false;
    private String url = "";
    private int slotId = 1;
    /**
     * Limit given to RequestParams.setMaxRetries: 1 through requestImage and 3 through
     * requestFile.
     */
    private int retryCount = 1;
    /**
     * requestFile sets this to true and requestImage to false; it is passed on through
     * RequestParams.setDownload.
     */
    private boolean skipCache = false;

    public interface Listener {
        void onComplete();
    }

    /**
     * Instances come only from the static request method, which builds and starts a new one on
     * each call.
     */
    private AdImageRequest() {
    }

    /**
     * 加载图片
     *
     * @param retry    max retry times
     * @param listener custom listener
     */
    public static void request(@NonNull String url, int slotId, AdsDTO adsDto, int adSource, boolean cacheable, int retry, boolean skipCache, ImageLoadCallback listener) {

        // Each setter returns this, so a single chain configures the instance before start; if the
        // url is empty, start returns without a request, a listener call or a report.
        new AdImageRequest().setSlotId(slotId).setListener(listener).setUrl(url).setAdData(adsDto, adSource).setRetryCount(retry).setCacheable(cacheable).
                setSkipCache(skipCache).start();
    }

    /**
     * 加载图片
     */
    public static void requestImage(@NonNull String url, AdsDTO adsDTO, int adSource, boolean cacheable, ImageLoadCallback listener) {
        // Image requests use slot 3, a single retry and skipCache false.
        AdImageRequest.request(url, 3, adsDTO, adSource, cacheable, 1, false, listener);

    }

    /**
     * Requests a file for the ad with up to 3 retries
     */
    public static void requestFile(@NonNull String url, AdsDTO adsDTO, boolean cacheable, ImageLoadCallback listener) {
        // File requests use source type 10, three retries and skipCache true, with the same slot 3
        // as requestImage.
        AdImageRequest.request(url, 3, adsDTO, 10, cacheable, 3, true, listener);
    }

    /**
     * creativeLoadType is 2 from the success callbacks and 3 from failures, and the offline flag
     * is sent as 1 or 0.
     */
    private void reportResult(int creativeLoadType) {
        if (sourceType == 3) return;
        long downloadTime = System.currentTimeMillis() - requestStartTime;
        AdEventReporter.reportDownload(adsDto, resultState, requestType, creativeLoadType, errorCode, sourceType, cdnHost, downloadTime, bytesToKb(responseSize), offlineAd ? 1 : 0);
    }

    private int bytesToKb(long bytes) {
        int kb = 0;
        try {
            BigDecimal data1 = new BigDecimal(bytes);
            BigDecimal data2 = BigDecimal.valueOf(1024);
            // Divides by 1024 with no decimal places, rounding half up: 1536 bytes is 1.5 and is
            // reported as 2, while 511 bytes is reported as 0. If an exception occurs, it is
            // logged and 0 is returned.
            kb = data1.divide(data2, 0, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().debug("ssp", Log.getStackTraceString(e));
        }
        return kb;
    }

    /**
     * 加载图片: from the disk cache if present, otherwise from the network
     *
     * @param iv       imageview
     */
    public static void loadImage(@NonNull String url, AdsDTO adsDTO, int adSource, ImageLoadCallback listener, ImageView iv) {
        // An empty url or a missing view fails at once with error 3007 on the caller's thread, and
        // no task is queued.
        if (TextUtils.isEmpty(url) || iv == null) {
            if (listener != null) {
                listener.onError(new TaErrorCode(3007, "url == null."));
            }
            return;
        }
        // The cache-file check runs on a pool thread, and CacheCheckCallback continues on the main
        // thread.
        ThreadPoolManager.getInstance().execute(new CacheCheckTask(adsDTO, url, iv, listener, adSource));
    }

    /**
     * Loads a local or cached file into the view
     */
    public static void loadFile(@NonNull String filePath, AdsDTO adsDTO, ImageLoadCallback listener, ImageView iv) {
        if (TextUtils.isEmpty(filePath) || iv == null) {
            if (listener != null) {
                listener.onError(new TaErrorCode(3007, "filePath == null or imageView == null."));
            }
            return;
        }
        // FileCheckTask resolves the path and checks it off the main thread, and FileCheckCallback
        // renders the result.
        ThreadPoolManager.getInstance().execute(new FileCheckTask(adsDTO, filePath, iv, listener));
    }

    /**
     * Decodes the file on a worker thread and sets it on the view on the main thread
     */
    static void loadBitmap(final String path, final ImageLoadCallback listener, final ImageView iv) {
        // Without a view, nothing happens and the listener is not called.
        if (iv == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Decoding runs on the pool thread, and only the view update and listener
                    // calls are posted to the main thread. decodeFile returns null for a file it
                    // cannot decode, and that is reported as ERROR_BITMAP_TAKE_FAILED.
                    final Bitmap bitmap = BitmapFactory.decodeFile(path);
                    MainThreadPoster.post(new MainThreadPoster.PostTask() {
                        @Override
                        public void onRun() {
                            if (bitmap == null) {
                                if (listener != null) {
                                    listener.onError(TaErrorCode.ERROR_BITMAP_TAKE_FAILED);
                                }
                            } else {
                                iv.setImageBitmap(bitmap);
                                if (listener != null) {
                                    // Success is reported as 200 with no AdImage, because the
                                    // bitmap is set on the view directly.
                                    listener.onImageResult(200, null);
                                }
                            }
                        }
                    });
                } catch (Throwable throwable) {
                    // Logged, and the listener is told of the error on the main thread.
                    AdsSdkSingleton.getInstance2().error(Log.getStackTraceString(throwable));
                    if (listener != null) {
                        MainThreadPoster.post(new MainThreadPoster.PostTask() {
                            @Override
                            public void onRun() {
                                listener.onError(TaErrorCode.ERROR_BITMAP_TAKE_FAILED);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Downloads the image and attaches it to the view
     */
    static void loadImageView(@NonNull String url, @NonNull final ImageView iv, AdsDTO adsDTO, int adSource, final ImageLoadCallback listener) {
        // Downloads with slot 1, no caching and one retry; the wrapper callback attaches the
        // AdImage to iv before it forwards the result.
        AdImageRequest.request(url, 1, adsDTO, adSource, false, 1, false, new ImageLoadCallback() {

            @Override
            public void onError(TaErrorCode errorCode) {
                AdsSdkSingleton.getInstance2().info("DownLoadRequest", "loadImageView " + errorCode);
                if (listener != null) {
                    listener.onError(errorCode);
                }
            }

            @Override
            public void onImageResult(int taErrorCode, AdImage adImage) {
                // A result without an AdImage becomes error 3007, so this wrapper forwards
                // onImageResult only together with an image.
                if (adImage == null) {
                    if (listener != null) {
                        listener.onError(new TaErrorCode(3007, "mediaBean == null."));
                    }
                    return;
                }
                adImage.attachView(iv);
                if (listener != null) {
                    listener.onImageResult(taErrorCode, adImage);
                }
            }
        });
    }

    @Override
    protected void doRequest() {
        try {

            // Caching follows cacheable, and retrying is always on, with retryCount as its limit.
            RequestParams requestParams = new RequestParams();
            requestParams.setCacheEnabled(cacheable);
            requestParams.setRetryEnabled(true);
            requestParams.setMaxRetries(retryCount);
            requestParams.setDownload(skipCache);
            // Taken before the call, so the reported duration runs from here to the callback that
            // reports.
            requestStartTime = System.currentTimeMillis();
            HttpRequest.downloadImage(url, requestParams, new HttpCallbackImpl() {
                @Override
                public void onFailed(int e, byte[] responseBody, Throwable error) {
                    AdsSdkSingleton.getInstance2().debug("ssp", "DownLoadRequest --> onFailure statusCode " + e + " e" + error + " url " + url);
                    // Only status 256 gives outcome 2. The listener gets the raw code, body and
                    // error before the report is sent.
                    resultState = e == 256 ? 2 : 1;
                    if (listener != null) {
                        listener.reportErrorBytes(e, responseBody, error);
                    }
                    errorCode = e;
                    reportResult(3);
                }

                @Override
                public void onHeadersReceived(Headers headers) {
                    super.onHeadersReceived(headers);
                    // Scans every header; the last non-empty value whose name contains
                    // x-response-cdn wins.
                    if (headers != null && headers.size() > 0) {
                        for (int i = 0; i < headers.size(); i++) {
                            if (headers.name(i) != null && headers.name(i).contains("x-response-cdn")) {
                                String cdn = headers.value(i);
                                if (cdn != null && !cdn.isEmpty()) {
                                    cdnHost = cdn;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onSuccess2(int statusCode, byte[] responseBody) {
                    AdsSdkSingleton.getInstance2().debug("DownLoadRequest", "DownLoadRequest --> onSuccess statusCode " + statusCode + " url " + url);
                    // The listener gets the bytes with no file path. responseSize is recorded
                    // after the listener call but before reportResult reads it.
                    resultState = statusCode == 250 ? 2 : 1;
                    if (listener != null && listener instanceof ImageLoadCallback) {
                        ((ImageLoadCallback) listener).loadImage(slotId, statusCode, responseBody, null);
                    }
                    if (responseBody != null) {
                        responseSize = responseBody.length;
                    }
                    // For sourceType 3, a success sets the shared fromCache flag, while
                    // reportResult sends nothing.
                    if (sourceType == 3) {
                        fromCache = true;
                    }
                    reportResult(2);
                }

                /**
                 * Download file request
                 */
                @Override
                public void onTextSuccess(int statusCode, byte[] binaryData, String file) {
                    // Handled like onSuccess2, except that the listener also gets the saved file
                    // path; a null binaryData leaves responseSize at 0.
                    AdsSdkSingleton.getInstance2().debug("ssp", "DownLoadRequest --> onSuccess statusCode " + statusCode + " filePath " + file + " url" + url);
                    resultState = statusCode == 250 ? 2 : 1;
                    if (listener != null && listener instanceof ImageLoadCallback) {
                        ((ImageLoadCallback) listener).loadImage(slotId, statusCode, binaryData, file);
                    }
                    if (binaryData != null) {
                        responseSize = binaryData.length;
                    }
                    if (sourceType == 3) {
                        fromCache = true;
                    }
                    reportResult(2);
                }

            });

        } catch (Throwable throwable) {
            // A throw while building or starting the download is reported as outcome 1 with error
            // 101, and the listener gets ERROR_UNKNOWN through dispatchError.
            AdsSdkSingleton.getInstance2().error(Log.getStackTraceString(throwable));
            resultState = 1;
            if (listener != null) {
                listener.dispatchError(TaErrorCode.ERROR_UNKNOWN);
            }
            errorCode = 101;
            reportResult(3);
        }
    }

    @Override
    public void start() {
        // This replaces the base start, so no network-state check is made; only an empty url stops
        // the request.
        if (TextUtils.isEmpty(url)) {

            AdsSdkSingleton.getInstance2().info("ssp", "url is empty");
            return;
        }
        doRequest();
    }

    public AdImageRequest setSkipCache(boolean skipCache) {
        this.skipCache = skipCache;
        return this;
    }

    public AdImageRequest setListener(ImageLoadCallback adRequestListener) {
        this.listener = adRequestListener;
        return this;
    }

    public AdImageRequest setAdData(AdsDTO adsDto, int sourceType) {
        this.adsDto = adsDto;
        // offlineAd changes only for a non-null dto, otherwise it stays false; sourceType is
        // stored either way.
        if (adsDto != null) {
            this.offlineAd = adsDto.isOfflineAd();
        }
        this.sourceType = sourceType;
        return this;
    }

    public AdImageRequest setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdImageRequest setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    public AdImageRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public AdImageRequest setSlotId(int slotId) {
        this.slotId = slotId;
        return this;
    }
}
