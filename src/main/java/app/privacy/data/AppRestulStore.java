/*
 * Keeps the app-start result, the VIP result and a subscription flag on the device. Each object
 * getter reads a serialized object through PrefsHelper.getObject. If nothing readable is stored,
 * it builds a default, writes it back and returns it, so callers never get null.
 */
package app.privacy.data;

import android.content.Context;

import com.valvatec.album.bean.AppStartRestul;
import com.valvatec.album.bean.AppToolRestul;


public class AppRestulStore {

    public static AppStartRestul getAppStartResult(Context context) {
        AppStartRestul appStartRestul = (AppStartRestul) PrefsHelper.getObject(context, "file", "key");
        if (appStartRestul == null) {
            appStartRestul = new AppStartRestul();
            PrefsHelper.putObject(context, appStartRestul, "file", "key");
        }
        return appStartRestul;
    }

    public static AppToolRestul getVipResult(Context context) {
        // A missing or unreadable VIP record becomes a new AppToolRestul with vipType 1, and that
        // default is saved at once.
        AppToolRestul appToolRestul = (AppToolRestul) PrefsHelper.getObject(context, "vipdata_file", "vipdata_key");
        if (appToolRestul == null) {
            appToolRestul = new AppToolRestul();
            appToolRestul.vipType = 1;
            PrefsHelper.putObject(context, appToolRestul, "vipdata_file", "vipdata_key");
        }

        return appToolRestul;
    }

    public static boolean isSubscribed(Context context) {
        // Uses app.util3.PrefsHelper, not this package's PrefsHelper, so the flag lives apart from
        // the serialized objects above. A key that was never set reads as false.
        if (app.util3.PrefsHelper.getBoolean2(context,"isSubscribed",false)) {
            return true;
        }else {
            return false;
        }
    }

    public static void setSubscribed(Context context, boolean isVip) {
        app.util3.PrefsHelper.putBoolean2(context, "isSubscribed", isVip);
    }

}
