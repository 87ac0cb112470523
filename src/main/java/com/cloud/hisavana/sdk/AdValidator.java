package com.cloud.hisavana.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cloud.hisavana.net.utils.StorageUtils;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.context.AppContext;
import app.prefs.AdxPreferences;
import app.util.FileUtils;
import app.util.ZipUtil;
import sdk.init.SdkInitializer;

/**
 * Bundled default ads: loads the default-ad resource (a zip with default_ads.json and the
 * material files) into the default_ad table, and checks a default ad's dates, countries and
 * brands.
 */
public class AdValidator {
    public static final AdValidator INSTANCE = new AdValidator();

    private static final String LIST_FILE = "default_ads.json";

    private File resourceDir() {
        return new File(StorageUtils.getStorageDir(AppContext.getAppContext(), false), "default_ad");
    }

    /** Default ads are used unless switched off in the SDK. */
    public boolean isEnabled() {
        return SdkInitializer.isDefaultAdEnabled();
    }

    /**
     * Unpacks the bundled resource and stores its ads, replacing the older ones.
     */
    public void loadDefaultResource(InputStream zip) throws Exception {
        File dir = resourceDir();
        if (!ZipUtil.unzipStream(zip, dir.getAbsolutePath())) {
            throw new IllegalStateException("default resource unzip failed");
        }
        String json = new String(Files.readAllBytes(new File(dir, LIST_FILE).toPath()), StandardCharsets.UTF_8);
        List<DefaultAdDTO> ads = GsonUtil.fromJsonByType(json, new TypeToken<List<DefaultAdDTO>>() {
        }.getType());
        DefaultAdDbManager.INSTANCE.saveDefaultAds(ads == null ? new ArrayList<>() : ads, true,
                System.currentTimeMillis());
    }

    /** Marks the default ads as usable once a resource has been checked. */
    public void finishLoading() {
        AdxPreferences.getInstance().putBoolean("default_is_open", true);
    }

    /**
     * Whether date a is after date b, both yyyy-MM-dd; an empty date is never after nor before.
     */
    public static boolean isDateAfter(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return false;
        }
        return a.compareTo(b) > 0;
    }

    private static boolean listed(String list, String value) {
        if (TextUtils.isEmpty(list) || TextUtils.isEmpty(value)) {
            return false;
        }
        for (String item : list.split(",")) {
            if (item.trim().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static String country() {
        TelephonyManager tm = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        return TextUtils.isEmpty(iso) ? Locale.getDefault().getCountry() : iso;
    }

    /**
     * A non-empty white list must name the country; a black list must not.
     */
    public static boolean isCountryAllowed(String white, String black) {
        String country = country();
        if (!TextUtils.isEmpty(white) && !listed(white, country)) {
            return false;
        }
        return !listed(black, country);
    }

    public static boolean isBrandAllowed(String white, String black) {
        String brand = android.os.Build.BRAND;
        if (!TextUtils.isEmpty(white) && !listed(white, brand)) {
            return false;
        }
        return !listed(black, brand);
    }

    /**
     * Whether the campaign name contains one of the comma-separated brands.
     */
    public static boolean matchesBlackBrand(String campaignName, String blackBrands) {
        if (TextUtils.isEmpty(campaignName) || TextUtils.isEmpty(blackBrands)) {
            return false;
        }
        String name = campaignName.toLowerCase(Locale.ROOT);
        for (String brand : blackBrands.split(",")) {
            String b = brand.trim().toLowerCase(Locale.ROOT);
            if (!b.isEmpty() && name.contains(b)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ad of a default entry, marked as a local default ad; null when the entry has none.
     */
    public static AdsDTO buildAdsDto(DefaultAdDTO dto, boolean isFresh) {
        AdsDTO ad = dto.getAd();
        if (ad == null) {
            return null;
        }
        ad.setAdCreativeId(dto.getAdCreativeId());
        ad.setCodeSeatId(dto.getCodeSeatId());
        ad.setSource(4);
        ad.setFromLocal(isFresh);
        if (isFresh) {
            ad.setAdImgUrl(getFilePath(ad));
        }
        return ad;
    }

    /**
     * The unpacked material file of a default ad: the file named like the last part of its image
     * url in the resource folder.
     */
    public static String getFilePath(AdsDTO ad) {
        String url = ad.getAdImgUrl();
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return new File(INSTANCE.resourceDir(), FileUtils.fileName(url)).getAbsolutePath();
    }
}
