package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.ui.activity.SetPasswordActivity;

import app.privacy.data.PrefsHelper;
import app.privacy.data.PrivacySettings;

/**
 * Bottom prompt after the first import. Type 0 asks for a password: its button marks "isToOpenVip"
 * (read when the password is saved) and opens SetPasswordActivity. Type 1 tells that the files are
 * now protected.
 */
public class FirstBottomDialog extends Dialog {

    public FirstBottomDialog(Context context, int type) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        getWindow().setGravity(Gravity.BOTTOM);
        TextView content = findViewById(R.id.dia_content);
        TextView left = findViewById(R.id.dia_left);
        TextView right = findViewById(R.id.dia_right);
        left.setText(R.string.cancel);
        left.setOnClickListener(v -> dismiss());
        if (type == 0) {
            content.setText(R.string.first_import_tip);
            right.setText(R.string.set_password);
            right.setOnClickListener(v -> {
                dismiss();
                PrefsHelper.putPrivacyBoolean(context, "isToOpenVip", true);
                context.startActivity(new Intent(context, SetPasswordActivity.class)
                        .putExtra("spacenum", PrivacySettings.getSpaceNum()));
            });
        } else {
            content.setText(R.string.files_protected);
            left.setVisibility(View.GONE);
            right.setText(R.string.ok);
            right.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Closes the dialog two seconds from now.
     */
    public void dismissDialog() {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, 2000);
    }
}
