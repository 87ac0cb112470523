/*
 * Records whether a single tap happened among the MotionEvents fed to this GestureDetector.
 * TapListener raises a tapped flag in onSingleTapUp. wasTapped reads the flag and setTapped resets
 * it, since nothing else clears it.
 */
package ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * 手势-点击
 */
public class TapGestureDetector extends GestureDetector {

    @NonNull
    private TapListener tapListener;

    public TapGestureDetector(@NonNull Context context) {
        this(context, new TapListener());
    }

    private TapGestureDetector(Context context, @NonNull TapListener tapListener) {
        super(context, tapListener);
        this.tapListener = tapListener;
        // With long-press turned off, a press held still and then lifted still ends in
        // onSingleTapUp and counts as a tap.
        super.setIsLongpressEnabled(false);
    }

    public boolean wasTapped() {
        return this.tapListener.getTapped();
    }

    public void setTapped(boolean tapped) {
        this.tapListener.tapped = tapped;
    }

    public static class TapListener extends SimpleOnGestureListener {
        boolean tapped = false;

        boolean getTapped() {
            return tapped;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            tapped = true;
            return super.onSingleTapUp(e);
        }
    }
}
