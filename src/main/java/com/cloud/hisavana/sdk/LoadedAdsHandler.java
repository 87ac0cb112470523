package com.cloud.hisavana.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.database.HisavanaContentProvider;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContext;
import app.util.AdValidationUtil;
import app.util.TimeUtil;

/**
 * The local ad cache (table adList): the offline ads the server sends ahead, to be shown when
 * the online request brings nothing. Writes go through HisavanaContentProvider; reads query the table.
 * Also sends an ad's show trackers when it is shown.
 */
public class LoadedAdsHandler {

    public interface CacheAdListener {
        void onCacheAdsLoaded(List<AdsDTO> ads, String status);
    }

    public interface ListCallback {
        void onSuccess(List<AdsDTO> ads, String clearAdId);
    }

    private static final LoadedAdsHandler INSTANCE = new LoadedAdsHandler();

    public static LoadedAdsHandler getInstance() {
        return INSTANCE;
    }

    private Uri adDataUri() {
        return Uri.parse("content://" + AppContext.getAppContext().getPackageName()
                + ".HisavanaContentProvider/ad_data");
    }

    /**
     * Stores the offline ads among them, or updates the stored copy of one already cached.
     */
    public void cacheAds(List<AdsDTO> ads) {
        List<AdsDTO> list = new ArrayList<>();
        if (ads != null) {
            for (AdsDTO ad : ads) {
                if (ad != null && ad.isOfflineAd()) {
                    list.add(ad);
                }
            }
        }
        if (list.isEmpty()) {
            return;
        }
        try {
            HisavanaContentProvider.initUriMatcher();
            ContentValues values = new ContentValues();
            values.put("AdsData", GsonUtil.toJson(list));
            AppContext.getAppContext().getContentResolver().insert(adDataUri(), values);
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("LoadedAdsHandler", Log.getStackTraceString(e));
        }
    }

    public void cacheOfflineAds(List<AdsDTO> ads) {
        cacheAds(ads);
    }

    /** Keeps ads whose material has been loaded. */
    public void onAdsLoaded(List<AdsDTO> ads) {
        cacheAds(ads);
    }

    /**
     * The cached, unexpired ads of a code seat, highest price first, without the given creative
     * ids. Expired rows are deleted. With no network only offline ads qualify.
     */
    private List<AdsDTO> query(String codeSeatId, int count, boolean offlineOnly, List<String> excludeIds) {
        List<AdsDTO> result = new ArrayList<>();
        List<String> expired = new ArrayList<>();
        SQLiteDatabase db = HisavanaDatabaseHelper.getInstance().getWritableDatabase();
        try (Cursor c = db.rawQuery("SELECT _id, ad_creative_id, ad_bean FROM adList WHERE codeSeatId = ?"
                + (offlineOnly ? " AND is_offline_ad = 1" : "") + " ORDER BY price DESC", new String[]{codeSeatId})) {
            while (c.moveToNext()) {
                AdsDTO ad = GsonUtil.fromJson(c.getString(2), AdsDTO.class);
                if (ad == null || AdValidationUtil.isOfflineAdExpired(ad)) {
                    expired.add(String.valueOf(c.getInt(0)));
                    continue;
                }
                if (excludeIds != null && excludeIds.contains(c.getString(1))) {
                    continue;
                }
                if (result.size() < count) {
                    ad.setTableId(c.getInt(0));
                    ad.setSource(2);
                    result.add(ad);
                }
            }
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("LoadedAdsHandler", Log.getStackTraceString(e));
        }
        if (!expired.isEmpty()) {
            HisavanaContentProvider.initUriMatcher();
            AppContext.getAppContext().getContentResolver().delete(adDataUri(), null, expired.toArray(new String[0]));
        }
        return result;
    }

    public void loadCacheAds(String codeSeatId, int count, boolean noNetwork, List<String> excludeIds,
                             CacheAdListener listener) {
        List<AdsDTO> ads = query(codeSeatId, count, noNetwork, excludeIds);
        if (listener != null) {
            listener.onCacheAdsLoaded(ads, ads.isEmpty() ? "no_cache" : "cache_" + ads.size());
        }
    }

    public void fetchAds(String codeSeatId, int count, boolean noNetwork, List<String> excludeIds,
                         ListCallback callback) {
        List<AdsDTO> ads = query(codeSeatId, count, noNetwork, excludeIds);
        if (callback != null) {
            callback.onSuccess(ads, TextUtils.join(",", excludeIds == null ? new ArrayList<String>() : excludeIds));
        }
    }

    public void printCacheInfo(String codeSeatId, boolean noNetwork) {
        try (Cursor c = HisavanaDatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM adList WHERE codeSeatId = ?", new String[]{codeSeatId})) {
            int n = c.moveToFirst() ? c.getInt(0) : 0;
            AdsSdkSingleton.getInstance2().debug("LoadedAdsHandler", "code seat " + codeSeatId + " cached ads " + n
                    + (noNetwork ? ", no network" : ""));
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("LoadedAdsHandler", Log.getStackTraceString(e));
        }
    }

    /**
     * Counts a show of a cached offline ad for today.
     */
    public void recordOfflineShow(AdsDTO ad) {
        if (ad == null) {
            return;
        }
        ad.setShowDate(TimeUtil.getDayStart(System.currentTimeMillis()));
        List<AdsDTO> list = new ArrayList<>();
        list.add(ad);
        cacheAds(list);
    }

    /**
     * Sends the ad's show trackers.
     */
    public void reportImpression(AdsDTO ad) {
        if (ad == null) {
            return;
        }
        AdTrackingHelper.eventTrack(ad.getShowTrackingUrls(), ad);
    }
}
