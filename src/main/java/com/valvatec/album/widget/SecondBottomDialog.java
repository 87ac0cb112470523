package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.ui.activity.ChangePwdBgActivity;

/**
 * Bottom notice after a member step: type 0 after subscribing (its button opens the lock backgrounds),
 * type 1 after the lock background was changed.
 */
public class SecondBottomDialog extends Dialog {

    public SecondBottomDialog(Context context, int type) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.dia_content)).setText(type == 0 ? R.string.subscribed_successful : R.string.replace_success);
        findViewById(R.id.dia_left).setVisibility(View.GONE);
        TextView ok = findViewById(R.id.dia_right);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (type == 0) {
                ChangePwdBgActivity.start(context);
            }
        });
    }
}
