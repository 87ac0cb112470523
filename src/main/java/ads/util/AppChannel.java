package ads.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.context.AppContext;

/**
 * The host app's distribution channel, from its UMENG_CHANNEL meta-data; "" when it has none.
 */
public class AppChannel {

    public static String getChannel() {
        try {
            ApplicationInfo info = AppContext.getAppContext().getPackageManager()
                    .getApplicationInfo(AppContext.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get("UMENG_CHANNEL");
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
