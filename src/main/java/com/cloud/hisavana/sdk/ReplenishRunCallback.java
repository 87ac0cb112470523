/*
 * Main-thread step that finishes a replenish. Fetched ads are appended in place to the task's ads
 * list, and the whole list is sorted by price and delivered through handleAdsLoaded.
 */
package com.cloud.hisavana.sdk;

import ads.util.MainThreadPoster;

import java.util.List;

class ReplenishRunCallback implements MainThreadPoster.PostTask {
    final ReplenishLoadCallback callback;
    final List list;

    ReplenishRunCallback(ReplenishLoadCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void onRun() {
        // main thread
        if (list != null && list.size() != 0) {
            callback.task.ads.addAll(list);
        }
        // Sorting and delivery happen even when nothing was fetched, so the ads that did load
        // still reach the listener.
        callback.task.loader.sortAdsByPrice(callback.task.ads);
        callback.task.loader.handleAdsLoaded(callback.task.ads, callback.task.type);
    }
}
