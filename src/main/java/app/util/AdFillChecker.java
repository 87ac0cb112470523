/*
 * Decides whether an ad should be filled by combining the ad's install-targeting value with
 * whether its app is present on the device. getFillStatus reads getPullNewestLive and checks
 * installation only for the values 2 and 3, and only when the ad carries a packageName or
 * psPackageName. The check goes through AdListUtil.isPackageInstalled with the application
 * context, and each skip is logged under "ssp_load".
 */
package app.util;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.AdListUtil;
import app.context.AppContext;

public class AdFillChecker {

    /**
     * 根据投放设置和本地安装情况判断是否填充广告
     * @return 0-正常填充 1-已安装，不填充 2-未安装，不填充
     */
    public static int getFillStatus(AdsDTO adsDTO) {
        // A null ad counts as fillable and returns 0 rather than a skip code.
        if (adsDTO == null) {
            return 0;
        }
        // 2: 已安装时不填充   3: 未安装时不填充
        int loadStatus = adsDTO.getPullNewestLive();
        //查询安装app
        boolean packageInstalled = false;
        // With value 2, an installed app returns 1 and a missing app falls through to 0.
        if (loadStatus == 2) {
            // 需要有 packageName 或 psPackageName 才判断
            if (!TextUtils.isEmpty(adsDTO.getPackageName()) || !TextUtils.isEmpty(adsDTO.getPsPackageName())) {
                packageInstalled = AdListUtil.isPackageInstalled(AppContext.getAppContext(), adsDTO);
                if (packageInstalled) {
                    AdsSdkSingleton.getInstance2().debug("ssp_load", "app is exist,not fill");
                    return 1; //客户端已安装，则不填充
                }
            }

        } else if (loadStatus == 3) {
            // 需要有 packageName 或 psPackageName 才判断
            if (!TextUtils.isEmpty(adsDTO.getPackageName()) || !TextUtils.isEmpty(adsDTO.getPsPackageName())) {
                // With value 3, a missing app returns 2 and an installed app falls through to 0.
                packageInstalled = AdListUtil.isPackageInstalled(AppContext.getAppContext(), adsDTO);
                if (!packageInstalled) {
                    AdsSdkSingleton.getInstance2().debug("ssp_load", "app is not exist,not fill");
                    return 2; //客户端未安装，则不填充
                }
            }
        }
        // Also reached for any other targeting value and for ads that carry no package name.
        return 0;
    }
}
