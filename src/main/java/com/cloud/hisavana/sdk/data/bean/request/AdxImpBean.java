package com.cloud.hisavana.sdk.data.bean.request;

import java.util.Map;

/**
 * Parameters of one ad load, carried from the controller to the request and kept on the ads it
 * returns.
 */
public class AdxImpBean {
    /** Code seat type: 1 native, 2 banner, 3 interstitial, 4 splash. */
    public int adt;
    public String pmid;
    public int mAdCount;
    public String requestId;
    public int requestType;
    public String triggerId;
    public String gameName;
    public String gameScene;
    public Map<String, Object> extInfo;
    public boolean supportEw;
    public long requestTs;
    public boolean isAutoPlayVideoAd;
    public boolean offlineAdEnable;
    public boolean offlineAd;
    public int cacheAdCount;
    public int mTriggerNetState;
    public int isTimeOut;

    @Override
    public String toString() {
        return "AdxImpBean{adt=" + adt + ", pmid=" + pmid + ", mAdCount=" + mAdCount + ", requestId=" + requestId
                + ", triggerId=" + triggerId + "}";
    }
}
