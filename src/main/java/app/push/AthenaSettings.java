/*
 * Static, process-wide settings for event upload and remote config. parseConfig fills the
 * environment domains, URL paths, fallback strings and key material from a JSON string. The URL
 * getters then join a domain chosen by getBaseUrl with those paths. getBaseUrl picks the domain
 * from env, and a system property can force the test domains. parseConfig must run before any URL
 * getter or key field is read, because those fields stay null until it does. All callers in the
 * process share one copy of each field.
 */
package app.push;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.transsion.ga.AppContextHolder;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import secureprefs.SecurePrefs;

import org.json.JSONObject;

public class AthenaSettings {

    /**
     * Default upload interval is 30000 ms; setIntervalMillis never lets it drop below this.
     */
    private static long intervalMillis = 30 * 1000;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes.
     */
    private static int maxFileSize = 10 * 1024 * 1024;
    private static boolean logEnabled = true;
    private static boolean enabled = true;
    private static boolean initialized;
    private static boolean debugMode;
    private static String domain;
    private static String testUploadDomain;
    private static String testConfigDomain;
    private static String onlineUploadDomain;
    private static String onlineConfigDomain;
    private static String gatherPath;
    private static String configPath;
    public static String uploadPath;
    public static byte[] encryptKey;
    public static byte[] initVector;
    /**
     * Key chosen by parseConfig: a locally generated AES key when the secure-prefs flag allows it,
     * otherwise the same bytes as encryptKey.
     */
    public static byte[] activeKey;
    private static String env = "online";
    private static String channel = "";
    private static String appId = "";
    private static int sdkVersion;
    private static short shortCode;
    private static String userId = "";
    private static JSONObject baseParams = new JSONObject();
    private static JSONObject extraParams = new JSONObject();
    private static JSONObject eventParams = new JSONObject();
    private static JSONObject bizParams = new JSONObject();
    private static JSONObject extraInfo = new JSONObject();
    public static String uploadPathV3;
    public static boolean netTrace;
    public static boolean sessionTrack = true;
    public static boolean eventTrack = true;
    public static boolean pageTrace = true;
    public static boolean crashEnabled = false;
    public static boolean anrEnabled = false;
    private final static ArrayMap<Integer, String> messageMap = new ArrayMap<>();
    public static boolean uploadEnabled = true;
    public static String fallbackData;
    public static String fallbackEvent;
    public static String fallbackConfig;
    public static boolean testMode;

    /**
     * Returns "" rather than null for any code that has no entry in the map.
     */
    public static String getMessage(int what) {
        return messageMap.containsKey(what) ? messageMap.get(what) : "";
    }

    /**
     * The domain comes from env: "dev" uses domain, "test" uses the test pair, and "online" or any
     * unknown value uses the online pair. The upload flag picks the upload or config host within
     * the pair.
     */
    @NonNull
    public static String getBaseUrl(boolean upload) {
        String domain;
        switch (AthenaSettings.env) {
            case "dev":
                domain = AthenaSettings.domain;
                break;
            case "test":
                domain = upload ? testUploadDomain : testConfigDomain;
                break;
            case "online":
            default:
                domain = upload ? onlineUploadDomain : onlineConfigDomain;
                break;
        }
        // When the system property is true, the test hosts override whatever env chose. Any
        // exception while reading the property is printed and the env-based domain is kept.
        try {
            if (CommonUtils.getSystemPropertyBoolean(AppContextHolder.getContext(), "debug.athena.test_mode", false)) {
                domain = upload ? testUploadDomain : testConfigDomain;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The domain fields hold bare host names, so the scheme is prefixed here. They are null
        // until parseConfig has run.
        return "https://" + domain;
    }

    /**
     * An empty id is ignored. A non-empty id replaces the stored one only if none is stored yet or
     * force is true, so the first id set wins unless it is forced.
     */
    public static void updateAppId(String appId, boolean force) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        if (TextUtils.isEmpty(AthenaSettings.appId) || force) {
            AthenaSettings.appId = appId;
        }
    }

    /**
     * An empty string returns at once and leaves all fields unchanged. Each getString throws
     * JSONException on a missing key, which reaches the caller. Fields assigned before the missing
     * key keep their new values.
     */
    public static void parseConfig(String config) throws Exception {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        JSONObject jsonObject = new JSONObject(config);
        domain = jsonObject.getString("d");
        testUploadDomain = jsonObject.getString("tu");
        testConfigDomain = jsonObject.getString("tc");
        onlineUploadDomain = jsonObject.getString("ou");
        onlineConfigDomain = jsonObject.getString("oc");
        // Path rewrites run on the raw values. For example, "c" = "/cfg/v6" becomes "/cfg/v7", and
        // "g" = "/g/" becomes "/g/v2".
        configPath = jsonObject.getString("c").replace("v6", "v7");
        gatherPath = jsonObject.getString("g") + "v2";
        uploadPath = jsonObject.getString("u");
        // Derived from uploadPath, for example "/up/v2/log" becomes "/up/v3/log". The upload URL
        // getters use this value and not uploadPath.
        uploadPathV3 = uploadPath.replace("v2", "v3");
        fallbackConfig = jsonObject.getString("fc");
        fallbackData = jsonObject.getString("fd");
        fallbackEvent = jsonObject.getString("fe");
        // The key and IV are the raw string bytes in the platform default charset; they are not
        // hex-decoded.
        encryptKey = jsonObject.getString("w").getBytes();
        initVector = jsonObject.getString("iv").getBytes();
        SecurePrefs securePrefs = SecurePrefs.getInstance(AppContextHolder.getContext());
        try {
            // A flag value of 0 selects a device-local key. Any other value selects the configured
            // key.
            int def = securePrefs.getInt("athena_def");
            if (def == 0) {
                String key = securePrefs.getEncryptedString("athena_ea");
                if (TextUtils.isEmpty(key)) {
                    // The first run with no stored key generates a 128-bit AES key and stores it
                    // hex-encoded. Later runs decode that same stored key, so activeKey stays
                    // stable across restarts.
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(128);
                    SecretKey secretKey = keyGenerator.generateKey();
                    key = CommonUtils.bytesToHex(secretKey.getEncoded());
                    securePrefs.putEncryptedString("athena_ea", key);
                }
                activeKey = CommonUtils.hexToBytes(key);
            } else {
                activeKey = encryptKey;
            }
        } catch (Exception e) {
            // Any failure in the key path sets the flag to 1, so later calls skip key generation
            // and use encryptKey directly.
            securePrefs.putInt3("athena_def", 1);
            activeKey = encryptKey;
        }
    }

    public static void setUserId(String userId) {
        AthenaSettings.userId = userId;
    }

    public static long getIntervalMillis() {
        return intervalMillis;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isOnline() {
        return TextUtils.equals(env, "online");
    }

    public static boolean isTest() {
        return TextUtils.equals(env, "test");
    }

    public static String getAppId() {
        return appId;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * Appends the v3 upload path to the given prefix, for example a base URL.
     */
    public static String withUploadSuffix(String uploadPath0) {
        return uploadPath0 + uploadPathV3;
    }

    /**
     * Upload host plus the v3 path; the gather and config URLs use the config host instead.
     */
    public static String getUploadUrl() {
        return getBaseUrl(true) + uploadPathV3;
    }

    public static String getGatherUrl() {
        return getBaseUrl(false) + gatherPath;
    }

    public static String getConfigUrl() {
        return getBaseUrl(false) + configPath;
    }

    public static short getShortCode() {
        return shortCode;
    }

    public static int getSdkVersion() {
        return sdkVersion;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static int getMaxFileSize() {
        return maxFileSize;
    }

    /**
     * Values under 30000 are raised to 30000, for example 10000 becomes 30000, while 45000 is
     * kept.
     */
    public static void setIntervalMillis(long intervalMillis0) {
        AthenaSettings.intervalMillis = intervalMillis0 < 30000 ? 30000 : intervalMillis0;
    }

    public static String getUserId() {
        return userId;
    }

    public static JSONObject getExtraParams() {
        return extraParams;
    }

    public static JSONObject getBaseParams() {
        return baseParams;
    }

    public static JSONObject getEventParams() {
        return eventParams;
    }

    public static JSONObject getExtraInfo() {
        return extraInfo;
    }

    public static JSONObject getBizParams() {
        return bizParams;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        AthenaSettings.debugMode = debug;
    }

}
