package app.ads.banner;

import android.content.Context;

import sdk.init.SdkInitializer;

public class AdSdkInitializer {

    public static void initialize(Context context) {
        // Builds the SDK config with logging, debugging and caching all turned off, then passes
        // the given context to init.
        SdkInitializer.init(context, new SdkInitializer.InitConfigBuilder()
                .setDefaultResourceName("YOUR_RESOURCE_ID")
//                Whether to turn on the log
                .setLogEnabled(false)
//                Whether debugging is on
                .setDebugEnabled(false)
//                Turn off caching
                .setCacheEnabled(false)
                .build()
        );
    }
}
