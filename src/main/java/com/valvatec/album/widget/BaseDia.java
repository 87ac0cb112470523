package com.valvatec.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.valvatec.album.R;

/**
 * A message dialog with a left and a right button, set up by chained calls. A button's listener gets
 * the dialog and closes it itself; a color of -1 keeps the button's own color.
 */
public class BaseDia extends Dialog {

    public interface OnClickListener {
        void onClick(BaseDia dialog);
    }

    private final TextView contentView;
    private final TextView leftView;
    private final TextView rightView;

    public BaseDia(Context context) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_base);
        contentView = findViewById(R.id.dia_content);
        leftView = findViewById(R.id.dia_left);
        rightView = findViewById(R.id.dia_right);
    }

    public BaseDia content(String text) {
        contentView.setText(text);
        return this;
    }

    public BaseDia leftBtn(String text, int color, OnClickListener listener) {
        return button(leftView, text, color, listener);
    }

    public BaseDia rightBtn(String text, int color, OnClickListener listener) {
        return button(rightView, text, color, listener);
    }

    /**
     * false keeps the dialog up on a touch outside it or on back, so only the buttons close it.
     */
    public BaseDia setJudge(boolean judge) {
        setCancelable(judge);
        setCanceledOnTouchOutside(judge);
        return this;
    }

    private BaseDia button(TextView view, String text, int color, OnClickListener listener) {
        view.setText(text);
        if (color != -1) {
            view.setTextColor(color);
        }
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
        return this;
    }
}
