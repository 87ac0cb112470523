/*
 * Caches the real display size and density in static fields, filled when the class first loads
 * from the context PrivacyApplication.OooO0O0() returns. loadMetrics can be called again to
 * refresh them.
 */
package app.util3;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.valvatec.album.PrivacyApplication;

public class ScreenMetrics {

    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static float scaledDensity;
    public static int densityDpi;

    static {
        loadMetrics(PrivacyApplication.OooO0O0());
    }

    public static void loadMetrics(Context context) {
        // A null context leaves every field unchanged, which is 0 if nothing has loaded yet.
        if (context == null)
            return;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics measures the full display, including system bar areas.
        wm.getDefaultDisplay().getRealMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        densityDpi = dm.densityDpi;
    }
}
