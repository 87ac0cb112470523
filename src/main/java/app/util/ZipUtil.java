/*
 * Extracts a ZIP archive into a target folder without touching the existing folder until every
 * entry is written. unzipStream extracts into a sibling folder named after the target plus the
 * current millisecond time. It then deletes the old target through FileUtils.deleteRecursively and
 * renames the new folder into its place. decompressZipFolder opens a file path and delegates to
 * unzipStream, and both methods report failure as false after logging instead of throwing.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.AdsSdkSingleton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    /**
     * 解压文件
     *
     * @param inputStream  输入文件流
     * @param outPutFolder 解压输出目录
     * @return 返回true则表示解压成功，否则解压失败。
     */

    public static boolean unzipStream(InputStream inputStream, String outPutFolder) {
        if (inputStream == null || TextUtils.isEmpty(outPutFolder)) {
            return false;
        }

        // 原始文件先保持，避免解压到一半崩溃导致文件没有。
        String oldOutputFolder = outPutFolder;
        // For a target "/data/res", entries go into "/data/res" followed by the millis value, such
        // as "/data/res1234", while the target itself stays as it was.
        outPutFolder = outPutFolder + System.currentTimeMillis();
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(inputStream);
            // 循环读取条目
            while (true) {
                // getNextEntry returns null once no entries remain; an archive with no entries
                // never creates the temporary folder, so the method later returns false.
                ZipEntry entry = zis.getNextEntry();
                if (entry == null) break;
                String name = entry.getName();
                // An entry with an empty name or containing "../" stops extraction at once with
                // false, leaving the target folder unchanged.
                if (TextUtils.isEmpty(name) || name.contains("../")) {
                    return false;
                }
                if (entry.isDirectory()) {
                    // 如果条目是一个目录，则在本地文件系统中创建相应的目录
                    File dir = new File(outPutFolder + File.separator + name);
                    String canonicalPath = dir.getCanonicalPath();
                    if (!TextUtils.isEmpty(canonicalPath) && !canonicalPath.contains("../")) {
                        dir.mkdirs();
                    }
                } else {
                    // 如果条目是一个文件，则直接创建文件
                    File file = new File(outPutFolder + File.separator + name);
                    String canonicalPath = file.getCanonicalPath();
                    // An entry whose canonical path fails this check is skipped with continue
                    // instead of aborting the extraction.
                    if (!TextUtils.isEmpty(canonicalPath) && !canonicalPath.contains("../")) {
                        if (!file.exists()) {
                            File parentFile = file.getParentFile();
                            // Parent directories are created here because an archive can list a
                            // file before its directory entry, or with no directory entry at all.
                            parentFile.mkdirs();
                            file.createNewFile();
                        }
                    } else {
                        continue;
                    }
                    FileOutputStream fos = null;
                    try {
                        // 创建FileOutputStream来写入文件数据
                        fos = new FileOutputStream(file);
                        // 读取ZipEntry的内容并写入到文件中
                        int bytesRead;
                        byte[] buffer = new byte[1024];
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so this loop copies one entry in 1024-byte chunks.
                        while ((bytesRead = zis.read(buffer)) != -1) {
                            // 写入文件
                            fos.write(buffer, 0, bytesRead);
                            fos.flush();
                        }
                    } catch (Exception e) {
                        // 单个文件写入失败则记录日志并终止解压，保留原有目录
                        AdsSdkSingleton.getInstance2().errorMaskedTagged("ZIP", Log.getStackTraceString(e));
                        // Returning here still runs both finally blocks, closing this file stream
                        // and the ZipInputStream.
                        return false;
                    } finally {
                        if (fos != null) {
                            fos.close();
                        }
                    }
                }
            }
            // 重命名文件夹，新文件替换旧的文件
            File oldFileFolder = new File(outPutFolder);
            File freshFileFolder = new File(oldOutputFolder);
            // The temporary folder exists only if at least one entry created a directory or a
            // file.
            if (oldFileFolder.exists()) {
                if (freshFileFolder.exists()) {
                    // The existing target is removed first so the temporary folder can take over
                    // its name.
                    FileUtils.deleteRecursively(freshFileFolder);
                }
                oldFileFolder.renameTo(freshFileFolder);
            } else {
                return false;
            }

            return true;
        } catch (IOException e) {
            // An IOException, such as one from a corrupt archive or failed file creation, is
            // logged at debug level and control falls through to return false.
            AdsSdkSingleton.getInstance2().debug("ZIP", Log.getStackTraceString(e));
        } finally {
            // Closing the ZipInputStream also closes the caller's inputStream.
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    AdsSdkSingleton.getInstance2().debug("ZIP", Log.getStackTraceString(e));
                }
            }
        }
        return false;
    }

    /**
     * Returns false for empty arguments, a file that cannot be opened, or any failure reported by
     * unzipStream.
     */
    public static boolean decompressZipFolder(String zipFilePath, String outPutFolder) {

        if (TextUtils.isEmpty(zipFilePath) || TextUtils.isEmpty(outPutFolder)) {
            return false;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(zipFilePath);

            return unzipStream(inputStream, outPutFolder);
        } catch (Throwable e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("ZIP", "decompressZipFolder: " + Log.getStackTraceString(e));
        } finally {
            // unzipStream has normally closed this stream already through its ZipInputStream, and
            // a second close on a FileInputStream has no effect.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    AdsSdkSingleton.getInstance2().errorMaskedTagged("ZIP", "decompressZipFolder: " + Log.getStackTraceString(e));
                }

            }
        }
        return false;
    }


}
