package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatec.album.R;

import app.privacy.data.PrivacySettings;

/**
 * Asks for the address that the password is sent to. Send hands the typed address and the
 * password (the mail's content) to the listener; the caller reports the answer with updateStatus.
 */
public class PasswordEmailDialog extends Dialog {

    public interface OnSendListener {
        void onSend(String email, String code);
    }

    private final OnSendListener listener;
    private EditText emailView;
    private TextView statusView;
    private TextView sendView;

    public PasswordEmailDialog(Context context, OnSendListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password_email);
        emailView = findViewById(R.id.et_email);
        statusView = findViewById(R.id.tv_email_status);
        sendView = findViewById(R.id.tv_send);
        sendView.setOnClickListener(v -> {
            String email = emailView.getText().toString().trim();
            if (email.isEmpty()) {
                statusView.setVisibility(View.VISIBLE);
                return;
            }
            statusView.setVisibility(View.GONE);
            sendView.setEnabled(false);
            listener.onSend(email, PrivacySettings.getPassword(getContext(), 0));
        });
    }

    /**
     * true: the mail went out and the dialog closes; false: the address was refused, the dialog
     * stays open to correct it.
     */
    public void updateStatus(boolean sent) {
        if (sent) {
            dismiss();
            return;
        }
        statusView.setVisibility(View.VISIBLE);
        sendView.setEnabled(true);
    }
}
