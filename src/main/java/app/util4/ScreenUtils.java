/*
 * Gives screen metrics taken from the default display of the application context. getRealMetrics
 * fills a DisplayMetrics through a reflective call to Display.getRealMetrics and returns null on
 * failure. Density, width and height are read from that result, and dp2px scales by the density.
 */
package app.util4;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.context.AppContext;

@SuppressWarnings("unused")
public class ScreenUtils {

  public static float getDensity() {
    final DisplayMetrics metrics = getRealMetrics();
    if (metrics == null) {
      // -1 marks a failed lookup and can never be a real density.
      return -1F;
    }
    return metrics.density;
  }

  /**
   * Reads the full display metrics (including system bars) via reflection.
   * Returns null if the lookup fails.
   */
  private static DisplayMetrics getRealMetrics() {
    if (AppContext.getAppContext() == null) {
      return null;
    }
    final Display display = ((WindowManager) AppContext.getAppContext()
        .getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay();
    final DisplayMetrics displayMetrics = new DisplayMetrics();

    try {
      // Because the call goes through reflection, a missing method shows up as an exception here
      // and the method returns null.
      Class.forName("android.view.Display")
          .getMethod("getRealMetrics", DisplayMetrics.class)
          .invoke(display, displayMetrics);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return displayMetrics;
  }

  public static int getOrientation() {
    if (AppContext.getAppContext() == null || AppContext.getAppContext().getResources() == null) {
      // Falls back to ORIENTATION_UNDEFINED when no resources are available.
      return Configuration.ORIENTATION_UNDEFINED;
    }
    return AppContext.getAppContext().getResources().getConfiguration().orientation;
  }

  public static int getScreenWidth() {
    if (AppContext.getAppContext() == null) {
      return -1;
    }
    return getRealMetrics().widthPixels;
  }

  public static int getScreenHeight() {
    if (AppContext.getAppContext() == null) {
      return -1;
    }
    return getRealMetrics().heightPixels;
  }

  public static int dp2px(final float dpValue) {
    // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
    // density 2.75 gives 27.5 + 0.5 = 28.
    return (int) (dpValue * getDensity() + 0.5f);
  }
}
