package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.ui.activity.GoogleMemberActivity;

/**
 * Tells a non-member that intruder capture is a member feature; its button opens the membership
 * page.
 */
public class ToPayDialog extends Dialog {

    public ToPayDialog(Context context) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        ((TextView) findViewById(R.id.dia_content)).setText(R.string.capture_need_vip);
        TextView left = findViewById(R.id.dia_left);
        left.setText(R.string.cancel);
        left.setOnClickListener(v -> dismiss());
        TextView right = findViewById(R.id.dia_right);
        right.setText(R.string.kai_tong_hui_yuan);
        right.setOnClickListener(v -> {
            dismiss();
            GoogleMemberActivity.start(context);
        });
    }
}
