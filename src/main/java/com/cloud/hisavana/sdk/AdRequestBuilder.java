/*
 * Builds the JSON bodies for config requests and ad requests from app and device data that is
 * gathered once and cached in two static fields, one that may hold antifraud data and one that
 * never does. buildConfigRequest uses the snapshot without antifraud data and buildAdRequest uses
 * the other one. Each method creates its snapshot on first use and learns whether it was the
 * creator. It then refreshes per-request fields such as cell id and location and serializes the
 * result with GsonUtil. Any Throwable is reported through AdsSdkSingleton and returned as an empty
 * string, so callers must treat "" as failure.
 */
package com.cloud.hisavana.sdk;

import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import ads.util.DeviceUtil;
import ads.util.InstallTimeReader;
import ads.util.LocationProvider;
import app.context.AppContext;
import app.device.DeviceInfo2;
import app.device.Logger;
import app.util.StoreUtil;
import app.util4.NetworkInfo2;
import sdk.init.SdkInitializer;

import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.request.AdxRequestBody;
import com.cloud.hisavana.sdk.data.bean.request.ApplicationDTO;
import com.cloud.hisavana.sdk.data.bean.request.ConfigRequestBody;
import com.cloud.hisavana.sdk.data.bean.request.DeviceDTO;
import com.cloud.hisavana.sdk.data.bean.request.UserDTO;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;
import com.cloud.sdk.commonutil.util.MitNetUtil;

import java.util.Locale;

public class AdRequestBuilder {

    /**
     * Built by buildRequestBody(false), so it may carry antifraud data; it is set once and never
     * reset here.
     */
    private static AdxRequestBody baseRequestBody;
    /**
     * Built by buildRequestBody(true), so it never holds antifraud data; config requests use its
     * application and device objects directly, not copies.
     */
    private static AdxRequestBody baseRequestBodyNoFraud;

    /**
     * Application and device come straight from the cached no-antifraud snapshot, while each call
     * creates a new UserDTO and fills it with the cell id and location.
     */
    public static String buildConfigRequest() {
        try {
            boolean isFirst = initBaseRequestBodyNoFraud();

            ConfigRequestBody requestBody = new ConfigRequestBody();
            requestBody.application = baseRequestBodyNoFraud.application;
            requestBody.device = baseRequestBodyNoFraud.device;
            requestBody.user = new UserDTO();
            requestBody.applicationId = SdkInitializer.defaultResourceName;
            requestBody.testRequest = SdkInitializer.isDebugEnabled();
            // Only on later calls is an empty GAID fetched again; the device object is the cached
            // one, so a value written here stays for all following calls.
            if (!isFirst) {
                DeviceDTO deviceDto = requestBody.device;
                if (deviceDto != null && TextUtils.isEmpty(deviceDto.getGaid())) {
                    requestBody.device.setGaid(DeviceUtil.getGaid());
                }
            }
            requestBody.user.setBaseStation(DeviceUtil.getCellId());
            requestBody.user.setLatitude(LocationProvider.getLatitude());
            requestBody.user.setLongitude(LocationProvider.getLongitude());
            requestBody.user.setCoordTime(LocationProvider.getFormattedTime());
            return GsonUtil.toJson(requestBody);
        } catch (Throwable e) {
            AdsSdkSingleton.getInstance2().errorMasked(Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * Builds one ad request for the placement described by chsAdParam; per-request fields go onto
     * the object returned by AdxRequestBody.copy rather than onto the cached snapshot itself.
     */
    public static String buildAdRequest(AdxImpBean chsAdParam) {
        try {
            boolean isFirst = initBaseRequestBody();

            AdxRequestBody requestBody = AdxRequestBody.copy(baseRequestBody);
            // A null or empty caller request id is replaced by a generated UUID.
            requestBody.requestId = !TextUtils.isEmpty(chsAdParam.requestId) ? chsAdParam.requestId : DeviceUtil.generateUuid();
            requestBody.testRequest = SdkInitializer.isDebugEnabled();
            requestBody.applicationId = SdkInitializer.defaultResourceName;
            requestBody.apiType = 1;
            requestBody.defaultAd = false;
            requestBody.offlineAd = chsAdParam.offlineAd;
            requestBody.cachedAdCount = chsAdParam.cacheAdCount;

            requestBody.codeSeat.setId(chsAdParam.pmid);
            requestBody.codeSeat.setType(chsAdParam.adt);
            requestBody.codeSeat.setAdCount(chsAdParam.mAdCount);
            requestBody.codeSeat.setWidth(0);
            requestBody.codeSeat.setHeight(0);
            requestBody.codeSeat.setGameName(chsAdParam.gameName);
            requestBody.codeSeat.setGameScene(chsAdParam.gameScene);
            requestBody.codeSeat.setExtInfo(chsAdParam.extInfo);
            // supportEw true becomes ad priority 1, false becomes 0.
            requestBody.codeSeat.setAdPriority(chsAdParam.supportEw ? 1 : 0);
            requestBody.codeSeat.setOfflineAdEnable(chsAdParam.offlineAdEnable);

            DeviceDTO deviceDto = requestBody.device;
            // Only the call that created the snapshot sets the IP address and oneid here; later
            // calls send whatever the copied device already holds.
            if (isFirst && deviceDto != null) {
                deviceDto.setIpAddress(DeviceUtil.getIpAddress2());
                deviceDto.setOneid(DeviceUtil.getConfigValue());
            }

            // These device fields are read again on every call instead of being taken from the
            // snapshot.
            if (deviceDto != null) {
                deviceDto.setImsi(DeviceInfo2.getDeviceIdPrefix());
                deviceDto.setLanguage(Locale.getDefault().getLanguage());
                deviceDto.setOperatorType(DeviceInfo2.getDeviceIdSuffix() + DeviceInfo2.getDeviceIdPrefix());
                deviceDto.setGaid(DeviceUtil.getGaid());
                // The network type is sent as the enum's ordinal in string form, e.g. ordinal 3
                // becomes "3".
                deviceDto.setNetworkConnectionType(String.valueOf(MitNetUtil.getNetworkType(AppContext.getAppContext()).ordinal()));
                deviceDto.setPsCountryCode(DeviceUtil.getSimCountryIso2());
            }

            requestBody.user.setBaseStation(DeviceUtil.getCellId());
            requestBody.user.setLatitude(LocationProvider.getLatitude());
            requestBody.user.setLongitude(LocationProvider.getLongitude());
            requestBody.user.setCoordTime(LocationProvider.getFormattedTime());

            return GsonUtil.toJson(requestBody);
        } catch (Throwable e) {
            AdsSdkSingleton.getInstance2().errorMasked(Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * Synchronized so that exactly one caller builds the snapshot; true goes only to that caller
     * and false to every later one.
     */
    private static synchronized boolean initBaseRequestBody() {
        if (baseRequestBody == null) {
            baseRequestBody = buildRequestBody(false);
            return true;
        }
        return false;
    }

    /**
     * Same one-time creation as initBaseRequestBody, for the snapshot without antifraud data.
     */
    private static synchronized boolean initBaseRequestBodyNoFraud() {
        if (baseRequestBodyNoFraud == null) {
            baseRequestBodyNoFraud = buildRequestBody(true);
            return true;
        }
        return false;
    }

    /**
     * No user data is set here, because both request builders fill the user fields on every call.
     */
    private static AdxRequestBody buildRequestBody(boolean removeRoot) {
        AdxRequestBody requestBody = new AdxRequestBody();

        ApplicationDTO applicationDto = new ApplicationDTO();
        applicationDto.setPackageName(NetworkInfo2.getPackageName());
        applicationDto.setInstallTime(InstallTimeReader.getInstallTime());
        applicationDto.setVersionInt(DeviceInfo2.getVersionInt());
        applicationDto.setVersion(DeviceInfo2.getVersion());
        applicationDto.setSdkVersion(DeviceInfo2.getSdkVersionName());
        applicationDto.setSdkVersionCode(303200);
        applicationDto.setUserAgent(DeviceInfo2.getUserAgent());

        PackageInfo storePackageInfo = StoreUtil.getStorePackageInfo(AppContext.getAppContext());
        // When no store package info is found, the store version is sent as 0.
        applicationDto.setPsVersion(storePackageInfo == null ? 0L : storePackageInfo.versionCode);
        applicationDto.setPsChannel("Online");
        applicationDto.setPsApiVersion("1.0.7");
        requestBody.application = applicationDto;

        DeviceDTO deviceDto = new DeviceDTO();
        deviceDto.setType(DeviceInfo2.getPlatformType());
        deviceDto.setBrand(DeviceInfo2.getBrand());
        deviceDto.setModel(DeviceInfo2.getModel());
        deviceDto.setMaker(DeviceInfo2.getManufacturer());
        deviceDto.setOsType(1);
        deviceDto.setOsVersion(DeviceInfo2.getOsVersion());
        deviceDto.setScreenWidth(DeviceInfo2.getScreenWidth());
        deviceDto.setScreenHeight(DeviceInfo2.getScreenHeight());
        deviceDto.setScreenDensity(DeviceInfo2.getScreenDensity());
        deviceDto.setTurnOffPerAds(DeviceUtil.getLimitAdTracking());
        deviceDto.setCpu(DeviceUtil.getSupportedAbis());
        deviceDto.setOsApiLevel(DeviceInfo2.getOsApiLevel() + "");

        // Antifraud data is added only when removeRoot is false, the logger enables it and the
        // value is non-empty.
        if (!removeRoot && Logger.isAntifraudEnabled()) {
            String sExt = Logger.getAntifraud();
            if (!TextUtils.isEmpty(sExt)) {
                deviceDto.setAntifraud(sExt);
            }
        }

        deviceDto.setTotalRam(DeviceUtil.getTotalMemory());

        requestBody.device = deviceDto;
        return requestBody;
    }
}
