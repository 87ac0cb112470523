/*
 * Reads and writes app settings: numbered passwords, the active space number, the chosen launcher
 * icon and splash/password backgrounds, and several boolean flags. Most values go through
 * PrefsHelper's "privacy" or "fans" stores. The space number goes through OooO0OO_2. That space
 * number also scopes the default-folder flag here and the folder and document queries elsewhere.
 */
package app.privacy.data;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class PrivacySettings {

    public static String getPassword(Context context, int index) {
        String pwd = PrefsHelper.getPrivacyString(context, "SetPassword" + index, "");
        // Slot 0 falls back to the unsuffixed "SetPassword" key when "SetPassword0" is empty.
        // hasPassword therefore also sees a password stored under that key.
        if (index == 0 && TextUtils.isEmpty(pwd)) {
            return PrefsHelper.getPrivacyString(context, "SetPassword", "");
        }
        return pwd;
    }

    public static void setPassword(Context context, String pwd, int index) {
        PrefsHelper.putPrivacyString(context, "SetPassword" + index, pwd);
    }

    public static boolean hasPassword(Context context) {
        return !TextUtils.isEmpty(getPassword(context, 0));
    }

    public static boolean hasPasswordAt(Context context, int index) {
        return !TextUtils.isEmpty(getPassword(context, index));
    }

    public static int findPasswordIndex(Context context, @NonNull String pwd) {
        String p1;
        // Scans slots 0 through 9 and stops at the first empty one, so a password in a slot after
        // a gap is never found. With slot 0 "a" and slot 1 "b", "b" returns 1; an unmatched
        // password returns -1.
        for (int i = 0; i < 10; i++) {
            p1 = getPassword(context, i);
            if (p1.isEmpty()) {
                break;
            } else if (p1.equals(pwd)) {
                return i;
            }
        }
        return -1;
    }

    public static void setSpaceNum(int space) {
        // Read back by getSpaceNum with default 0. Space 0 selects the "documents" key in
        // DocumentStore; any other value selects "documents_fake".
        com.jayfeng.lesscode.core.OooO0OO_2.OooO0O0("spacenum", space);
    }

    public static int getSpaceNum() {
        return com.jayfeng.lesscode.core.OooO0OO_2.OooO00o("spacenum", 0);
    }

    public static boolean isFakeLogoSelected(Activity activity) {
        // True only when the stored value is exactly 98; the default of 99 gives false.
        return getLogoChange(activity) == 98;
    }

    public static int getLogoChange(Context context) {
        return PrefsHelper.getFansInt(context, "key_change_logo", 99);
    }

    public static void setLogoChange(Context context, int pos) {
        PrefsHelper.putFansInt(context, "key_change_logo", pos);
    }

    /**
     * The splash style of the launcher entry in use: the icon chosen on the change-icon screen (0..3
     * calculator, 4..5 sports, 6..7 translator) gives the splash's calculator (2, 3), sports (1) or translator
     * (0) style; the app's own entry and the calculator disguise give -1.
     */
    public static int getLauncherAlias(Context context) {
        int logo = getLogoChange(context);
        // A stored value of 5 indexes the table to 1. The default 99, or any negative value, falls
        // outside 0..7 and gives -1.
        return logo >= 0 && logo < 8 ? new int[]{2, 2, 3, 3, 1, 1, 0, 0}[logo] : -1;
    }

    public static int getSplashBg(Context context) {
        return PrefsHelper.getFansInt(context, "key_splash_bg", -1);
    }

    public static int getPwdBg(Context context) {
        return PrefsHelper.getFansInt(context, "key_pwd_bg", 0);
    }

    public static void setPwdBg(Context context, int index) {
        PrefsHelper.putFansInt(context, "key_pwd_bg", index);
    }

    public static boolean isCapture(Context context) {
        return PrefsHelper.getPrivacyBoolean(context, "key_capture", false);
    }

    public static void setCapture(Context context, boolean capture) {
        PrefsHelper.putPrivacyBoolean(context, "key_capture", capture);
    }

    public static boolean isDefaultDirCreated(Context context) {
        // The key carries the space number, so each space has its own flag: space 0 uses
        // "CreatedDefaultFileDir0".
        return PrefsHelper.getPrivacyBoolean(context, "CreatedDefaultFileDir" + getSpaceNum(), false);
    }

    public static void setDefaultDirCreated(Context context, boolean created) {
        PrefsHelper.putPrivacyBoolean(context, "CreatedDefaultFileDir" + getSpaceNum(), created);
    }

    public static boolean isImportTipShown(Context context) {
        return PrefsHelper.getPrivacyBoolean(context, "improtTip", false);
    }

    public static void setImportTipShown(Context context, boolean shown) {
        PrefsHelper.putPrivacyBoolean(context, "improtTip", shown);
    }

    public static boolean isLauncherChecked(Context context) {
        return PrefsHelper.getPrivacyBoolean(context, "CheckLauncher", false);
    }

    public static void setLauncherChecked(Context context, boolean checked) {
        PrefsHelper.putPrivacyBoolean(context, "CheckLauncher", checked);
    }

    public static boolean isShakeLock(Context context) {
        return PrefsHelper.getPrivacyBoolean(context, "key_shakelock", false);
    }

    public static void setShakeLock(Context context, boolean shake) {
        PrefsHelper.putPrivacyBoolean(context, "key_shakelock", shake);
    }
}
