/*
 * Starts the ad SDK. init sets up the app context, the ID service and the content provider, checks
 * the stored SDK version code, and then calls initSdk, which acts only on the first call: it
 * stores the config and starts core services, network monitoring, the event bus and image loading.
 * Slower work is posted to BackgroundExecutor: a network preload, key loading with a log flush,
 * clearing a storage directory, and loading the default ad assets. The stored config and the
 * defaultAdOpen flag are static state read by the getters; the flag is first set from preferences
 * and may later be rewritten by the asset task.
 */
package sdk.init;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cloud.hisavana.net.CommonOkHttpClient;
import com.cloud.hisavana.net.utils.StorageUtils;
import com.cloud.hisavana.sdk.AdValidator;
import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.ConfigManager;
import com.cloud.hisavana.sdk.EventBus;
import com.cloud.hisavana.sdk.database.HisavanaContentProvider;
import com.cloud.hisavana.sdk.manager.NetStateManager;

import java.io.File;
import java.io.InputStream;

import app.prefs.AdxPreferences;
import app.util.FileUtils;

import ads.image.BaseRequest;
import ads.image.RequestBuilder;

import config.UrlConfig;

import app.device.Logger;
import app.device.DeviceInfo2;

import ads.util.BackgroundExecutor;
import ads.util.AppLogger;
import ads.util.GlideImageLoader;
import ads.util.DeviceUtil;
import ads.util.RsaUtils;

import app.network.NetworkMonitor;

import app.context.AppContext;

import core.HisavanaCore;

import oneid.OneID;

public final class SdkInitializer {

    /**
     * Written on the thread that calls init and later by the background asset task, hence
     * volatile, so isDefaultAdOpen sees the latest write.
     */
    private static volatile boolean defaultAdOpen;
    private static boolean defaultAdEnabled = true;
    /**
     * Compared with the locally saved version in the asset task; only a value above zero can
     * trigger loading the bundled zip.
     */
    private static long defaultVersion;
    /**
     * Base name of the asset opened as name plus ".zip"; the builder sets it directly, so it takes
     * effect when setDefaultResourceName is called, not at build or init time.
     */
    public static String defaultResourceName;

    /**
     * Null until the first initSdk call; once set, it makes later initSdk calls do nothing and
     * supplies the values the flag getters return.
     */
    private static InitConfig config;

    public static final class InitConfig {
        private boolean logEnabled;
        private boolean debugEnabled = false;
        private String appName = "";
        private String appId = "";
        private int maxCount;

        public InitConfig(InitConfigBuilder initConfigBuilder) {
            this.logEnabled = initConfigBuilder.logEnabled;
            this.debugEnabled = initConfigBuilder.debugEnabled;
            this.appName = initConfigBuilder.appName;
            this.appId = initConfigBuilder.appId;
            this.maxCount = initConfigBuilder.maxCount;
        }
    }

    public static final class InitConfigBuilder {

        private boolean logEnabled = false;
        private boolean debugEnabled;
        private String appName = "";
        private String appId = "";
        /**
         * No setter changes this, so every built config carries 200, which initSdk passes to
         * ConfigManager.setDefaultVersion.
         */
        private int maxCount = 200;

        /**
         * 设置是否开启日志
         *
         * @param logEnabled 是否开启日志
         * @return builder
         */
        public InitConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            // Unlike setDebugEnabled, this pushes the flag to the app context, the SDK console log
            // and the network logger at once, before build or init run.
            AppContext.setDebugMode(logEnabled);
            AdsSdkSingleton.getInstance2().setConsoleLogEnabled(this.logEnabled);
            AppLogger.sConfig.getSettings().setEnabled(this.logEnabled);
            return this;
        }

        /**
         * 设置是否开启缓存
         *
         * @param cacheEnabled 是否开启缓存
         * @return builder
         */
        public InitConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            // Goes straight to Logger; nothing is kept in the builder or the config.
            Logger.setCacheEnabled(cacheEnabled);
            return this;
        }

        /**
         * 设置是否开启debug模式
         */
        public InitConfigBuilder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        /**
         * 构建config对象
         *
         * @return InitConfig
         */
        public InitConfig build() {
            return new InitConfig(this);
        }

        public InitConfigBuilder setDefaultResourceName(String name) {
            defaultResourceName = name;
            return this;
        }

    }

    private static void preLoadNet() {
        // Nothing is sent unless the preLoadNet preference is true.
        if (AdxPreferences.getInstance().getBoolean("preLoadNet", false)) {
            BaseRequest baseRequest = new RequestBuilder()
                    .setBody(new RequestBuilder.BodyProvider() {
                        @Override
                        public String getBody() {
                            return "{}";
                        }
                    })
                    .setNetEnabled(isNetEnabled())
                    .setUrl(UrlConfig.getBaseUrl() + UrlConfig.getPath());
            if (baseRequest != null) {
                baseRequest.start();
            }
        }
    }

    static void preLoad() {
        preLoadNet();
    }

    private static void initSdk(@NonNull InitConfig initConfig) {
        // Only the first call with a non-null config proceeds; later calls are ignored entirely,
        // even if they bring different settings.
        if (config == null && initConfig != null) {
            // When logging was not turned on in code, the network logger follows whether the
            // AD_NET_LOG tag is loggable at DEBUG level.
            if (!initConfig.logEnabled) {
                AppLogger.sConfig.getSettings().setEnabled(Log.isLoggable("AD_NET_LOG", Log.DEBUG));
            }
            if (!initConfig.logEnabled) {
                // The config's own flag likewise falls back to the TA_SDK or ADSDK tags; the
                // result feeds HisavanaCore, the console log and isNetEnabled.
                initConfig.logEnabled = Log.isLoggable("TA_SDK", Log.DEBUG) || Log.isLoggable("ADSDK", Log.DEBUG);
            }
            // Assigned before the services below start, because initNetworkMonitor and the posted
            // preload read it through isNetEnabled.
            config = initConfig;
            ConfigManager.INSTANCE.setDefaultVersion(config.maxCount);
            DeviceUtil.getGaid();
            HisavanaCore.init(config.logEnabled, AppContext.getAppContext());
            NetStateManager.registerMonitorBroadcast();
            AdsSdkSingleton.getInstance2().setConsoleLogEnabled(config.logEnabled);
            HisavanaCore.startup();
            initNetworkMonitor();
            // Runs off the calling thread so that init does not wait on the network.
            BackgroundExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    preLoad();
                }
            });
            EventBus.getInstance().setThreadMode(1);
            GlideImageLoader.initGlide();

            BackgroundExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    RsaUtils.loadPublicKey();
                    Logger.flushPending();
                }
            });
            clearVaidFiles();
            // Set synchronously from preferences. The asset task posted below may later set it to
            // true or false.
            defaultAdOpen = AdxPreferences.getInstance().getBoolean("default_is_open");
            // Posted only after the preference read above, so a value the asset task writes comes
            // later and replaces it.
            initDefaultAssets();
        }
    }

    private static void initDefaultAssets() {
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AssetManager assets = AppContext.getAppContext().getAssets();
                InputStream is = null;
                try {
                    AdValidator adValidator = AdValidator.INSTANCE;
                    // When the validator is disabled, everything below is skipped and
                    // defaultAdOpen keeps its preference value.
                    if (adValidator.isEnabled()) {
                        AdsSdkSingleton.getInstance2().debug("ssp", "default ad is open");
                        defaultAdOpen = true;
                        long loaclVersion = AdxPreferences.getInstance().getLong("default_local_version");
                        AdsSdkSingleton.getInstance2().debug("ssp", "defaultVersion is " + defaultVersion + ",  loaclVersion is " + loaclVersion);
                        // The bundled zip loads only when a positive defaultVersion is newer than
                        // the saved local one; for example, defaultVersion 5 with local 3 loads
                        // it, while local 5 skips it.
                        if (defaultVersion > 0 && (loaclVersion < defaultVersion)) {
                            is = assets.open(defaultResourceName + ".zip");
                            adValidator.loadDefaultResource(is);
                        }
                        // Runs whether or not the zip was loaded.
                        adValidator.finishLoading();
                    }
                } catch (Exception e) {
                    // Any failure, including a missing asset file, turns the default ad off.
                    defaultAdOpen = false;
                    AdsSdkSingleton.getInstance2().error("ssp", "initAssetsDefaultResource " + Log.getStackTraceString(e));
                } finally {
                    // is stays null when no zip was opened, so there is nothing to close.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            AdsSdkSingleton.getInstance2().error("ssp", "initAssetsDefaultResource " + Log.getStackTraceString(e));
                        }
                    }
                }
            }
        });

    }

    private static void clearVaidFiles() {
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = StorageUtils.getStorageDir(AppContext.getAppContext(), true);
                    // The whole storage directory is deleted, but only if it exists and lists at
                    // least one entry; a null listing also skips deletion.
                    if (file.exists() && file.isDirectory()) {
                        File[] files = file.listFiles();
                        if (files != null && files.length > 0) {
                            FileUtils.deleteRecursively(file);
                        }
                    }
                } catch (Exception e) {
                    AdsSdkSingleton.getInstance2().error("ssp", "getAppVAID " + Log.getStackTraceString(e));
                }
            }
        });

    }

    /**
     * Registers the network monitor when the application context is an {@link Application}.
     */
    private static void initNetworkMonitor() {
        try {
            // Skipped when the context is not an Application; any exception is logged as a warning
            // and init goes on.
            if (AppContext.getAppContext().getApplicationContext() instanceof Application) {
                NetworkMonitor.register((Application) AppContext.getAppContext().getApplicationContext(), false);
                // Requests from the shared HTTP client follow isNetEnabled, which depends on
                // config already being set.
                CommonOkHttpClient.requestEnabled = isNetEnabled();
            }
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().warn("init NetworkMonitor failure!");
        }
    }

    private static void checkSdkVersion() {
        int oldVCode = AdxPreferences.getInstance().getInt("sdk_version_code");
        // Installs whose last stored version code is below this threshold lose their saved
        // default_local_version before the new code is written.
        if (oldVCode < 298000) {
            AdxPreferences.getInstance().remove("default_local_version");
        }
        // Writes only on change, so on the next run the threshold check sees the code stored by
        // this run.
        if (oldVCode != DeviceInfo2.getSdkVersionCode()) {
            // 存储新改变的值
            AdxPreferences.getInstance().putInt("sdk_version_code", DeviceInfo2.getSdkVersionCode());
        }
    }

    public static void init(Context context, @NonNull InitConfig initConfig) {
        // Set first because initSdk and its background tasks read the app context.
        AppContext.init(context);
        OneID.init(context, 0);
        HisavanaContentProvider.initUriMatcher();
        // Runs on every init call, even when initSdk ignores a repeated config.
        checkSdkVersion();
        initSdk(initConfig);
    }

    public static boolean isNetEnabled() {
        // Returns the config's log flag, or false before initSdk has stored a config.
        return config != null ? config.logEnabled : false;
    }

    public static boolean isDefaultAdOpen() {
        return defaultAdOpen;
    }

    public static boolean isDefaultAdEnabled() {
        return defaultAdEnabled;
    }


    public static boolean isDebugEnabled() {
        // False until initSdk has stored a config.
        return config != null ? config.debugEnabled : false;
    }
}
