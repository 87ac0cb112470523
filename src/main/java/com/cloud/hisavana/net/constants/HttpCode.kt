/*
 * Cannot be instantiated, because its init block throws on any construction.
 */
package com.cloud.hisavana.net.constants

/**
 * 网络响应码
 */
class HttpCode private constructor() {
    companion object {}

    init {
        throw IllegalStateException("Utility class")
    }
}
