/*
 * Records files with LitePal and finds them by folder path. The queries use SQL LIKE with the
 * folder path plus "/%". For "/a/b" that matches "/a/b/x.jpg" and also "/a/b/sub/y.jpg".
 */
package app.privacy.data;

import com.valvatec.album.bean.FileBean;
import com.valvatec.album.bean.PictureBean;
import com.valvatec.album.bean.VideoBean;

import java.util.List;

import app.util3.FileUtils;

import org.litepal.LitePal;

public class FileRepository {

    /**
     * Moves the original into filePath (it is deleted only once the copy succeeded) before saving
     * the row; the row keeps the original path.
     */
    public static FileBean createFile(String filePath, String orginFilePath, String fileName, int fileType, long duration) {
        FileUtils.moveFile(orginFilePath, filePath);
        FileBean fileBean = new FileBean();
        fileBean.orginFilePath =orginFilePath;
        fileBean.filePath = filePath;
        fileBean.fileName =fileName;
        fileBean.fileType =fileType;
        fileBean.duration =duration;
        fileBean.createTime =System.currentTimeMillis();
        fileBean.save();
        return fileBean;
    }

    public static void deleteFilesIn(String fileDirPath) {
        // Each row is deleted before its file on disk, so a failed file delete leaves the file
        // without a row.
        List<FileBean> list = LitePal.where("filepath like ?", fileDirPath + "/%").find(FileBean.class);
        for (FileBean file : list) {
            file.delete();
            FileUtils.deleteFile(file.filePath);
        }
    }

    public static List<FileBean> getFilesIn(String fileDirPath) {
        // Newest rows first, by descending id.
        return LitePal.where("filepath like ?", fileDirPath + "/%").order("id desc").find(FileBean.class);
    }

    public static void deleteFile(long fid) {
        // Removes only the database row; the file at filePath stays on disk.
        LitePal.delete(FileBean.class, fid);
    }

    public static List<VideoBean> getVideosIn(String fileDirPath) {
        return LitePal.where("videopath like ?", fileDirPath + "/%").find(VideoBean.class);
    }

    public static List<PictureBean> getPicturesIn(String fileDirPath) {
        return LitePal.where("picpath like ?", fileDirPath + "/%").find(PictureBean.class);
    }
}
