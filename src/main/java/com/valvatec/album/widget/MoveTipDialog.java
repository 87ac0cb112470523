package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;

/**
 * Asks whether the selected files go to the album that was tapped; confirming runs onConfirm.
 */
public class MoveTipDialog extends Dialog {

    public MoveTipDialog(Context context, DirBean dirBean, Runnable onConfirm) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        ((TextView) findViewById(R.id.dia_content)).setText(context.getString(R.string.move_tip, dirBean.dirName));
        TextView cancel = findViewById(R.id.dia_left);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = findViewById(R.id.dia_right);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            onConfirm.run();
        });
    }
}
