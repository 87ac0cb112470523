// Stand-in for the CustomLoadingView library view (com.loading): setType(0) hides it, 1 shows a spinner with
// a loading text, 2 shows a retry text whose tap goes to the loading listener.
package com.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CustomLoadingView extends LinearLayout {

    private final ProgressBar progress;
    private final TextView text;
    private View.OnClickListener loadingListener;

    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        text = new TextView(context);
        addView(progress);
        addView(text);
        text.setOnClickListener(v -> {
            if (loadingListener != null) loadingListener.onClick(v);
        });
        setType(0);
    }

    public void setLoadingListener(View.OnClickListener listener) {
        loadingListener = listener;
    }

    public void setType(int type) {
        setVisibility(type == 0 ? GONE : VISIBLE);
        progress.setVisibility(type == 1 ? VISIBLE : GONE);
        text.setText(type == 2 ? "Loading failed, tap to retry" : "Loading…");
        text.setClickable(type == 2);
    }
}
