package com.cloud.hisavana.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.api.view.AdChoicesView;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;
import com.cloud.hisavana.sdk.common.tranmeasure.TranMeasure;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.AdCloseListener;

/**
 * Helpers between ads and what the app gets: native infos, the AdChoices view, the install check
 * and the material state.
 */
public class AdListUtil {

    public static List<TaNativeInfo> toNativeInfos(List<AdsDTO> ads) {
        List<TaNativeInfo> infos = new ArrayList<>();
        if (ads != null) {
            for (AdsDTO ad : ads) {
                if (ad != null) {
                    infos.add(new TaNativeInfo(ad));
                }
            }
        }
        return infos;
    }

    public static AdsDTO toAdsDto(TaNativeInfo info) {
        return info == null ? null : info.getAdItem();
    }

    /**
     * New native infos start a fresh impression measurement.
     */
    public static void cacheNativeInfos(List<TaNativeInfo> infos) {
        for (TaNativeInfo info : infos) {
            TranMeasure.getInstance().track(info.getAdItem());
        }
    }

    /**
     * Records where the ad's main image is cached, once its material is ready.
     */
    public static void onAdReady(AdsDTO ad) {
        if (ad == null || TextUtils.isEmpty(ad.getAdImgUrl()) || ad.isFromLocal()) {
            return;
        }
        String path = DiskLruCacheUtil.getCacheFilePath(ad.getAdImgUrl(), 1);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            ad.setFilePath(path);
        }
    }

    public static boolean isPackageInstalled(Context context, AdsDTO ad) {
        String pkg = !TextUtils.isEmpty(ad.getPackageName()) ? ad.getPackageName() : ad.getPsPackageName();
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    public static AdChoicesView createAdChoicesView(Context context, AdsDTO ad, AdCloseListener listener) {
        if (context == null || ad == null) {
            return null;
        }
        AdChoicesView view = new AdChoicesView(context);
        view.bindAd(ad, listener);
        return view;
    }
}
