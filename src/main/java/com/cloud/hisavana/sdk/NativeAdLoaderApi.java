package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;

/**
 * What a native info reports back to the loader that made it.
 */
public interface NativeAdLoaderApi {
    void reportNativeShow(TaNativeInfo taNativeInfo);

    boolean isNativeInvalid(TaNativeInfo taNativeInfo);
}
