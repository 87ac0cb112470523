package ads;

import androidx.annotation.VisibleForTesting;

// static helpers that create and query AdSize instances
@VisibleForTesting public final class AdSizeFactory
{
    /**
     * Marks the size adaptive and caps its height at the given height, so createFixedSize(320, 50)
     * yields a 320x50 size with max height 50.
     */
    static public AdSize createFixedSize(final int width, final int height)
    {
        AdSize adSize1 = new AdSize(width, height);
        adSize1.setAdaptive(true);
        adSize1.setMaxHeight(height);
        return adSize1;
    }

    /**
     * Marks the size full screen and sets the given height as its minimum, so createFluidSize(320,
     * 250) yields a 320x250 size with min height 250.
     */
    static public AdSize createFluidSize(final int width, final int height)
    {
        AdSize adSize1 = new AdSize(width, height);
        adSize1.setFullScreen(true);
        adSize1.setMinHeight(height);
        return adSize1;
    }

    /**
     * Hands the string to the three-argument constructor without setting any flag or height limit.
     */
    static public AdSize createAdSize(final int width, final int height , final String adSizeString)
    {
        return new AdSize(width, height, adSizeString);
    }

    /**
     * Each query below reads straight from the given AdSize, which must not be null.
     */
    static public int getMaxHeight(final AdSize adSize) {
        return adSize.getMaxHeight();
    }

    static public int getMinHeight(final AdSize adSize) {
        return adSize.getMinHeight();
    }

    static public boolean isFullWidth(final AdSize adSize) {
        return adSize.isFullWidth();
    }

    static public boolean isAdaptive(final AdSize adSize){
        return adSize.isAdaptive();
    }

    static public boolean isFullScreen(final AdSize adSize) {
        return adSize.isFullScreen();
    }
}
