package com.cloud.hisavana.sdk.common.tranmeasure;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cloud.hisavana.sdk.VisibilityPercentCalculator;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Watches the view of an ad and reports one impression once at least half of it is on screen.
 * The view is checked every 200 ms on the main thread until it is seen or untracked.
 */
public class ImpressionMeasurer {
    static final int MIN_PERCENT = 50;
    private static final long INTERVAL = 200L;
    private static final ImpressionMeasurer INSTANCE = new ImpressionMeasurer();
    private static final Runnable PAUSED = new Runnable() {
        @Override
        public void run() {
        }
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AdsDTO, Runnable> checks = new WeakHashMap<>();
    private final VisibilityCalculator calculator = new VisibilityPercentCalculator();

    public static ImpressionMeasurer getInstance() {
        return INSTANCE;
    }

    public void track(final AdsDTO ad, final View view, final ViewImpressionListener<AdsDTO> listener) {
        if (ad == null || view == null) {
            return;
        }
        untrack(ad);
        // One object both checks the view and pauses the check while the view is detached.
        class Check implements Runnable, View.OnAttachStateChangeListener {
            @Override
            public void run() {
                if (view.isShown() && calculator.percentOf(view) >= MIN_PERCENT) {
                    checks.remove(ad);
                    view.removeOnAttachStateChangeListener(this);
                    if (TranMeasure.getInstance().markImpressed(ad) && listener != null) {
                        listener.onImpressed(ad);
                    }
                    return;
                }
                handler.postDelayed(this, INTERVAL);
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                if (checks.get(ad) == PAUSED) {
                    checks.put(ad, this);
                    handler.post(this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (checks.get(ad) == this) {
                    handler.removeCallbacks(this);
                    checks.put(ad, PAUSED);
                }
            }
        }
        Check check = new Check();
        view.addOnAttachStateChangeListener(check);
        checks.put(ad, check);
        handler.post(check);
    }

    public void untrack(AdsDTO ad) {
        Runnable check = checks.remove(ad);
        if (check != null) {
            handler.removeCallbacks(check);
        }
    }
}
