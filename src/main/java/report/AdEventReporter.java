package report;

import android.os.Bundle;

import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.common.bean.ProgressData;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.List;
import java.util.Map;

/**
 * The ad SDK's analytics events (load trigger, response, fill, show, click, close, downloads,
 * video play). Each event is built as a Bundle of its parameters and handed to send.
 */
public class AdEventReporter {

    private static Bundle adParams(AdsDTO ad) {
        Bundle b = new Bundle();
        if (ad != null) {
            b.putString("pmid", ad.getCodeSeatId());
            b.putLong("creative_id", ad.getAdCreativeId() == null ? 0L : ad.getAdCreativeId());
            b.putString("show_id", ad.getUuid());
            b.putString("trigger_id", ad.getTriggerId());
            b.putInt("source", ad.getSource());
            b.putInt("is_offline", ad.isOfflineAd() ? 1 : 0);
            b.putInt("cache_status", ad.getCacheStatus());
        }
        return b;
    }

    private static int count(List<?> list) {
        return list == null ? 0 : list.size();
    }

    static void send(String event, Bundle params) {
        AdsSdkSingleton.getInstance2().debug("ssp_event", event + " " + params);
    }

    public static void reportLoadTrigger(boolean offlineAdEnable, int codeSeatType, String triggerId, String codeSeatId,
                                         int adCount, int networkState, String gameName, String gameScene,
                                         Map<String, Object> extInfo, int errType) {
        Bundle b = new Bundle();
        b.putBoolean("offline_enable", offlineAdEnable);
        b.putInt("ad_type", codeSeatType);
        b.putString("trigger_id", triggerId);
        b.putString("pmid", codeSeatId);
        b.putInt("ad_count", adCount);
        b.putInt("net_state", networkState);
        b.putString("game_name", gameName);
        b.putString("game_scene", gameScene);
        b.putString("ext_info", extInfo == null ? null : extInfo.toString());
        b.putInt("err_type", errType);
        send("ad_load_trigger", b);
    }

    public static void reportAdResponse(List<AdsDTO> ads, TaErrorCode error, AdxImpBean impBean, int offlineCount) {
        Bundle b = new Bundle();
        b.putString("pmid", impBean == null ? null : impBean.pmid);
        b.putString("request_id", impBean == null ? null : impBean.requestId);
        b.putInt("ad_count", count(ads));
        b.putInt("offline_count", offlineCount);
        b.putInt("error_code", error == null ? 0 : error.getErrorCode());
        send("ad_response", b);
    }

    public static void reportAuction(String requestId, String triggerId, String codeSeatId, List<Long> creativeIds,
                                     List<Integer> statuses, boolean offline, int source) {
        Bundle b = new Bundle();
        b.putString("request_id", requestId);
        b.putString("trigger_id", triggerId);
        b.putString("pmid", codeSeatId);
        b.putString("creative_ids", String.valueOf(creativeIds));
        b.putString("statuses", String.valueOf(statuses));
        b.putBoolean("offline", offline);
        b.putInt("source", source);
        send("ad_auction", b);
    }

    public static void reportFill(List<AdsDTO> ads, String triggerId, int networkState, String status, int errType,
                                  long fillTime, String codeSeatId, boolean offlineAdEnable, String defaultStatus) {
        Bundle b = adParams(ads == null || ads.isEmpty() ? null : ads.get(0));
        b.putString("trigger_id", triggerId);
        b.putString("pmid", codeSeatId);
        b.putInt("ad_count", count(ads));
        b.putInt("net_state", networkState);
        b.putString("cache_status", status);
        b.putString("default_status", defaultStatus);
        b.putInt("err_type", errType);
        b.putLong("fill_time", fillTime);
        b.putBoolean("offline_enable", offlineAdEnable);
        send("ad_fill", b);
    }

    public static void reportCompactFill(List<AdsDTO> ads, String triggerId, String codeSeatId, long fillTime) {
        Bundle b = adParams(ads == null || ads.isEmpty() ? null : ads.get(0));
        b.putString("trigger_id", triggerId);
        b.putString("pmid", codeSeatId);
        b.putLong("fill_time", fillTime);
        send("ad_default_fill", b);
    }

    public static void reportError(AdsDTO ad, TaErrorCode error, int type, String version) {
        Bundle b = adParams(ad);
        b.putInt("error_code", error == null ? 0 : error.getErrorCode());
        b.putInt("type", type);
        b.putString("version", version);
        send("ad_error", b);
    }

    public static void reportDownload(AdsDTO ad, int resultState, int requestType, int creativeLoadType, int errorCode,
                                      int sourceType, String cdnHost, long downloadTime, int sizeKb, int offline) {
        Bundle b = adParams(ad);
        b.putInt("result", resultState);
        b.putInt("request_type", requestType);
        b.putInt("load_type", creativeLoadType);
        b.putInt("error_code", errorCode);
        b.putInt("source_type", sourceType);
        b.putString("cdn", cdnHost);
        b.putLong("download_time", downloadTime);
        b.putInt("size_kb", sizeKb);
        b.putInt("offline", offline);
        send("ad_download", b);
    }

    public static void reportRender(AdsDTO ad) {
        send("ad_render", adParams(ad));
    }

    public static void reportClick(AdsDTO ad) {
        send("ad_click", adParams(ad));
    }

    public static void reportAdClose(AdsDTO ad) {
        send("ad_close", adParams(ad));
    }

    public static void reportSkip(AdsDTO ad) {
        send("ad_skip", adParams(ad));
    }

    public static void reportEvent(AdsDTO ad, int state) {
        Bundle b = adParams(ad);
        b.putInt("state", state);
        send("ad_interactive_state", b);
    }

    public static void reportInteractiveLoad(AdsDTO ad, int result) {
        Bundle b = adParams(ad);
        b.putInt("result", result);
        send("ad_interactive_load", b);
    }

    public static void reportInteraction(AdsDTO ad, String event) {
        Bundle b = adParams(ad);
        b.putString("event", event);
        send("ad_interaction", b);
    }

    public static void eventAdVideoPlayTime(AdsDTO ad, ProgressData data) {
        Bundle b = adParams(ad);
        if (data != null) {
            b.putInt("duration", data.getDuration());
            b.putInt("progress", data.getProgress());
            b.putInt("play_type", data.getVideoPlayTimeType());
        }
        send("ad_video_play_time", b);
    }

    public static void eventAdVideoPlayError(AdsDTO ad, TaErrorCode error) {
        Bundle b = adParams(ad);
        b.putInt("error_code", error == null ? 0 : error.getErrorCode());
        b.putString("error_msg", error == null ? null : error.getErrorMessage());
        send("ad_video_play_error", b);
    }
}
