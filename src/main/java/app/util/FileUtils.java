package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * File helpers of the ad SDK.
 */
public class FileUtils {

    /**
     * Deletes a file or a folder with everything in it.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * The first index.html under the folder, searched breadth first; "" when there is none.
     */
    public static String findIndexHtml(String folder) {
        File dir = new File(folder);
        File[] children = dir.listFiles();
        if (children == null) {
            return "";
        }
        for (File child : children) {
            if (child.isFile() && "index.html".equalsIgnoreCase(child.getName())) {
                return child.getAbsolutePath();
            }
        }
        for (File child : children) {
            if (child.isDirectory()) {
                String found = findIndexHtml(child.getAbsolutePath());
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        return "";
    }

    /** A file uri for a local path, or null for an empty path. */
    public static String getFileUri(String path) {
        return TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path)).toString();
    }

    /** The last path segment of a url or path, without its query. */
    public static String fileName(String url) {
        String name = url;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
