/*
 * Collects device, screen, host-app and SDK descriptors behind static getters that each compute a
 * value on first call and cache it in a private static field. Each getter treats a sentinel (-1,
 * 0, or a null or empty string) as not yet known, so a result equal to that sentinel is looked up
 * again on the next call. Values come from android.os.Build, a system property, the package
 * manager reached through AppContext, ScreenUtils, NetworkInfo2, AppChannel and the SIM operator
 * code from app.adid.DeviceInfo2. No getter depends on another, so they can be called in any
 * order.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

import ads.util.AppChannel;
import ads.util.DeviceUtil;

import app.util4.NetworkInfo2;
import app.util4.ScreenUtils;
import app.context.AppContext;

public class DeviceInfo2 {

    private static int osApiLevel;
    private static String model;        //  手机型号
    private static String brand;        //  品牌
    private static String manufacturer; //  厂商


    /**
     * Any Throwable from ScreenUtils leaves the field at -1, so the caller gets -1 and the lookup
     * runs again on the next call.
     */
    public static int getScreenHeight() {
        if (screenHeight == -1) {
            try {
                screenHeight = ScreenUtils.getScreenHeight();
            } catch (Throwable e) {
            }
        }
        return screenHeight;
    }

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        return brand;
    }

    public static String getManufacturer() {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
        }
        return manufacturer;
    }

    /**
     * Takes the first three characters of the SIM operator code, e.g. "12345" gives "123"; whether
     * to look it up again is decided by DeviceUtil.shouldRetry from the cached value,
     * prefixRequestCount and the limit argument 1.
     */
    public static String getDeviceIdPrefix() {
        if (DeviceUtil.shouldRetry(deviceIdPrefix, prefixRequestCount, 1)) {
            final String simOperator = app.adid.DeviceInfo2.getSimOperator();
            // An empty operator, or one shorter than three characters, leaves the previous value
            // in place, which is null before any success.
            if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= 3) {
                deviceIdPrefix = simOperator.substring(0, 3);
            }
        }
        return deviceIdPrefix;
    }

    public static String getDeviceIdSuffix() {
        if (DeviceUtil.shouldRetry(deviceIdSuffix, suffixRequestCount, 1)) {
            final String simOperator = app.adid.DeviceInfo2.getSimOperator();
            if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= 3) {
                // Keeps everything from index 3 on, so "12345" gives "45" and an operator of
                // exactly three characters gives an empty suffix.
                deviceIdSuffix = simOperator.substring(3);
            }
        }
        return deviceIdSuffix;
    }

    public static int getOsApiLevel() {
        if (osApiLevel == 0) {
            osApiLevel = DeviceUtil.getSdkInt();
        }
        return osApiLevel;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public static String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = DeviceUtil.getOsRelease();
        }
        return osVersion;
    }

    private static String osVersion;                    //  OS版本

    /**
     * One counter per SIM-derived field, so the prefix and suffix lookups keep separate counts for
     * DeviceUtil.shouldRetry.
     */
    private static final AtomicInteger prefixRequestCount = new AtomicInteger(0);
    private static final AtomicInteger suffixRequestCount = new AtomicInteger(0);


    private static int screenDensity = -1;              //  屏幕密度

    public static int getScreenDensity() {
        if (screenDensity == -1) {
            // The cast truncates toward zero, e.g. 2.75 becomes 2; unlike the width and height
            // getters there is no catch here, so a failure in ScreenUtils reaches the caller.
            screenDensity = (int) ScreenUtils.getDensity();
        }
        return screenDensity;
    }

    public static int getScreenWidth() {
        if (screenWidth == -1) {
            try {
                screenWidth = ScreenUtils.getScreenWidth();
            } catch (Throwable e) {
            }
        }
        return screenWidth;
    }

    private static int screenWidth = -1;                //  屏幕宽度

    private static int screenHeight = -1;               //  屏幕高度


    private static String deviceIdPrefix;               //  设备ID前缀
    private static String deviceIdSuffix;               //  设备ID后缀


    private static int platformType = -1;               //  端类型：1：smartphone;2:平板

    private static int versionInt = -1;
    private static String version;
    private static String userAgent;

    /** The host app's version code. */
    public static int getVersionInt() {
        if (versionInt == -1) {
            try {
                versionInt = AppContext.getAppContext().getPackageManager()
                        .getPackageInfo(AppContext.getAppContext().getPackageName(), 0).versionCode;
            } catch (Exception e) {
                // A failed lookup stores 0 rather than -1, so it is not retried and 0 is returned
                // from then on.
                versionInt = 0;
            }
        }
        return versionInt;
    }

    /** The host app's version name. */
    public static String getVersion() {
        if (TextUtils.isEmpty(version)) {
            try {
                version = AppContext.getAppContext().getPackageManager()
                        .getPackageInfo(AppContext.getAppContext().getPackageName(), 0).versionName;
            } catch (Exception e) {
                // An empty name still counts as unset, so after a failure the package manager is
                // queried again on the next call.
                version = "";
            }
        }
        return version;
    }

    /** The system's http user agent. */
    public static String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            // The empty default keeps null out of the field; an empty result is still treated as
            // unset and read again next time.
            userAgent = System.getProperty("http.agent", "");
        }
        return userAgent;
    }

    public static String getSdkVersionName() {
        if (TextUtils.isEmpty(sdkVersionName)) {
            sdkVersionName = "3.0.3.2";
        }
        return sdkVersionName;
    }

    private static String sdkVersionName;               //  SDK 版本名

    public static int getSdkVersionCode() {
        if (sdkVersionCode == 0) {
            sdkVersionCode = 303200;
        }
        return sdkVersionCode;
    }

    private static int sdkVersionCode;                  //  SDK版本数字表示
    private static String channel;                      //  渠道号
    private static String sdkId;                        //  sdk的UUID

    public static int getPlatformType() {
        if (platformType == -1) {
            // Tablets map to 2 and everything else to 1, as the field's note says; the answer is
            // fixed after the first call.
            platformType = app.adid.DeviceInfo2.isTablet() ? 2 : 1;
        }
        return platformType;
    }

    public static String getSdkId() {
        if (TextUtils.isEmpty(sdkId)) {
            // The id is held only in this static field, so it stays the same while the class stays
            // loaded and a new one is requested from DeviceUtil whenever the class is loaded
            // again.
            sdkId = DeviceUtil.generateUuid();
        }
        return sdkId;
    }

    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = AppChannel.getChannel();
        }
        return channel;
    }


    private static String widthPixels;                  //  屏幕宽度

    public static String getHeightPixels() {
        if (TextUtils.isEmpty(heightPixels)) {
            // String.valueOf gives a non-empty text for a number, so the first result, even "0",
            // is kept from then on.
            heightPixels = String.valueOf(NetworkInfo2.getHeight());
        }
        return heightPixels;
    }

    public static String getWidthPixels() {
        if (TextUtils.isEmpty(widthPixels)) {
            widthPixels = String.valueOf(NetworkInfo2.getWidth());
        }
        return widthPixels;
    }

    private static String heightPixels;                 //  屏幕高度

}
