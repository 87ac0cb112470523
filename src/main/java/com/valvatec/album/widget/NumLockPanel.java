package com.valvatec.album.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatec.album.R;

/**
 * The PIN pad of the lock screens: a row of dots for the digits typed so far and a 3x4 keypad
 * (1-9, cancel, 0, delete). The fourth digit hands the PIN to InputListener.inputFinish.
 */
public class NumLockPanel extends LinearLayout {

    public static final int PIN_LENGTH = 4;

    public interface InputListener {
        void inputFinish(String password);

        void onCancel();
    }

    private final StringBuilder result = new StringBuilder();
    private final View[] dots = new View[PIN_LENGTH];
    private TextView cancelView;
    private InputListener inputListener;
    private boolean error;

    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout dotRow = new LinearLayout(context);
        dotRow.setGravity(Gravity.CENTER);
        int size = dp(14);
        for (int i = 0; i < PIN_LENGTH; i++) {
            dots[i] = new View(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size, dp(24), size, dp(24));
            dotRow.addView(dots[i], lp);
        }
        addView(dotRow);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", null, "0", "<"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(64)));
            }
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, keys[i] == null ? 16 : 26);
            key.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            final String k = keys[i];
            if (k == null) {
                cancelView = key;
                key.setText(R.string.cancel);
                key.setOnClickListener(v -> {
                    if (inputListener != null) {
                        inputListener.onCancel();
                    }
                });
            } else if (k.equals("<")) {
                key.setText("\u232B");
                key.setOnClickListener(v -> {
                    if (result.length() > 0) {
                        result.setLength(result.length() - 1);
                        updateDots();
                    }
                });
            } else {
                key.setText(k);
                key.setOnClickListener(v -> input(k));
            }
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateDots();
    }

    private void input(String digit) {
        if (result.length() >= PIN_LENGTH) {
            return;
        }
        error = false;
        result.append(digit);
        updateDots();
        if (result.length() == PIN_LENGTH && inputListener != null) {
            inputListener.inputFinish(result.toString());
        }
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Marks the dots red until the next digit is typed.
     */
    public void showErrorStatus() {
        error = true;
        updateDots();
    }

    /**
     * Clears the digits typed so far.
     */
    public void resetResult() {
        result.setLength(0);
        updateDots();
    }

    /**
     * Sets the visibility of the cancel key (View.GONE hides it, keeping the keypad's layout).
     */
    public void hintCancel(int visibility) {
        cancelView.setVisibility(visibility == VISIBLE ? VISIBLE : INVISIBLE);
        cancelView.setEnabled(visibility == VISIBLE);
    }

    private void updateDots() {
        int color = getResources().getColor(error ? R.color.lock_error : R.color.colorAccent);
        for (int i = 0; i < PIN_LENGTH; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setStroke(dp(1), color);
            dot.setColor(error || i < result.length() ? color : 0);
            dots[i].setBackground(dot);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
