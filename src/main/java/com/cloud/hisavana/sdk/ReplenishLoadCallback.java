/*
 * Receives the cache fetch result for a ReplenishTask and posts it to the main thread as a
 * ReplenishRunCallback. clearAdId is ignored.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import ads.util.MainThreadPoster;

import java.util.List;

class ReplenishLoadCallback implements LoadedAdsHandler.ListCallback {
    final ReplenishTask task;

    ReplenishLoadCallback(ReplenishTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(List<AdsDTO> list, String clearAdId) {
        MainThreadPoster.post(new ReplenishRunCallback(this, list));
    }
}
