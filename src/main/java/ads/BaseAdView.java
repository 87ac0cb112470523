package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.AdViewController;

/**
 * Base of the banner views. The view holds one AdViewController, which keeps the size, unit id and
 * listener and talks to the ad manager; the ad's own view becomes this view's only child, centred.
 */
public abstract class BaseAdView extends ViewGroup {

    protected final AdViewController OooOOO;

    protected BaseAdView(@NonNull Context context, int layoutMode) {
        super(context);
        this.OooOOO = new AdViewController(this, layoutMode);
    }

    public void loadAd(@NonNull AdConfig adRequest) {
        new LoadAdTask(this, adRequest).run();
    }

    public void pause() {
        new PauseAdTask(this).run();
    }

    public void resume() {
        new ResumeAdTask(this).run();
    }

    public void destroy() {
        new DestroyAdTask(this).run();
    }

    public void setAdListener(@Nullable AdStateListener adListener) {
        OooOOO.setAdCallback(adListener);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        OooOOO.setAdSize(adSize);
    }

    @Nullable
    public AdSize getAdSize() {
        return OooOOO.getAdSize();
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        OooOOO.setAdUnitId(adUnitId);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        if (child == null || child.getVisibility() == View.GONE) {
            return;
        }
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        int childLeft = ((right - left) - width) / 2;
        int childTop = ((bottom - top) - height) / 2;
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            // Before the ad's view arrives the view keeps the room of its ad size.
            AdSize adSize = getAdSize();
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }
}
