package com.cloud.hisavana.sdk;

import android.text.TextUtils;

import com.cloud.hisavana.net.HttpRequest;
import com.cloud.hisavana.net.impl.StringCallback;
import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.manager.RetryTrackingManager;

import java.util.List;
import java.util.UUID;

import app.util.Md5Util;

/**
 * Sends an ad's tracking urls (shows, clicks, video events) as GET requests. A request that fails
 * is kept on disk and sent again by RetryTrackingManager.
 */
public class AdTrackingHelper {

    /**
     * Fills the macros the trackers may carry with this show's values.
     */
    static String fillMacros(String url, AdsDTO ad) {
        if (ad == null) {
            return url;
        }
        return url.replace("__TS__", String.valueOf(System.currentTimeMillis()))
                .replace("__SHOWID__", ad.getUuid() == null ? "" : ad.getUuid())
                .replace("__PMID__", ad.getCodeSeatId() == null ? "" : ad.getCodeSeatId());
    }

    public static void eventTrack(List<String> urls, AdsDTO ad) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            final DiskTrackingBean bean = new DiskTrackingBean();
            bean.setUuid(UUID.randomUUID().toString().replace("-", ""));
            bean.setCreateTime(System.currentTimeMillis());
            bean.setTrackingData(fillMacros(url, ad));
            bean.setMd5(Md5Util.md5(bean.getTrackingData()));
            request(bean, new RetryTrackingManager.Callback() {
                @Override
                public void run() {
                }
            }, true);
        }
    }

    /**
     * Sends a stored bean again; a failure counts one more retry.
     */
    public static void send(DiskTrackingBean bean, RetryTrackingManager.Callback next) {
        request(bean, next, false);
    }

    private static void request(final DiskTrackingBean bean, final RetryTrackingManager.Callback next,
                                final boolean firstTry) {
        HttpRequest.INSTANCE.getRequest(bean.getTrackingData(), null, new StringCallback(true) {
            @Override
            public void onSuccess(int statusCode, String response) {
                AdsSdkSingleton.getInstance2().debug("ssp_track", "tracked " + bean.getTrackingData());
                if (!firstTry) {
                    RetryTrackingManager.Companion.getInstance().removeBean(bean);
                }
                next.run();
            }

            @Override
            public void onFailure(int statusCode, String response, Throwable error) {
                AdsSdkSingleton.getInstance2().debug("ssp_track", "track failed " + statusCode + " " + bean.getTrackingData());
                if (firstTry) {
                    RetryTrackingManager.Companion.getInstance().addTrackingBean(bean);
                } else {
                    RetryTrackingManager.Companion.getInstance().retry(bean);
                }
                next.run();
            }
        });
    }
}
