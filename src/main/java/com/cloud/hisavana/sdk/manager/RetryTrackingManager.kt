/*
 * Replays stored tracking beans in the background, one at a time, until each succeeds or reaches
 * the retry limit. startRetryTracking loads every bean from the disk store, links them through
 * their next field and passes the head to track. track deletes exhausted beans and stops if the
 * network is down; otherwise it sends the bean with a callback that schedules the next bean after
 * a random delay. The shared isRetrying flag keeps only one chain running and is cleared when the
 * chain ends, the store is empty or the network is down.
 */
package com.cloud.hisavana.sdk.manager

import ads.util.BackgroundExecutor
import com.cloud.hisavana.sdk.AdTrackingHelper
import com.cloud.hisavana.sdk.AdsSdkSingleton
import com.cloud.hisavana.sdk.DiskTrackingStore
import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean
import java.security.SecureRandom

class RetryTrackingManager {

    private var isRetrying = false
    private val tag = "RetryTrackingManager"

    private val maxRetryTimes = 2

    companion object {
        private val instance = RetryTrackingManager()
        fun getInstance(): RetryTrackingManager {
            return instance
        }
    }

    private fun randomDelay(): Long {
        // Gives a delay from 1000 to 2999, because nextInt(2000) yields 0 to 1999.
        return (SecureRandom().nextInt(2000) + 1000L)
    }

    private fun track(bean: DiskTrackingBean?) {
        AdsSdkSingleton.getInstance2().debug(tag, "tracking $bean")

        if (bean == null) {
            isRetrying = false
            return
        }

        // A bean with 2 or more retries is deleted and skipped, and the chain moves straight on to
        // the next bean.
        if (bean.retryTimes >= maxRetryTimes) {
            removeBean(bean)
            track(bean.next)
            return
        }
        // Stopping here leaves the remaining beans on disk for a later startRetryTracking call.
        if (!NetStateManager.checkNetworkState()) {
            isRetrying = false
            AdsSdkSingleton.getInstance2().debug(tag, "tracking,net is not ok")
            return
        }
        AdTrackingHelper.send(bean, NextTrackingCallback(bean, this))
    }


    private class NextTrackingCallback(
        private val bean: DiskTrackingBean,
        private val manager: RetryTrackingManager
    ) :
        Callback() {
        override fun run() {
            if (bean.next != null) {
                BackgroundExecutor.getInstance().postDelayed({
                    manager.track(bean.next)
                }, manager.randomDelay())
            } else {
                manager.isRetrying = false
            }

        }
    }


    fun retry(bean: DiskTrackingBean?) {
        BackgroundExecutor.getInstance().post {
            bean?.let {
                // Counts this failure: a bean at 0 goes to 1 and is saved, while a bean at 1
                // reaches 2 and is deleted instead.
                it.retryTimes++
                if (it.retryTimes >= maxRetryTimes) {
                    removeBean(it)
                } else {
                    DiskTrackingStore.getInstance().save(it)
                }
            }
        }
    }

    fun addTrackingBean(bean: DiskTrackingBean?) {
        AdsSdkSingleton.getInstance2().debug(tag, "addTrackingBean $bean")
        BackgroundExecutor.getInstance().post {
            // Reloading first lets the uuid check see what is on disk, so the same bean is not
            // added twice.
            DiskTrackingStore.getInstance().reload()
            if (DiskTrackingStore.getInstance().findByUuid(bean?.uuid ?: "") == null) {
                DiskTrackingStore.getInstance().add(bean)
            }
        }
    }

    fun startRetryTracking() {
        if (isRetrying) {
            AdsSdkSingleton.getInstance2().debug(tag, "startRetryTracking,is retrying")
            return
        }
        // Set before posting, so a second call made before the background work runs returns early.
        isRetrying = true
        BackgroundExecutor.getInstance().post {
            val beans = DiskTrackingStore.getInstance().all
            if (beans.isNullOrEmpty()) {
                isRetrying = false
                return@post
            }
            // Chain the stored beans into a linked list starting at the first one
            var head = beans[0]
            var current = head
            // The first pass meets the head itself and skips it, so each later bean becomes the
            // next of the one before it.
            for (next in beans) {
                if (current != next) {
                    current.next = next
                    current = next
                }
            }
            track(head)
        }
    }

    fun removeBean(bean: DiskTrackingBean?) {
        BackgroundExecutor.getInstance().post {
            bean?.apply {
                DiskTrackingStore.getInstance().deleteByUuid(uuid)
            }
        }
    }

    abstract class Callback {
        abstract fun run()
    }

    abstract class LogCallback {
        abstract fun onEvent(msg: String, code: Int)
        abstract fun onMessage(msg: String)
    }
}
