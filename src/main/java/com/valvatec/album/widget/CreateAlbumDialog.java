package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;

import java.io.File;

import app.event.RxBus;
import app.privacy.data.DirRepository;
import app.util3.FileUtils;

/**
 * Asks for a name and creates an album of the given dirType in the current space (folder and row),
 * then posts 7 so the album lists reload. An empty name, one with a '/', or the name of an
 * existing album is refused with a toast.
 */
public class CreateAlbumDialog extends Dialog {

    public CreateAlbumDialog(Context context, int dirType) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.dia_title)).setText(R.string.create_album);
        EditText nameView = findViewById(R.id.et_name);
        findViewById(R.id.dia_left).setOnClickListener(v -> dismiss());
        findViewById(R.id.dia_right).setOnClickListener(v -> {
            String name = nameView.getText().toString().trim();
            if (!isValidName(context, name, FileUtils.getFileSavePath())) {
                return;
            }
            DirRepository.createDir(name, dirType);
            RxBus.getInstance().post(7);
            dismiss();
        });
    }

    /**
     * Toasts and returns false when name can't be an album folder under parent.
     */
    static boolean isValidName(Context context, String name, String parent) {
        if (TextUtils.isEmpty(name) || name.contains("/") || name.equals("..") || name.equals(".")) {
            OooO0o_2.OooO00o(context.getString(R.string.album_name_invalid));
            return false;
        }
        if (!DirRepository.findDirsByPath(parent + "/" + name).isEmpty() || new File(parent, name).exists()) {
            OooO0o_2.OooO00o(context.getString(R.string.album_exists));
            return false;
        }
        return true;
    }
}
