package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.ui.activity.ChangeLogoDetailActivity;

/**
 * Bottom notice of the guided steps: type 0 follows the capture notice (its button opens the app icons),
 * type 1 closes the steps after the icon was changed.
 */
public class FourthBottomDialog extends Dialog {

    public FourthBottomDialog(Context context, int type) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.dia_content)).setText(type == 0 ? R.string.guide_icon_tip : R.string.guide_done);
        findViewById(R.id.dia_left).setVisibility(View.GONE);
        TextView ok = findViewById(R.id.dia_right);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (type == 0) {
                ChangeLogoDetailActivity.start(context);
            }
        });
    }
}
