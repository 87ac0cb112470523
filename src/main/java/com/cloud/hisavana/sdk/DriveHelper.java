package com.cloud.hisavana.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.common.tracking.DownUpPointBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.ArrayList;
import java.util.List;

import report.AdEventReporter;

/**
 * Handles a click on an ad: sends its click trackers with the touch points and opens where the ad
 * leads, its deep link first, then the store link, then the click url.
 */
public class DriveHelper {

    private static List<String> clickTrackers(AdsDTO ad, DownUpPointBean point) {
        List<String> urls = new ArrayList<>();
        if (ad.getClickTrackingUrls() == null) {
            return urls;
        }
        for (String url : ad.getClickTrackingUrls()) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (point != null) {
                url = url.replace("__DOWN_X__", String.valueOf((int) point.downX))
                        .replace("__DOWN_Y__", String.valueOf((int) point.downY))
                        .replace("__UP_X__", String.valueOf((int) point.upX))
                        .replace("__UP_Y__", String.valueOf((int) point.upY))
                        .replace("__WIDTH__", String.valueOf(point.viewWidth))
                        .replace("__HEIGHT__", String.valueOf(point.viewHeight));
            }
            urls.add(url);
        }
        return urls;
    }

    private static boolean open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("DriveHelper", Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * A click on a destroyed ad is still tracked, but opens nothing.
     */
    public static void sendClickPoint(Context context, AdsDTO ad, DownUpPointBean point, boolean destroyed) {
        if (ad == null) {
            return;
        }
        AdTrackingHelper.eventTrack(clickTrackers(ad, point), ad);
        if (destroyed || context == null) {
            return;
        }
        if (open(context, ad.getDeepLinkUrl())) {
            return;
        }
        if (ad.getStoreDeeplink() != null) {
            for (String store : ad.getStoreDeeplink()) {
                if (open(context, store)) {
                    return;
                }
            }
        }
        if (!open(context, ad.getClickUrl())) {
            AdEventReporter.reportError(ad, new com.cloud.hisavana.sdk.common.constant.TaErrorCode(5001, "no landing page"), 2, null);
        }
    }
}
