/*
 * Static helpers for an Android app: unit conversion, package and screen queries, clipboard and
 * toast output, fast-click and double-press guards, runtime permission flows and simple string
 * checks. State is kept in static fields and shared by every caller in the process: display
 * metrics filled by initScreenMetrics, the current toast replaced by showToast, and two timestamps
 * used by the click and back-press guards. The permission request runs from requestPermissions to
 * onPermissionResult and then to showPermissionDeniedDialog, each step driven by an emission from
 * an OooOOO_2 instance. showPermissionTipDialog is a separate pre-check that builds a dialog only
 * when a named permission is missing.
 */
package app.util3;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatec.album.R;
import com.valvatec.album.widget.BaseDia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util4.ScreenUtils;

import app.permission.OooOOO_2;

import settings.AppSettingsOpener;

import rx.functions.Action1;

/**
 * 工具方法
 */

public class AppUtils {

    /**
     * Filled only by initScreenMetrics, so these stay 0 until it has run with a non-null context.
     */
    public static int screenWidth, screenHeight;
    public static float density;
    public static int densityDpi;
    public static float scaledDensity;

    /**
     * The last toast shown by showToast, kept so the next call can cancel it and only one is
     * visible at a time.
     */
    private static Toast toast;

    /**
     * 用户点击两次时间间隔，防止快速点击
     */
    private static long lastClickTime = 0;

    /**
     * 加入剪切板
     * @param content
     */
    public static void copyToClipboard(Activity activity, String content) {
        // The clip gets a null label and the content as plain text, and it replaces whatever was
        // on the primary clip.
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    public static int dpToPx(Context ctx, float dp) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 判断两次点击的间隔，如果小于400，则认为是多次无效点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // lastClickTime moves only on an accepted click, so each tap is measured against the last
        // accepted one. If a click is accepted at 1000 ms, a tap at 1300 ms (300 < 400) is
        // rejected and one at 1450 ms is accepted. The first call is always accepted because
        // lastClickTime starts at 0.
        if (timeD < 400) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 点击两次退出程序
     */
    public static void exitOnDoublePress(Activity activity) {
        // lastBackPressTime is shared with moveBackOnDoublePress, so a first press in either
        // method arms the other. The first press shows the toast and records the time, and a
        // second press within 2000 ms finishes the activity.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            showToast(activity, activity.getResources().getString(R.string.press_again_to_exit_the_program));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            activity.finish();
        }
    }

    private static long lastBackPressTime;

    public static void moveBackOnDoublePress(Activity activity) {
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            showToast(activity, activity.getResources().getString(R.string.press_again_to_exit_the_program));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Here the second press sends the whole task to the background instead of finishing
            // the activity.
            activity.moveTaskToBack(true);
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The layout flags let content draw behind the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint the bar colours set
        // next.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.BLACK);
    }

    /**
     * Returns "0" when the context is null, the key is empty, the package is not found, or the app
     * has no meta-data under the key. toString turns non-string values, such as integers, into text.
     */
    public static String getMetaData(Context context, String key) {
        String channelName = "0";
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null && applicationInfo.metaData.get(key) != null) {
                            channelName = applicationInfo.metaData.get(key).toString();
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return channelName;
    }

    public static int getVersionCode(Context ctx) {
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns 0 when the app's own package cannot be found.
            return 0;
        }
    }

    public static HashMap<String, String> getScreenSize(Context ctx) {
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        HashMap<String, String> screen = new HashMap<>();
        // Sizes are stored as decimal strings, so a 1080 by 2400 display yields width "1080" and
        // height "2400".
        screen.put("width", width + "");
        screen.put("height", height + "");
        return screen;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives null rather than an empty string when the package lookup fails, so callers
            // must handle null.
            return null;
        }
    }

    public static int measureView(View v, boolean isHeight) {
        if(v == null)
            return 0;
        // UNSPECIFIED has mode bits 0, so makeMeasureSpec(0, UNSPECIFIED) equals the literal 0
        // passed as the other spec. Both dimensions are therefore unconstrained and the view
        // reports its natural size. A null view gives 0.
        if(isHeight) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(w, 0);
            return v.getMeasuredHeight();
        } else {
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(0, h);
            return v.getMeasuredWidth();
        }
    }

    /**
     * 获取本App是否拥有permission权限
     * @param permission 权限字符串，要跟申请的一致
     */
    public static boolean hasPermission(Activity activity, String permission) {
        try {
            OooOOO_2 rxPermissions = new OooOOO_2(activity);
            // Any exception from building OooOOO_2 or from its OooO0o check is swallowed and
            // reported as false.
            return rxPermissions.OooO0o(permission);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 简单的动态权限请求
     * @param des 拒绝后的dialog显示的描述
     * @param callback 成功返回=true
     * @param permissions 要申请的权限
     */
    public static void requestPermissionsSimple(Activity activity, String des, Action1<Boolean> callback, String... permissions) {
        // Passes notTipDenyPermission as false, so the callback can only ever receive true. A
        // denial ends in a dialog or a message instead.
        requestPermissions(activity, false, des, callback, permissions);
    }

    /**
     * 动态地权限请求
     * @param des 拒绝后的dialog显示的描述
     * @param callback 成功返回=true,notTipDenyPermission为true时拒绝返回=false
     * @param permissions 要申请的权限
     */
    public static void requestPermissions(final Activity activity, final boolean notTipDenyPermission, final String des, final Action1<Boolean> callback, final String... permissions) {
        final OooOOO_2 rxPermissions = new OooOOO_2(activity);
        // The first emission from OooOO0o decides which path onPermissionResult takes.
        rxPermissions.OooOO0o(permissions).subscribe(aBoolean -> onPermissionResult(callback, rxPermissions, activity, permissions, des, notTipDenyPermission,  aBoolean));
    }
    private static void onPermissionResult(Action1<Boolean> callback, OooOOO_2 rxPermissions, Activity activity, String[] permissions, String des, boolean notTipDenyPermission, Boolean aBoolean) {
        // Only a true emission reaches the callback here. Otherwise a second query, OooOOOO with
        // the same activity and permissions, chooses between the settings dialog and the denial
        // handling.
        if (aBoolean) {
            if (callback != null)
                callback.call(true);
        } else {
            rxPermissions.OooOOOO(activity, permissions).subscribe(aBoolean1 -> showPermissionDeniedDialog(activity, des, notTipDenyPermission, callback, aBoolean1));
        }
    }









    private static void showPermissionDeniedDialog(Activity activity, String des, boolean notTipDenyPermission, Action1<Boolean> callback, Boolean aBoolean) {
        // A false emission shows a dialog built from check_no_permission with des filled in.
        // Cancel just dismisses it, and the right button dismisses it and opens the app settings
        // screen. The callback is not called on this path.
        if (!aBoolean) {
            new BaseDia(activity).content(String.format(activity.getString(R.string.check_no_permission), des))
                    .leftBtn(activity.getString(R.string.cancel), -1, dialog -> {
                        dialog.dismiss();
                    })
                    .rightBtn(activity.getString(R.string.go_set_permission), -1, dialog -> {
                        dismissAndOpenSettings(activity, dialog);
                    }).show();
        } else {
            // With notTipDenyPermission set, the caller gets false. Otherwise the
            // please_grant_permisstion2 text, formatted with des, is passed to OooO0o_2.OooO00o
            // and the callback is not called.
            if (notTipDenyPermission) {
                if(callback != null)
                    callback.call(false);
            } else {
                com.jayfeng.lesscode.core.OooO0o_2.OooO00o(String.format(activity.getString(R.string.please_grant_permisstion2), des));
            }
        }
    }

    private static void dismissAndOpenSettings(Activity activity, BaseDia dialog) {
        dialog.dismiss();
        AppSettingsOpener.openAppSettings(activity);
    }

    public static boolean isNumeric(String str) {
        // The star allows zero digits, so an empty string returns true. Any sign, space or decimal
        // point makes it return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static void initScreenMetrics(Context ctx) {
        // A null context leaves all five cached fields unchanged.
        if (ctx == null)
            return;

        DisplayMetrics displayMetrics = ctx.getApplicationContext().getResources()
                .getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
        densityDpi = displayMetrics.densityDpi;
    }

    public static String formatDays(Context ctx, int seconds) {
        // Subtracting 10 before dividing and then adding 1 counts any started day. 86400 s gives
        // 86390 / 86400 = 0, plus 1, so 1 day, and 86411 s gives 1 + 1 = 2 days. Zero and other
        // small values give 1 because Java integer division truncates toward zero.
        int dayCount = (seconds - 10 ) / (3600 * 24) + 1;
        return dayCount + ctx.getResources().getString(R.string.days);
    }

    /**
     * 权限提示弹窗
     *
     * @param p        需要进行权限申请的字符串，可拼接。目前只能写含“存储”和“相机”字样的字符串，可动态扩展
     * @param listener 权限判定逻辑完成后的回调
     */
    public static void showPermissionTipDialog(Activity activity, String p, View.OnClickListener listener) {
        // An empty p skips all checks and calls the listener at once with a null view, which is
        // the same result as when nothing requested is missing.
        if (TextUtils.isEmpty(p)) {
            listener.onClick(null);
            return;
        }
        ArrayList<String> permissionArr = new ArrayList<>();
        OooOOO_2 rxPermissions = new OooOOO_2(activity);
        // Keywords are matched as substrings, so a single p such as "存储,相机" can ask for both. On
        // API 33 and above, storage counts as missing unless both READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO are held. Below that, WRITE_EXTERNAL_STORAGE alone decides.
        if (p.contains("存储") || p.contains("Storage")) {
            if(Build.VERSION.SDK_INT >= 33){
                if(!rxPermissions.OooO0o(Manifest.permission.READ_MEDIA_IMAGES) || !rxPermissions.OooO0o(Manifest.permission.READ_MEDIA_VIDEO)){
                    permissionArr.add(activity.getString(R.string.permission_storage));
                }
            } else if (!rxPermissions.OooO0o(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionArr.add(activity.getString(R.string.permission_storage));
            }

        }
        if (p.contains("相机") || p.contains("Camera")) {
            if (!rxPermissions.OooO0o(Manifest.permission.CAMERA)) {
                permissionArr.add(activity.getString(R.string.permission_camera));
            }
        }
        if (permissionArr.size() == 0) {
            listener.onClick(null);
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.MaterialDesignDialog);
        dialog.setContentView(R.layout.dlg_permission);
        // The dialog cannot be closed by back or by an outside touch, so it closes only through
        // its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView positiveBtn = (TextView) dialog.findViewById(R.id.dlg_right_btn);
        TextView negativeBtn = (TextView) dialog.findViewById(R.id.dlg_left_btn);
        TextView title = (TextView) dialog.findViewById(R.id.content);
        title.setText(activity.getString(R.string.app_name) + activity.getString(R.string.weneedpermission));
        LinearLayout permissionLayout = (LinearLayout) dialog.findViewById(R.id.layout_permission);
        for (String pi : permissionArr) {
            TextView permissionName = new TextView(activity);
            permissionName.setText(pi);
            permissionName.setTextColor(activity.getResources().getColor(R.color.colorPrimaryText));
            permissionName.setTextSize(14);
            TextView permissionDetail = new TextView(activity);
            // The detail text is chosen by matching the same keywords against the localized label
            // itself. A label containing neither keyword leaves the detail view empty.
            if (pi.contains("存储") || pi.contains("Storage")) {
                permissionDetail.setText(activity.getString(R.string.permission_tip_1));
            } else if (pi.contains("相机") || pi.contains("Camera")) {
                permissionDetail.setText(activity.getString(R.string.permission_tip_2));
            }
            permissionDetail.setTextColor(activity.getResources().getColor(R.color.colorPrimaryText));
            permissionDetail.setTextSize(12);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // One LayoutParams object with a 5 dp top margin is applied to both the name view and
            // the detail view.
            lp2.setMargins(0, ScreenUtils.dp2px(5), 0, 0);
            permissionLayout.addView(permissionName, lp2);
            permissionLayout.addView(permissionDetail, lp2);
        }
        // Only the positive button forwards to the listener, passing the button as the view. The
        // negative button dismisses without calling it, so the caller gets no signal on refusal.
        positiveBtn.setOnClickListener(v -> dismissAndClick(dialog, listener, v));
        negativeBtn.setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    private static void dismissAndClick(Dialog dialog, View.OnClickListener listener, View v) {
        dialog.dismiss();
        listener.onClick(v);
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void showToast(Context ctx, String msg) {
        if (toast != null)
            toast.cancel();

        // Cancelling the previous toast first means rapid calls replace the message instead of
        // queuing it.
        toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void startActivity(Activity activity, Class targetClass) {
        activity.startActivity(new Intent(activity, targetClass));
    }

    public static void startActivityFromContext(Context activity, Class targetClass) {
        activity.startActivity(new Intent(activity, targetClass));
    }

    public static boolean isEmail(String strEmail){
        if(strEmail == null){
            return false;
        }
        // Null returns false instead of throwing. The part after the last dot must be 2 to 6
        // letters, so a final label of 6 letters matches and one of 7 does not.
        return strEmail.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}$");
    }
}
