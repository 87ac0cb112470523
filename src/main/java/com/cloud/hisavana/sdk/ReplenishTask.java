/*
 * Worker-thread job holding one replenish: the loader, the missing count, the ids of loaded ads,
 * the ads list to extend and the ad type.
 */
package com.cloud.hisavana.sdk;

import java.util.List;

class ReplenishTask implements Runnable {
    final NativeAdLoader loader;
    final int count;
    /**
     * Create ids of the already loaded ads, passed unchanged to fetchAds.
     */
    final List ids;
    final List ads;
    final int type;

    ReplenishTask(NativeAdLoader loader, int count, List ids, List ads, int type) {
        this.loader = loader;
        this.count = count;
        this.ids = ids;
        this.ads = ads;
        this.type = type;
    }

    @Override
    public void run() {
        // WorkThread
        // 物料不足异步拉取补充缓存中的数据
        LoadedAdsHandler.getInstance().fetchAds(
                loader.codeSeatId, count, false, ids, new ReplenishLoadCallback(this));
    }
}
