/*
 * Stores and reads a file count as an int under the key file_num through PrefsHelper, next to a
 * feature flag that is always off.
 */
package app.util3;

import android.content.Context;

/**
 * 存取文件数量
 */
public class FileCountStore {
    /**
     * Returns false for every context; the argument is not read.
     */
    public static boolean isFeatureEnabled(Context context) {
        return false;
    }

    public static int getFileNum(Context context) {
        return PrefsHelper.getInt2(context, "file_num", 0);
    }

    public static void setFileNum(Context context, int fileNum) {
        PrefsHelper.putInt2(context, "file_num", fileNum);
    }
}
