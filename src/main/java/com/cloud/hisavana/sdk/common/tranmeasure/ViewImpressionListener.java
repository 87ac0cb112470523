package com.cloud.hisavana.sdk.common.tranmeasure;

/**
 * Told once when a tracked view of an ad has been seen.
 */
public class ViewImpressionListener<T> {

    public void onImpressed(T ad) {
    }
}
