/*
 * Creates and queries folder rows stored with LitePal, scoped to the current space from
 * PrivacySettings.getSpaceNum(). Every folder created here gets type 2 and a directory under
 * FileUtils.getFileSavePath(). The single home folder (dirType 3) is kept out of the getDirs list.
 * getDirs seeds four default folders once per space, guarded by the per-space flag in
 * PrivacySettings.
 */
package app.privacy.data;

import android.content.Context;

import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;

import java.util.List;

import app.util3.FileUtils;

import org.litepal.LitePal;

public class DirRepository {

    public static DirBean createDir(String name, int type) {
        String filePath = FileUtils.getFileSavePath() + "/" + name;
        FileUtils.makeDirs(filePath);
        DirBean dirBean = new DirBean();
        // The type argument only sets dirType; type is always 2, which is the value getHomeDir and
        // getDirs filter on.
        dirBean.type =2;
        dirBean.dirPath = filePath;
        dirBean.dirName = name;
        dirBean.dirType = type;
        dirBean.space = PrivacySettings.getSpaceNum();
        dirBean.save();
        return dirBean;
    }

    public static DirBean getHomeDir(Context context) {
        List<DirBean> list = LitePal.where("type = ? AND space = ? AND dirType = ?", "2", PrivacySettings.getSpaceNum() + "", "3") .find(DirBean.class);
        // The home folder is created lazily. Only the first match is returned if several rows
        // exist.
        if (list.isEmpty())
            list.add(createDir(context.getString(R.string.dir_home), 3));
        return list.get(0);
    }

    public static List<DirBean> getDirs(Context context) {
        List<DirBean> list = LitePal.where("type = ? AND space = ? AND dirType != ?", "2",PrivacySettings.getSpaceNum() + "", "3") .find(DirBean.class);
        // Defaults are seeded only when the space has no folders and the flag is unset. Deleting
        // every folder later leaves the list empty rather than recreating them.
        if (list.size() == 0 && !PrivacySettings.isDefaultDirCreated(context)) {
            list.add(createDir(context.getString(R.string.dir_main), 1));
            list.add(createDir(context.getString(R.string.dir_cards_documents), 2));
            list.add(createDir(context.getString(R.string.dir_other), 2));
            list.add(createDir(context.getString(R.string.dir_video), 2));
            PrivacySettings.setDefaultDirCreated(context, true);
        }
        return list;
    }

    public static void deleteDir(long id) {
        LitePal.delete(DirBean.class, id);
    }

    public static DirBean getDir(long id) {
        return LitePal.find(DirBean.class, id);
    }

    public static List<DirBean> findDirsByPath(String fileDirPath) {
        return LitePal.where("dirpath = ? ", fileDirPath).find(DirBean.class);
    }

    /**
     * These two queries filter on type alone, so they return rows from every space.
     */
    public static List<DirBean> getZeroTypeDirs(Context context) {
        return LitePal.where("type = ? ", "0").find(DirBean.class);
    }

    public static List<DirBean> getOneTypeDirs(Context context) {
        return LitePal.where("type = ? ", "1").find(DirBean.class);
    }
}
