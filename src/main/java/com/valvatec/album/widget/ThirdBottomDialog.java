package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.ui.activity.OtherSettingActivity;

import app.event.Flags;

/**
 * Bottom notice of the guided steps: type 0 follows the lock background notice (its button opens the
 * settings for intruder capture), type 1 tells that intruder capture is on.
 */
public class ThirdBottomDialog extends Dialog {

    public ThirdBottomDialog(Context context, int type) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.dia_content)).setText(type == 0 ? R.string.guide_capture_tip : R.string.guide_capture_on);
        findViewById(R.id.dia_left).setVisibility(View.GONE);
        TextView ok = findViewById(R.id.dia_right);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (type == 0) {
                Flags.ready = true;
                context.startActivity(new Intent(context, OtherSettingActivity.class));
            }
        });
    }
}
