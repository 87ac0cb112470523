/*
 * Deprecated FrameLayout subclass whose protected constructor passes a null Context to
 * FrameLayout. Each overridden method, covering child changes, touch dispatch and visibility,
 * throws a NullPointerException when called.
 */
package ads.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public final class AdFrameLayout extends FrameLayout {
    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        throw null;
    }

    @Override
    public final void bringChildToFront(View view) {
        throw null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        throw null;
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        throw null;
    }

    @Override
    public final void removeAllViews() {
        throw null;
    }

    @Override
    public final void removeView(View view) {
        throw null;
    }

    protected AdFrameLayout() {
        super(null);
    }
}
