/*
 * Mutable per-request settings: params, headers, body, and cache, download and retry options.
 */
package com.cloud.hisavana.net

import java.util.concurrent.ConcurrentHashMap

class RequestParams {
    var cacheEnabled = false
    var body: Any = ""
    var download = false
    val params = ConcurrentHashMap<String, String>()
    val headers = ConcurrentHashMap<String, String>()
    var retryEnabled = true
    var maxRetries = 1

    fun addParam(key: String?, value: String?) {
        // ConcurrentHashMap rejects nulls, so pairs with a null key or value are dropped.
        if (key != null && value != null) {
            params[key] = value
        }
    }
}
