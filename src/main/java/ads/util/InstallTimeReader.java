/*
 * Reads the app's first install time from the package manager and formats it as date, time with
 * milliseconds, and zone offset. The result is cached in a static field and stays null if the
 * lookup fails.
 */
package ads.util;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.context.AppContext;

/**
 * 获取安装时间
 */
public class InstallTimeReader {
    private static String installTime;


    public static String getInstallTime() {
        // Only an empty cache triggers a lookup, so after one success later calls skip it, while a
        // failure leaves it null and the next call tries again.
        if (TextUtils.isEmpty(installTime) && AppContext.getAppContext().getApplicationContext() != null) {
            try {
                PackageInfo info = AppContext.getAppContext().getApplicationContext().getPackageManager().getPackageInfo(AppContext.getAppContext().getApplicationContext().getPackageName(), 0);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS Z");
                Date date = new Date(info.firstInstallTime);
                installTime = formatter.format(date);
            } catch (Exception e) {
                AppLogger.getInstance().debug("ssp", "get installTime is error: " + e.getMessage());
            }
        }
        return installTime;
    }


}
