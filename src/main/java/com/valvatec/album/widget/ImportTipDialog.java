package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvatec.album.R;

import app.privacy.data.PrivacySettings;

/**
 * Shown before the first import: imported files are moved into the vault. Its button records that
 * the tip was seen and goes on with the import.
 */
public class ImportTipDialog extends Dialog {

    public ImportTipDialog(Context context, Runnable onConfirm) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        ((TextView) findViewById(R.id.dia_content)).setText(R.string.import_tip);
        findViewById(R.id.dia_left).setVisibility(View.GONE);
        TextView ok = findViewById(R.id.dia_right);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            PrivacySettings.setImportTipShown(context, true);
            onConfirm.run();
        });
    }
}
