package app.photos.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as PNG files, shares them and frees them.
 */
public class BitmapUtils {

    public static File saveBitmap(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return writePng(bitmap, new File(dir, "IMG_" + System.currentTimeMillis() + ".png"));
    }

    /**
     * Writes the bitmap into the cache, tells the listener and offers it to the app named by
     * packName (any app when it is empty). The bitmap is recycled afterwards when deleteFiles is set.
     */
    public static void shareImage(Activity activity, String packName, String tip, Bitmap bitmap, boolean deleteFiles, FileListAdapter fileListAdapter) {
        File file = writePng(bitmap, new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".png"));
        if (file == null) return;
        if (fileListAdapter != null) fileListAdapter.onFileSaved(file);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packName != null && !packName.isEmpty()) intent.setPackage(packName);
        activity.startActivity(Intent.createChooser(intent, tip));
        if (deleteFiles) recycleBitmaps(bitmap);
    }

    public static void recycleBitmaps(Bitmap... bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        }
    }

    private static File writePng(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
