/*
 * File helpers for an app-private storage tree rooted at a Privacy folder under the app's files
 * directory, with subfolders for pictures, videos, files and temp. Loading the class calls
 * PrivacyApplication.getInstance(), so FileUtils must only be touched after that returns an
 * instance. The static block only makes sure the files directory itself exists. copyFile does the
 * byte copy that moveFile builds on, and the other methods create or empty directories, delete
 * single files, read a video's duration and normalise file names.
 */
package app.util3;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import app.privacy.data.PrivacySettings;

import com.valvatec.album.PrivacyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    static {
        File file = PrivacyApplication.getInstance().getFilesDir();
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file.getPath());
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * These folders are only named here and nothing in this class creates them up front. Callers
     * rely on makeDirs, or on copyFile creating a target's parent folders.
     */
    public static final String rootPath = PrivacyApplication.getInstance().getFilesDir() + "/Privacy";
    public static final String picturePath = rootPath + "/pictures";
    public static final String videoPath = rootPath + "/videos";
    public static final String filePath = rootPath + "/files";
    public static final String tempPath = rootPath + "/temp";

    public static boolean copyFile(String oldPath, String newPath) {
        InputStream inStream = null;
        OutputStream out = null;
        try {
            int byteread = 0;
            File oldFile = new File(oldPath);

            // Each failed precondition is logged and returns false before the target is touched.
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
            File newFile = new File(newPath);
            if (!newFile.getParentFile().exists()) {
                newFile.getParentFile().mkdirs();
            }
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            inStream = new FileInputStream(oldPath);
            // FileOutputStream truncates an existing target, so a file already at newPath is
            // overwritten, not appended to.
            out = new FileOutputStream(newPath);

            byte[] buffer = new byte[4096];
            // Copies in 4 KB chunks, and read returns -1 only at the end of the stream.
            while ((byteread = inStream.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Errors while closing are ignored and do not change the true result once the copy
                // loop has finished.
                if (out != null)
                    out.close();
                if (inStream != null)
                    inStream.close();
            } catch (Exception ignored) {
            }
        }
        return true;
    }

    /**
     * Copies oldPath to newPath and removes oldPath once the copy succeeded.
     */
    public static boolean moveFile(String oldPath, String newPath) {
        boolean copied = copyFile(oldPath, newPath);
        // The result reflects only the copy; whether the delete succeeded is not reported.
        if (copied)
            deleteFile(oldPath);
        return copied;
    }

    public static void makeDirs(String dir) {
        File file = new File(dir);
        if (file.exists() && file.isDirectory())
            return;

        file.mkdirs();
    }

    public static void clearDirectory(File dir) {
        if (!dir.exists() || !dir.isDirectory())
            return;

        // Removes only direct children. File.delete fails on a non-empty subfolder, so such a
        // folder stays in place.
        for (File file : dir.listFiles()) {
            if (!file.exists())
                continue;
            file.delete();
        }
    }

    public static void deleteFile(String file) {
        File f = new File(file);
        if (f.exists())
            f.delete();
    }


    public static long getVideoDuration(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        long duration = 0L;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            // METADATA_KEY_DURATION is given in milliseconds. A missing key makes parseLong fail,
            // and that, like any other error, yields 0.
            duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return duration;
    }

    public static String ensurePngSuffix(String name) {
        if (TextUtils.isEmpty(name))
            return "";

        // Names already ending in one of the listed extensions stay as they are, but only in
        // all-lower or all-upper case. "photo" becomes "photo.png" and "a.Jpg" becomes
        // "a.Jpg.png". A null or empty name gives an empty string.
        if (!name.endsWith(".png") && !name.endsWith(".PNG")
                && !name.endsWith(".JPG")
                && !name.endsWith(".jpg")
                && !name.endsWith(".jpeg")
                && !name.endsWith(".JPEG")
                && !name.endsWith(".mp4")
                && !name.endsWith(".MP4")
                && !name.endsWith(".mp3")
                && !name.endsWith(".MP3")
        )
            return name + ".png";
        else
            return name;
    }

    public static String getFileSavePath() {
        // The space number is appended with no separator, so a value of 2 gives
        // ".../Privacy/files2", a sibling of filePath rather than a subfolder.
        return filePath + PrivacySettings.getSpaceNum();
    }
}
