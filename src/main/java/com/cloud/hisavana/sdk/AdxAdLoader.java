/*
 * Requests ads for one code seat over the network, checks and filters the response, fills in each
 * remaining ad, and hands the result to a callback on the main thread. loadAd cancels any request
 * still running, then builds an AdServer.AdRequest whose callback checks the response code, seat
 * id and seat type. It then walks the ad list with one iterator, removing null, expired,
 * date-invalid, fill-filtered and bad-VAST entries, and copies response-level fields into every ad
 * that stays. Offline ads are gathered, their count is saved into the slot config, and they are
 * cached on a background thread. The current request, the requested ad type and the last ad list
 * are kept as fields shared between the load call and the response callback.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cloud.hisavana.sdk.common.bean.PslinkInfo;
import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.common.bean.VastIcon;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.hisavana.sdk.data.bean.response.DataDTO;
import com.cloud.hisavana.sdk.data.bean.response.NativeBean;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;

import ads.image.ServerTimeSync;
import ads.util.BackgroundExecutor;
import ads.util.DeviceUtil;
import ads.util.LogRelay;
import ads.util.MainThreadPoster;
import app.context.AppContext;
import app.util.AdFillChecker;
import app.util.AdValidationUtil;
import app.util.Md5Util;
import app.util4.NetworkInfo2;
import report.AdEventReporter;
import sdk.init.SdkInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class AdxAdLoader {
    /**
     * Read when the posted task runs, not when the request starts, so a listener set after loadAd
     * still gets the result; while it is null, results are only reported and never delivered.
     */
    protected AdsCallback adxListener = null;
    /**
     * Holds the response list as it was before filtering; because filtering removes from this same
     * list object, the field ends up showing the filtered list too.
     */
    protected List<AdsDTO> ads = null;
    protected String codeSeatId;
    /**
     * The single request this loader tracks; each new load or destroy cancels it through
     * cancelRequest.
     */
    private AdServer.AdRequest currentRequest;

    /**
     * Written from impBean.adt before the request starts and compared with the response's seat
     * type in the callback.
     */
    private int adType;

    public AdxAdLoader(String codeSeatId) {
        this.codeSeatId = codeSeatId;
    }

    public void setCodeSeatId(String codeSeatId) {
        this.codeSeatId = codeSeatId;
    }

    /**
     * Does nothing when no request is tracked; otherwise it cancels the request and clears the
     * reference so it is not cancelled twice.
     */
    private void cancelRequest() {
        if (currentRequest != null) {
            AdsSdkSingleton.getInstance().debug("ssp_load", "Called AdxBannerView more than once. Auto reset request.");
            currentRequest.cancel();
            currentRequest = null;
        }
    }

    /**
     * Only cancels the request; the listener and the ads list are kept.
     */
    public void destroy() {
        cancelRequest();
        AdsSdkSingleton.getInstance().debug("ssp_load", "adx ad destroy");
    }

    public void setAdxListener(@NonNull AdsCallback listener) {
        adxListener = listener;
    }

    /**
     * Always returns true, even when impBean is null and nothing is sent; outcomes arrive through
     * the listener instead of the return value.
     */
    public boolean loadAd(final AdxImpBean impBean, final ConfigCodeSeatDTO config) {
        cancelRequest();
        loadAdByNet(impBean, config);
        return true;
    }


    /**
     * Copies VAST tracking, click routing, native texts, icon and size into the ad; for DSP types
     * other than 2 only the native and size parts run.
     */
    private void fillVastIntoAd(AdsDTO ad, VastData vastData) {
        if (ad == null || vastData == null) {
            AdsSdkSingleton.getInstance().errorMaskedTagged("OnlineAdFetch", "covertVastDataInAd,ads or vast is null");
            return;
        }

        // DSP type 2: merge the VAST impression and click data into the ad
        if (ad.getDspType() == 2) {
            // Missing lists are created and attached to the ad first, so the later addAll calls
            // write into the ad's own list.
            List<String> showTrackings = ad.getShowTrackingUrls();
            if (showTrackings == null) {
                showTrackings = new ArrayList<>();
                ad.setShowTrackingUrls(showTrackings);
            }
            List<String> impression = vastData.getImpression();
            if (impression != null) {
                showTrackings.addAll(impression);
            }

            // Append the click trackers and route the click url by its kind
            List<String> tracking = UrlHelper.INSTANCE.getTrackingUrls(ad, 0);
            List<String> clickTrackings = ad.getClickTrackingUrls();
            if (clickTrackings == null) {
                clickTrackings = new ArrayList<>();
                ad.setClickTrackingUrls(clickTrackings);
            }
            clickTrackings.addAll(tracking);
            String url = UrlHelper.INSTANCE.getClickUrl(ad, 0);
            if (!TextUtils.isEmpty(url)) {
                if ((url.startsWith("https") || url.startsWith("http"))) {
                    if (url.contains("https://play.google.com/store/apps/") || url.contains("http://play.google.com/store/apps/")) {
                        ArrayList<String> storeDeeplinks = ad.getStoreDeeplink();
                        if (storeDeeplinks == null) {
                            storeDeeplinks = new ArrayList<>();
                            ad.setStoreDeeplink(storeDeeplinks);
                        }
                        storeDeeplinks.add(url);
                    } else {
                        ad.setClickUrl(url);
                    }
                } else {
                    ad.setDeepLinkUrl(url);
                }
            }
        }

        //Title || BUTTON TEXT || DESCRIPTION || ICON || MAIN
        NativeBean nativeBean = ad.getNativeObject();
        // VAST values overwrite a field only when they are non-empty, so an empty VAST title
        // leaves the server's title in place.
        if (nativeBean == null) {
            nativeBean = new NativeBean();
            ad.setNativeObject(nativeBean);
        }
        if (!TextUtils.isEmpty(vastData.getTitle())) {
            nativeBean.setTitle(new NativeBean.TitleDTO(vastData.getTitle()));
        }
        if (!TextUtils.isEmpty(vastData.getButtonTxt())) {
            nativeBean.setButton(new NativeBean.ButtonDTO(vastData.getButtonTxt()));
        }
        if (!TextUtils.isEmpty(vastData.getDescription())) {
            nativeBean.setDescript(new NativeBean.DescriptDTO(vastData.getDescription()));
        }
        VastIcon vastIcon = vastData.getIcon();
        if (vastIcon != null && !TextUtils.isEmpty(vastIcon.getIconResource())) {
            nativeBean.setLogo(new NativeBean.LogoDTO(vastIcon.getIconResource()));
        }
        // Material width and height come from the VAST main ad, replacing any size sent with the
        // ad.
        if (vastData.getMainAd() != null) {
            ad.setMaterialWith(vastData.getMainAd().getWidth());
            ad.setMaterialHeight(vastData.getMainAd().getHeight());
        }
    }

    /**
     * Takes the loop's iterator so it can drop the current ad, so it must be called right after
     * it.next() and before anything else removes that ad. Ads with an empty rtbAdm pass through
     * unchanged. A parse failure removes the ad without an error report. A missing main ad and a
     * non-video material type each remove and report, and they are checked in that order.
     */
    private void parseVastAd(AdsDTO ad, Iterator<AdsDTO> it) {
        String xml = ad.getRtbAdm();
        if (!TextUtils.isEmpty(xml)) {
            VastData vastData = VastParser.INSTANCE.parse(xml, ad);
            if (vastData == null) {
                AdsSdkSingleton.getInstance().errorMaskedTagged("OnlineAdFetch", "vast parse fail");
                it.remove();
                return;
            }

            if (vastData.getMainAd() == null) {
                AdsSdkSingleton.getInstance().errorMaskedTagged("OnlineAdFetch", "mainAd is empty");
                it.remove();
                //report vast error
                AdEventReporter.reportError(ad, TaErrorCode.NO_MAIN_VIDEO_DATA_ERROR, 3, vastData.getVersion());
                return;
            }

            // Only video material may carry VAST data
            if (ad.getMaterialType() != 3) {
                AdsSdkSingleton.getInstance().errorMaskedTagged("OnlineAdFetch", "ad is not video type," + "creativeId " + ad.getAdCreativeId());
                //report vast type error
                AdEventReporter.reportError(ad, TaErrorCode.MATERIAL_TYPE_IS_NOT_VIDEO_ERROR, 3, vastData.getVersion());
                it.remove();
                return;
            }
            ad.setVastTypeAd(true);
            ad.setVideoInfo(vastData);
            fillVastIntoAd(ad, vastData);
            // Clearing the raw markup after conversion means a later call sees an empty rtbAdm and
            // skips parsing.
            ad.setRtbAdm(null);
        }
    }

    /**
     * The listener runs later on the main thread, while the report is sent at once on the calling
     * thread; an empty list is reported as null. Also used with a non-null list for the seat
     * mismatch errors.
     */
    private void notifyResult(final List<AdsDTO> ads, final TaErrorCode taErrorCode, final AdxImpBean impBean) {
        MainThreadPoster.post(new MainThreadPoster.PostTask() {
            @Override
            public void onRun() {
                if (adxListener != null) {
                    adxListener.onAdsError(ads, taErrorCode,impBean);
                }
            }
        });
        AdEventReporter.reportAdResponse(ads == null || ads.size() <= 0 ? null : ads, taErrorCode, impBean, 0);
    }

    /**
     * A null list is turned into ERROR_AD_DATA_IS_NULL; any other list, even an empty one, goes to
     * onAdsLoaded. Nothing is reported here, so the caller reports the success itself.
     */
    private void notifyAdResponse(final List<AdsDTO> ads, final AdxImpBean impBean) {
        if (ads == null) {
            notifyResult(null, TaErrorCode.ERROR_AD_DATA_IS_NULL, impBean);
            return;
        }
        MainThreadPoster.post(new MainThreadPoster.PostTask() {
            @Override
            public void onRun() {
                if (adxListener != null) {
                    adxListener.onAdsLoaded(ads);
                }
            }
        });
    }

    private void loadAdByNet(final AdxImpBean impBean, final ConfigCodeSeatDTO config) {
        // A null impBean ends the load with a log line only; no listener callback is made.
        if (null == impBean) {
            AdsSdkSingleton.getInstance().errorMaskedTagged("OnlineAdFetch", "loadAdByNet impBean is null");
            return;
        }
        if (null != config) {
            AdsSdkSingleton.getInstance().info("OnlineAdFetch", "current cloud is default cloud ---> " + config.isDefaultConfig());
        }

        // Stored before the request starts because the callback compares the response against this
        // field.
        adType = impBean.adt;

        AdServer.AdRequest adRequest = new AdServer.AdRequest().setListener(new HttpCallbacks.ResponseCallback<AdResponseBody>(true) {
            @Override
            public void onError(TaErrorCode taErrorCode) {
                // Network and transport failures carry no ads, so the listener gets a null list
                // with the error.
                notifyResult(null, taErrorCode, impBean);
                if (taErrorCode != null) {
                    AdsSdkSingleton.getInstance().debug("ssp_load", "load ad error adError=" + taErrorCode.getErrorMessage());
                }
            }

            @Override
            protected void onSuccess(int statusCode, AdResponseBody response) {
                // Server time is synced before the response code is checked.
                ServerTimeSync.syncServerTime(response);
                if (response != null && response.getCode() == 0) {
                    if (SdkInitializer.isNetEnabled()) {
                        AdsSdkSingleton.getInstance()
                                .debug("ssp_load", "start load ad... \n -1-> impBean = " + impBean + " \n -2-> got data from net, response is : " + response);
                    }

                    //1.Extract the response data. If there is no data or ads data, return
                    DataDTO data = response.getData();
                    if (null == data) {
                        AdsSdkSingleton.getInstance().debug("ssp_load", "response.getData() is null");
                        notifyResult(null, TaErrorCode.ERROR_AD_DATA_IS_NULL, impBean);
                        return;
                    }
                    boolean optimizeTracking = data.getTrackingUrlBool();
                    List<AdsDTO> adsData = data.getAds();
                    if (adsData == null || adsData.isEmpty()) {
                        AdsSdkSingleton.getInstance().debug("ssp_load", "ads list is empty");
                        notifyResult(null, TaErrorCode.ERROR_AD_DATA_IS_NULL, impBean);
                        return;
                    }
                    // Assigned before the seat id and type checks, so a rejected response still
                    // replaces the field.
                    ads = adsData;
                    final List<AdsDTO> offlineAds = new ArrayList<>();
                    List<String> scalesH = data.getScales();
                    //Verification slot ID
                    if (!TextUtils.equals(data.getCodeSeatId(), codeSeatId)) {
                        AdsSdkSingleton.getInstance().debug("ssp_load", "response pmid is diffrent with request's");
                        notifyResult(adsData, TaErrorCode.ERROR_PLACEMENT_ID_MISMATCH, impBean);
                        return;
                    }
                    //Verify the slot type
                    if (adType != data.getCodeSeatType()) {
                        AdsSdkSingleton.getInstance().debug("ssp_load", "response adt is diffrent with request's");
                        notifyResult(adsData, TaErrorCode.ERROR_AD_TYPE_MISMATCH, impBean);
                        return;
                    }

                    // The version goes up by one for each successful response: a stored version 4
                    // gives 5 here, and 5 is saved below, so the next response yields 6. Without a
                    // config it stays 0 and nothing is saved.
                    int version = config == null ? 0 : config.getAdRequestVer() + 1;

                    /*2.Resolving the ads list,
                    Option 1, filter the list of expired ads,
                           2, parsing vast into ads data to be rendered,
                           3, cache h5 maintenance under link ads
                    */
                    Iterator<AdsDTO> it = adsData.iterator();
                    // These response-level values are read once and copied into every ad that
                    // passes the filters.
                    String ext = data.getAdSeatType();
                    Integer fullScreenFlag = data.getFullScreenFlag();
                    final List<Long> fillCreativeIdList = new ArrayList<>();
                    final List<Integer> fillIdList = new ArrayList<>();
                    boolean testResponse = data.getTestResponse();
                    while (it.hasNext()) {
                        AdsDTO ad = it.next();
                        if (ad == null) {
                            AdsSdkSingleton.getInstance().debug("ssp_load", "ad is null,remove from list");
                            it.remove();
                            continue;
                        }
                        // The fill timestamp is set before the expiry checks, so removed ads also
                        // carry it.
                        ad.setFill_ts(System.currentTimeMillis());
                        if (AdValidationUtil.isOfflineAdExpired(ad)) {
                            it.remove();
                            continue;
                        }
                        // An ad failing the date check leaves the delivered list, but if it is an
                        // offline ad it is still kept for caching and counted in the offline
                        // total.
                        if (!AdValidationUtil.isOfflineAdDateValid(ad)) {
                            it.remove();
                            if (ad.isOfflineAd()) {
                                offlineAds.add(ad);
                                if (!TextUtils.isEmpty(ad.getOfflineH5Url())) {
                                    ad.setFilePath(Md5Util.md5(ad.getOfflineH5Url()));
                                }
                            }
                            continue;
                        }

                        // Ads with fill status 1 or 2 are dropped; their creative ids and statuses
                        // go into two parallel lists, matched by index, for one auction report.
                        int fill = AdFillChecker.getFillStatus(ad);
                        if (fill == 1 || fill == 2) {
                            // Collect the filtered creative ids with their fill status for reporting
                            fillCreativeIdList.add(ad.getAdCreativeId());
                            fillIdList.add(fill == 1 ? 1 : 2);

                            it.remove();
                            continue;
                        } else {
                            // Only seat types 2, 3 and 4 mark the ad as interactive.
                            if (adType == 3 || adType == 2 || adType == 4) {
                                ad.setInteractiveAd();
                            }
                        }

                        ad.setTestResponse(testResponse);
                        ad.setAbTest(data.getAbTest());
                        ad.setExtInfo(data.getExtInfo());
                        ad.setImpBeanRequest(impBean);
                        //Some data payload
                        ad.setAdSeatType(ext);
                        ad.setAuctionSecondPrice(ad.getSecondPrice());
                        // A random UUID with its dashes removed gives 32 hex characters; the same
                        // value is also used as the pslink show id, so both identify the same
                        // impression.
                        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
                        ad.setUuid(uuid);
                        ad.setFullScreenFlag(fullScreenFlag);
                        ad.setOptimizeTracking(optimizeTracking);
                        ad.setAdRequestVer(version);
                        if (ad.isOfflineAd()) {
                            offlineAds.add(ad);
                            if (!TextUtils.isEmpty(ad.getOfflineH5Url())) {
                                // Derive the local file path from the H5 url
                                ad.setFilePath(Md5Util.md5(ad.getOfflineH5Url()));
                            }
                        }
                        // Bad app info JSON is logged and the ad is kept without pslink data; a
                        // null parse result sets a null pslink.
                        try {
                            if (!TextUtils.isEmpty(ad.getAppInfo())) {
                                PslinkInfo info = GsonUtil.fromJson(ad.getAppInfo(), PslinkInfo.class);
                                if (info != null) {
                                    info.setGaid(DeviceUtil.getGaid());
                                    info.setShowId(uuid);
                                    info.setAppPackageName(NetworkInfo2.getPackageName());
                                    info.setOfflineAd(ad.isOfflineAd());
                                    info.setShowTrackingSecretKey(ad.getShowTrackingSecretKey());
                                }
                                ad.setPslinkInfo(info);
                            }
                            AdsSdkSingleton.getInstance().debug("ssp_load", "load ad pslink half");
                        } catch (Exception e) {
                            AdsSdkSingleton.getInstance().errorMaskedTagged("ssp_load", "load ad extAppInfo error =" + Log.getStackTraceString(e));
                        }
                        ad.setScales(scalesH);
                        // Parse VAST data and drop invalid video ads
                        parseVastAd(ad, it);
                        ad.setSource(1);
                    }
                    //3.Store the offline ad count and request version in the slot config
                    if (config != null) {
                        config.setLocalOfflineAdCacheCount(offlineAds.size());
                        config.setAdRequestVer(version);
                        ConfigManager.getInstance().saveCodeSeatConfig(config);
                    }

                    // Report filtered creatives with their fill status
                    if (!fillCreativeIdList.isEmpty() && impBean != null) {
                        AdEventReporter.reportAuction(impBean.requestId, impBean.triggerId, codeSeatId, fillCreativeIdList, fillIdList, false, 1);
                    }
                    //Parsing filter has nothing to return
                    if (adsData.isEmpty()) {
                        notifyResult(null, TaErrorCode.ERROR_ADS_ARE_FILTERED, impBean);
                    } else {
                        AdsSdkSingleton.getInstance().debug("ssp_load", "AD load success ---->onAdResponse");
                        notifyAdResponse(adsData, impBean);
                        // report the ad response
                        AdEventReporter.reportAdResponse(adsData, null, impBean, offlineAds.size());
                        if (SdkInitializer.isNetEnabled()) {
                            // The log template is filled with the number of ads delivered.
                            String title = String.format(AppContext.getAppContext().getString(HttpTransportHolder.ssp_log_msg4), adsData.size());
                            LogRelay.log(title, LogRelay.LEVEL_2);
                        }
                    }
                    // Cache the offline ads in the background
                    BackgroundExecutor.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            LoadedAdsHandler.getInstance().cacheOfflineAds(offlineAds);
                        }
                    });
                } else {
                    // Reached for a non-zero business code or a null response; the server's code
                    // and message become the error, and a null response is given code -1.
                    AdsSdkSingleton.getInstance().debug("ssp_load", "业务错误 --> " + (null != response ? ("error,response code is :" + response.getCode() + ",response msg is " + response.getMessage()) + " ******" : " error, response is null"));
                    if (null != response) {
                        notifyResult(null, new TaErrorCode(response.getCode(), response.getMessage()), impBean);
                    } else {
                        notifyResult(null, new TaErrorCode(-1, "response is null"), impBean);
                    }
                }
            }
        }).setRequestBodyProvider(new AdServer.AdRequest.RequestBodyProvider() {
            @Override
            public String getRequestBody() {
                // Built lazily when the request asks for its body, from the same impBean that is
                // attached to the request.
                return AdRequestBuilder.buildAdRequest(impBean);
            }
        }).setNetEnabled(SdkInitializer.isNetEnabled())
                .setEventBus(EventBus.getInstance().getBus())
                .setCodeSeatId(codeSeatId)
                .setImpBean(impBean);
        //AD network request
        currentRequest = adRequest;
        if (null != currentRequest) {
            currentRequest.start();
        }

    }

}
