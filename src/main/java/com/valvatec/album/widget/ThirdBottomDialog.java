package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valvatec.album.R;

/**
 * Bottom notice in the membership steps: type 0 points to intruder capture once the background is
 * set, type 1 tells that intruder capture is on (event 14).
 */
public class ThirdBottomDialog extends Dialog {

    public ThirdBottomDialog(Context context, int type) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.dia_content)).setText(type == 0 ? R.string.step_capture_tip : R.string.step_capture_done);
        findViewById(R.id.dia_left).setVisibility(View.GONE);
        TextView ok = findViewById(R.id.dia_right);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> dismiss());
    }
}
