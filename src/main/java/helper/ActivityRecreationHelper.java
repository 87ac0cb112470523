package helper;

import android.app.Activity;
import android.content.Intent;

import com.franmontiel.localechanger.OooO0OO_2;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Rebuilds a screen after the app language changed, so that it shows its texts in the new language.
 */
public class ActivityRecreationHelper {

    private static final Set<Activity> recreating = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * animate: the screen is closed and opened again with a cross fade; otherwise it is recreated in place.
     */
    public static void recreate(Activity activity, boolean animate) {
        recreating.add(activity);
        if (animate) {
            Intent intent = activity.getIntent();
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            activity.startActivity(intent);
        } else {
            activity.recreate();
        }
    }

    /**
     * A screen that comes back in another language than the app's is rebuilt.
     */
    public static void onResume(Activity activity) {
        Locale shown = activity.getResources().getConfiguration().getLocales().get(0);
        Locale current = OooO0OO_2.currentLocale();
        if (!recreating.contains(activity) && current != null && !current.equals(shown)) {
            recreate(activity, false);
        }
    }

    public static void onDestroy(Activity activity) {
        recreating.remove(activity);
    }
}
