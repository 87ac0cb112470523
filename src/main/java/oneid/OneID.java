/*
 * Hands out identifiers per business ID through one process-wide instance. init builds that
 * instance once under the class lock, starts the SDK bootstrap and passes the region to the
 * provider on each call, while getInstance throws until init has succeeded. getOneId asks the
 * provider first, then falls back to a JSON map in preferences keyed by business ID, and throws if
 * neither yields an ID.
 */
package oneid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.transsion.sdk.oneid.OneIDException;
import com.transsion.sdk.oneid.data.AppIdInfo;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import bootstrap.SdkInitializer;

import device.identity.PrefsStore;

public class OneID {

    static transient boolean enabled = true;

    /**
     * Zero means unset; initWithChannel writes it only while it is still zero.
     */
    static int channel = 0;

    /**
     * Volatile so the double-checked locking in init never publishes a half-built instance.
     */
    private static volatile OneID instance;

    private final Context context;
    private final IdProvider manager;

    private OneID(Context context) {
        this.context = context;
        this.manager = IdProvider.getInstance(context.getApplicationContext());

        SdkInitializer.init(context.getApplicationContext());
    }

    /**
     * Initialize OneID
     * @param context   Android context
     * @param region    Region
     */
    public static void init(Context context, int region) {
        // A null context skips creation, so the region below applies only if an earlier call
        // created the instance.
        if (context != null && instance == null) {
            synchronized (OneID.class) {
                if (instance == null) {
                    instance = new OneID(context);
                }
            }
        }

        // Runs on every init call, so a later call with another region updates the existing
        // provider.
        if (instance != null && instance.context != null && instance.manager != null) {
            instance.manager.setRegion(region);
        }
    }

    public static void initWithChannel(Context context, int region, int channel) {
        // The first nonzero channel wins: calling with 5 and then 7 keeps 5, and passing 0 leaves
        // it unset.
        if (OneID.channel == 0)
            OneID.channel = channel;

        init(context, region);
    }


    /**
     * Get Singleton.
     */
    public static OneID getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You should call OneID.init first!");
        }
        return instance;
    }

    /**
     * Get OneId synchronously
     * @param businessId Business ID
     * @return The retrieved ID.
     * @throws OneIDException If something unexpected happened, an OneIDException will be thrown.
     */
    public String getOneId(int businessId) throws OneIDException {
        if (context == null)
            throw new OneIDException("OneID not init yet");

        String oneId = "";

        if (manager != null)
            oneId = manager.getOdid(businessId);

        if (!TextUtils.isEmpty(oneId))
            return oneId;

        // Fall back to the stored app id list
        String errorMessage = "";
        try {
            PrefsStore sp = PrefsStore.getInstance(context);

            String dataArrayJSON = sp.getString("appid_info_list");
            if (!TextUtils.isEmpty(dataArrayJSON)) {
                Gson gson = new Gson();

                // The anonymous subclass keeps the generic type, so Gson builds Integer keys and
                // AppIdInfo values.
                Type typeToken = new TypeToken<ConcurrentHashMap<Integer, AppIdInfo>>(){}.getType();
                ConcurrentHashMap<Integer, AppIdInfo> appIdInfoList = gson.fromJson(dataArrayJSON, typeToken);
                AppIdInfo appIdInfo = appIdInfoList.get(businessId);

                if (appIdInfo != null) {
                    oneId = appIdInfo.odid;
                    errorMessage = appIdInfo.msg;
                }
            }
        } catch (Exception e) {
            // A parse or storage failure is only logged; the empty ID then throws below.
            Logger.INSTANCE.error(Log.getStackTraceString(e));
        }

        if (TextUtils.isEmpty(oneId))
            throw new OneIDException(TextUtils.isEmpty(errorMessage) ? "Please try later" : errorMessage);

        return oneId;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    @Deprecated
    public String getLegacyId() {
        return manager != null ? manager.getLegacyId() : "";
    }
}
