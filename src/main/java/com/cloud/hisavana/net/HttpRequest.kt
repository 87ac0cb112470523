/*
 * Singleton entry point that turns a URL, params and callback into an OkHttp request and hands it
 * to CommonOkHttpClient. Each public request method first writes an isDownload flag into the
 * params, creating empty params when none are given, then builds the request through
 * CommonRequest. GET and POST requests are enqueued directly, while image downloads are posted to
 * CommonWorkThread. Exceptions while building or dispatching are caught and logged rather than
 * thrown.
 */
package com.cloud.hisavana.net

import ads.util.AppLogger
import com.cloud.hisavana.net.disklrucache.listener.LruCleanCallBack
import com.cloud.hisavana.net.impl.IHttpCallback
import com.cloud.hisavana.net.utils.CommonWorkThread
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Request

object HttpRequest {

    /**
     * Null callbacks are ignored, and duplicates are not checked, so the same callback added twice
     * is stored twice.
     */
    fun addLruCleanCallBack(back: LruCleanCallBack?) {
        if (back == null){
            return
        }
        lruCleanCallBacks.add(back)
    }

    /**
     * A copy-on-write list lets other code iterate it while callbacks are being added.
     */
    val lruCleanCallBacks = CopyOnWriteArrayList<LruCleanCallBack>()

    var requestCount = 0
        private set

    var downloadCount = 0

    fun getRequest(url: String?, params: RequestParams?, callback: IHttpCallback?) {
        try {
            val tempParams = if (params == null) RequestParams() else params
            // The caller's params object is changed in place, and any earlier isDownload value is
            // replaced.
            tempParams.addParam("isDownload", "false")
            val request = CommonRequest.get2(url, tempParams, callback)
            // A null request is only logged; the callback is not invoked on this path.
            if (request != null) {
                CommonOkHttpClient.enqueueGet(request, callback)
            } else {
                AppLogger.errorStatic("getRequest:  create request is null")
            }
        } catch (e: Exception) {
            AppLogger.errorStatic("postRequest:  post request is error")
        }
    }

    @JvmStatic
    fun postRequest(url: String?, params: RequestParams?, callback: IHttpCallback?) {
        try {
            val tempParams = if (params == null) RequestParams() else params
            tempParams.addParam("isDownload", "false")
            val request = CommonRequest.post2(url, tempParams, callback)
            if (request != null) {
                CommonOkHttpClient.enqueuePost(request, callback)
            } else {
                AppLogger.errorStatic("postRequest:  create request is null")
            }
        } catch (e: Exception) {
            AppLogger.errorStatic("postRequest:  post request is error")
        }
    }

    @JvmStatic
    fun downloadImage(url: String?, params: RequestParams?, callback: IHttpCallback?) {
        try {
            val tempParams = if (params == null) RequestParams() else params
            // The same params object, now marked as a download, is later passed to downloadFile on
            // the worker thread.
            tempParams.addParam("isDownload", "true")
            val request = CommonRequest.get2(url, tempParams, callback)
            if (request != null) {
                // The download runs later on the worker thread, so anything thrown inside
                // sendDownloadRequest is outside this try block.
                CommonWorkThread.getInstance().post {
                    sendDownloadRequest(tempParams, request, callback)
                }
            } else {
                AppLogger.errorStatic("getRequest:  create request is null")
            }
        } catch (e: Exception) {
            AppLogger.errorStatic("downloadImage:  post request is error")
        }
    }

    @JvmStatic
    private fun sendDownloadRequest(tempParams: RequestParams, request: Request?, callback: IHttpCallback?) {
        CommonOkHttpClient.downloadFile(tempParams, request, callback)
    }
}
