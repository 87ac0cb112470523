package com.cloud.hisavana.sdk.common.tranmeasure;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which ads have had their impression counted. track(ad) starts a fresh measurement for the ad,
 * so its next show is counted again.
 */
public class TranMeasure {
    private static final TranMeasure INSTANCE = new TranMeasure();

    private final Set<AdsDTO> impressed = Collections.synchronizedSet(new HashSet<>());

    public static TranMeasure getInstance() {
        return INSTANCE;
    }

    public void track(AdsDTO ad) {
        if (ad != null) {
            impressed.remove(ad);
        }
    }

    /** Marks the ad's impression as counted; false when it already was. */
    boolean markImpressed(AdsDTO ad) {
        return impressed.add(ad);
    }
}
