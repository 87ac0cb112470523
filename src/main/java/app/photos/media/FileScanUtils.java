package app.photos.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Tells the system media index about files that were added, moved or removed.
 */
public class FileScanUtils {

    public static void scanFiles(Context context, File... files) {
        for (File file : files) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
