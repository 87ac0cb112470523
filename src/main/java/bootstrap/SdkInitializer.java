package bootstrap;

import android.content.Context;

import com.transsion.ga.AppContextHolder;

/**
 * Shared start of the id and analytics SDKs: hands them the application context.
 */
public class SdkInitializer {

    public static void init(Context context) {
        AppContextHolder.setContext(context);
    }
}
