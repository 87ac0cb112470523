package com.valvatec.album.widget;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.ui.base.BaseActivity;

import java.io.File;

import app.event.RxBus;
import app.privacy.data.DirRepository;
import app.privacy.data.FileRepository;
import app.privacy.data.PrefsHelper;
import app.util3.FileUtils;

/**
 * The menu of an album tile: rename it or delete it with its files. The main album (dirType 1), where
 * imports from the albums tab go, can be renamed (its name is kept as "dirBeanName") but not deleted.
 * Both actions post 7 so the album lists reload.
 */
public class DirEditPopWindow extends Dialog {

    private final BaseActivity activity;
    private final DirBean dirBean;

    public DirEditPopWindow(BaseActivity activity, DirBean dirBean) {
        super(activity, R.style.MaterialDesignDialog);
        this.activity = activity;
        this.dirBean = dirBean;
        setContentView(R.layout.pop_dir_edit);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_rename).setOnClickListener(v -> {
            dismiss();
            showRenameDialog();
        });
        View delete = findViewById(R.id.tv_delete_dir);
        delete.setVisibility(dirBean.dirType == 1 ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(v -> {
            dismiss();
            new BaseDia(activity).content(activity.getString(R.string.delete_album_tip))
                    .leftBtn(activity.getString(R.string.cancel), -1, BaseDia::dismiss)
                    .rightBtn(activity.getString(R.string.delete), -1, dia -> {
                        dia.dismiss();
                        deleteDir();
                    }).show();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void showRenameDialog() {
        Dialog dialog = new Dialog(activity, R.style.MaterialDesignDialog);
        dialog.setContentView(R.layout.dialog_input);
        ((TextView) dialog.findViewById(R.id.dia_title)).setText(R.string.rename);
        EditText nameView = dialog.findViewById(R.id.et_name);
        nameView.setText(dirBean.dirName);
        dialog.findViewById(R.id.dia_left).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dia_right).setOnClickListener(v -> {
            String name = nameView.getText().toString().trim();
            if (name.equals(dirBean.dirName)) {
                dialog.dismiss();
                return;
            }
            String parent = new File(dirBean.dirPath).getParent();
            if (CreateAlbumDialog.isValidName(activity, name, parent)) {
                dialog.dismiss();
                rename(name, parent + "/" + name);
            }
        });
        dialog.show();
    }

    private void rename(String name, String newPath) {
        File oldDir = new File(dirBean.dirPath);
        if (oldDir.exists() && !oldDir.renameTo(new File(newPath))) {
            OooO0o_2.OooO00o(activity.getString(R.string.rename_failed));
            return;
        }
        FileUtils.makeDirs(newPath);
        for (FileBean file : FileRepository.getFilesIn(dirBean.dirPath)) {
            file.filePath = newPath + file.filePath.substring(dirBean.dirPath.length());
            file.update(file.getId());
        }
        if (dirBean.dirType == 1) {
            PrefsHelper.putPrivacyString(activity, "dirBeanName", name);
        }
        dirBean.dirName = name;
        dirBean.dirPath = newPath;
        dirBean.update(dirBean.getId());
        RxBus.getInstance().post(7);
    }

    private void deleteDir() {
        FileRepository.deleteFilesIn(dirBean.dirPath);
        File dir = new File(dirBean.dirPath);
        FileUtils.clearDirectory(dir);
        dir.delete();
        DirRepository.deleteDir(dirBean.getId());
        RxBus.getInstance().post(7);
    }
}
