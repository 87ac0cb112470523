package util;

import android.content.Context;
import android.content.Intent;

/**
 * Sharing through the system's share sheet.
 */
public class ShareUtils {

    public static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null));
    }
}
