package com.cloud.hisavana.sdk.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.TextView;

import com.valvatec.album.R;

/**
 * The skip button of a splash ad: counts down the seconds left and tells the listener when the
 * time ends or the button is clicked.
 */
@SuppressLint("AppCompatCustomView")
public class CountTimeView extends TextView {

    public interface CountDownTimerListener {
        void onTimeEnd();

        void onClick();

        void onStart();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimerListener listener;
    private int startTime = 5;
    /** Elapsed-realtime at which the countdown ends; 0 while not running. */
    private long finishAt;
    private long remainder;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = finishAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                finishAt = 0;
                remainder = 0;
                setText(getResources().getString(R.string.hisavana_skip, 0));
                if (listener != null) {
                    listener.onTimeEnd();
                }
                return;
            }
            setText(getResources().getString(R.string.hisavana_skip, (int) ((left + 999) / 1000)));
            handler.postDelayed(this, Math.min(left, (left - 1) % 1000 + 1));
        }
    };

    public CountTimeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    /** Seconds to count down from; null keeps the current value. */
    public void setStartTime(Integer seconds) {
        if (seconds != null) {
            startTime = seconds;
            remainder = seconds * 1000L;
        }
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        long length = remainder > 0 ? remainder : startTime * 1000L;
        finishAt = SystemClock.elapsedRealtime() + length;
        if (listener != null) {
            listener.onStart();
        }
        handler.post(tick);
    }

    public void pause() {
        if (finishAt > 0) {
            remainder = Math.max(0, finishAt - SystemClock.elapsedRealtime());
        }
        finishAt = 0;
        handler.removeCallbacks(tick);
    }

    public void cancel() {
        finishAt = 0;
        remainder = 0;
        handler.removeCallbacks(tick);
    }

    /** Milliseconds left. */
    public long getRemainder() {
        return finishAt > 0 ? Math.max(0, finishAt - SystemClock.elapsedRealtime()) : remainder;
    }

    /** Wall-clock time at which the countdown ends, 0 while not running. */
    public long getSupposeFinishTime() {
        return finishAt > 0 ? System.currentTimeMillis() + (finishAt - SystemClock.elapsedRealtime()) : 0;
    }
}
