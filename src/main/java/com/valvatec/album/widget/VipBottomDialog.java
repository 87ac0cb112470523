package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.ui.activity.GoogleMemberActivity;

/**
 * Bottom prompt shown every few imports to non-members; its button opens the membership page.
 */
public class VipBottomDialog extends Dialog {

    public VipBottomDialog(Context context) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.dia_content)).setText(R.string.kai_tong_hui_yuan_tip1);
        TextView left = findViewById(R.id.dia_left);
        left.setText(R.string.cruel_refusal);
        left.setOnClickListener(v -> dismiss());
        TextView right = findViewById(R.id.dia_right);
        right.setText(R.string.kai_tong_hui_yuan);
        right.setOnClickListener(v -> {
            dismiss();
            GoogleMemberActivity.start(context);
        });
    }
}
