package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvatec.album.R;

/**
 * Shown while the launcher takes the new icon: a notice without buttons that only its caller closes.
 */
public class ChangeIconDialog extends Dialog {

    public ChangeIconDialog(Context context) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dia_content)).setText(R.string.icon_changing);
        findViewById(R.id.dia_left).setVisibility(View.GONE);
        findViewById(R.id.dia_right).setVisibility(View.GONE);
    }
}
