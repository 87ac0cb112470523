package ads.internal.util;

import com.google.android.gms.ads.internal.util.client.zzt;

/** Runs one command (a URL to ping) and reports whether it was taken. */
public interface CommandHandler {
    zzt launch(String command);
}
