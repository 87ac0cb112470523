/*
 * Holds one process-wide set of ad helpers, one per ad format. All four are created together when
 * the first getInstance call builds the singleton. The getters return those same objects and never
 * replace them.
 */
package app.ads.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import config.AdConfig;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdManager {

    private static AdManager instance;

    private UserUtils bannerHelper;

    private InterstitialHelper interstitialHelper;

    private NativeHelper nativeHelper;

    private SplashHelper splashHelper;

    private AdManager(@NonNull Context context, @NonNull AdConfig config) {
        // Helpers receive the application context rather than the caller's, such as an Activity,
        // so none of them keeps that caller alive.
        context = context.getApplicationContext();
        bannerHelper = new UserUtils(context, config);
        interstitialHelper = new InterstitialHelper(context, config);
        nativeHelper = new NativeHelper(context, config);
        splashHelper = new SplashHelper(context, config);
    }

    @NonNull
    public static synchronized AdManager getInstance(Context context, AdConfig adConfig) {
        // Synchronized creation yields one instance even under concurrent first calls. The context
        // and config passed on later calls are ignored.
        if (instance == null)
            instance = new AdManager(context, adConfig);
        return instance;
    }

    /**
     * 获取横幅广告帮助类
     *
     * @return 横幅广告帮助类
     */
    @NonNull
    public UserUtils getBannerHelper() {
        return bannerHelper;
    }

    /**
     * 获取插屏广告帮助类
     *
     * @return 插屏广告帮助类
     */
    @NonNull
    public InterstitialHelper getInterstitialHelper() {
        return interstitialHelper;
    }

    /**
     * 获取原生广告帮助类
     *
     * @return 原生广告帮助类
     */

    @NonNull
    public NativeHelper getNativeHelper() {
        return nativeHelper;
    }

    /**
     * 获取开屏广告帮助类
     *
     * @return 开屏广告帮助类
     */
    @NonNull
    public SplashHelper getSplashHelper() {
        return splashHelper;
    }


}
