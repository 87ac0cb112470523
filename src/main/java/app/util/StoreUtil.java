/*
 * Helpers around the app store package. They report whether an ad's ext flag allows a store mark
 * and look up PackageInfo, returning null instead of throwing. They also check the fixed store
 * package against a minimum version code.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public class StoreUtil {

    public static boolean canShowPsMark(AdsDTO ads) {
        // Returns true only when ext.getStoreFlag() equals 1; a null ad or null ext logs and
        // returns false.
        if (ads == null || ads.getExt() == null) {
            AdsSdkSingleton.getInstance2().debug("StoreUtil", "canShowPsMark ads、context、adx.ext is null");
            return false;
        }
        return ads.getExt().getStoreFlag() == 1;
    }

    public static PackageInfo getPackageInfo2(String pkg, Context context) {
        PackageInfo info = null;
        // Returns null when the context is null, the name is empty, or the lookup throws, for
        // example for a package that is not installed, so callers must null-check.
        if (context != null && !TextUtils.isEmpty(pkg)) {
            try {
                PackageManager ppm = context.getPackageManager();
                info = ppm.getPackageInfo(pkg, 0);
            } catch (Exception e) {
                AdsSdkSingleton.getInstance2().debug("StoreUtil", "getPackage get package info wrong " + Log.getStackTraceString(e));
            }
        }
        return info;
    }

    public static PackageInfo getStorePackageInfo(Context context) {
        return getPackageInfo2("com.transsnet.store", context);
    }

    public static boolean isStoreVersionSupported(Context context) {
        PackageInfo packageInfo = getPackageInfo2("com.transsnet.store", context);

        // A store package that is absent counts as unsupported.
        if (packageInfo == null) {
            return false;
        }

        // Both branches compare against the same minimum, 8403100, and a version at or above it is
        // supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 9（P）及以上使用此方法
            return packageInfo.getLongVersionCode() >= 8403100L;
        } else {
            // 低版本直接读取旧的 PackageInfo.versionCode 字段
            return packageInfo.versionCode >= 8403100;
        }
    }
}
