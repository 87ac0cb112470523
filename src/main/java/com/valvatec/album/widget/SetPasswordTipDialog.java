package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.ui.activity.SetPasswordActivity;

import app.privacy.data.PrivacySettings;

/**
 * Asks for a password before the vault is used further. The right button opens
 * SetPasswordActivity for the current space; the left one ("Exit" unless setLeftText changes it)
 * closes the dialog and runs the given action, if any.
 */
public class SetPasswordTipDialog extends Dialog {

    private final TextView leftView;

    public SetPasswordTipDialog(Context context, Runnable onLeft) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        ((TextView) findViewById(R.id.dia_content)).setText(R.string.set_password_tip);
        leftView = findViewById(R.id.dia_left);
        leftView.setText(R.string.exit);
        leftView.setOnClickListener(v -> {
            dismiss();
            if (onLeft != null) {
                onLeft.run();
            }
        });
        TextView rightView = findViewById(R.id.dia_right);
        rightView.setText(R.string.set_password);
        rightView.setOnClickListener(v -> {
            dismiss();
            context.startActivity(new Intent(context, SetPasswordActivity.class)
                    .putExtra("spacenum", PrivacySettings.getSpaceNum()));
        });
    }

    public void setLeftText(String text) {
        leftView.setText(text);
    }
}
