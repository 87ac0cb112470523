/*
 * Describes an ad slot by width, height and a name string, with predefined standard sizes and
 * negative sentinel values for full width, automatic height and fluid layout. The constructor
 * rejects any other negative value, and the pixel getters turn the dimensions into screen pixels
 * for a Context. Equality and hashing rest on the name, so two sizes with equal dimensions but
 * different names are unequal.
 */
package ads;

import android.content.Context;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.o000OOo_2;
import com.google.android.gms.ads.internal.client.zzr;

import ads.internal.util.MessageRouter;

public final class AdSize {

    @NonNull
    public static final AdSize BANNER = new AdSize(320, 50, /* name= */"320x50_mb");

    @NonNull
    public static final AdSize FULL_BANNER = new AdSize(468, 60, /* name= */"468x60_as");

    @NonNull
    public static final AdSize LARGE_BANNER = new AdSize(320, 100, /* name= */"320x100_as");

    @NonNull
    public static final AdSize LEADERBOARD = new AdSize(728, 90, /* name= */"728x90_as");

    @NonNull
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, /* name= */"300x250_as");

    @NonNull
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, /* name= */"160x600_as");

    /**
     * Sentinels -1 and -2 mean full display width and automatic height, which are resolved in the
     * pixel getters.
     */
    @Deprecated
    @NonNull
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, /* name= */"smart_banner");

    /**
     * Both dimensions are fluid sentinels, which isFluid checks and the pixel getters report as
     * -1.
     */
    @NonNull
    public static final AdSize FLUID = new AdSize(-3, -4, /* name= */"fluid");

    @NonNull
    public static final AdSize INVALID = new AdSize(0, 0, /* name= */"invalid");

    @NonNull
    public static final AdSize BANNER_50 = new AdSize(50, 50, /* name= */"50x50_mb");

    static {
        new AdSize(-3, 0, /* name= */"search_v2");
    }

    private final String description;
    private final int height;

    private int minHeight;
    private final int width;
    private int maxHeight;
    private boolean fullWidth;
    private boolean adaptive;
    private boolean fullScreen;

    public AdSize(int width, int height) {
        // Builds the name from the dimensions: (300, 250) gives "300x250_as", which equals
        // MEDIUM_RECTANGLE, while (320, 50) gives "320x50_as" and so differs from BANNER's
        // "320x50_mb"; (-1, -2) gives "FULLxAUTO_as".
        this(width, height, (width == -1 ? "FULL" : String.valueOf(width)) + "x" + (height == -2 ? "AUTO" : String.valueOf(height)) + "_as");
    }

    public int getHeightInPixels(@NonNull Context context) {
        final AdSize currentAdSize = this;

        int heightFlag = currentAdSize.getHeight();
        // Fluid heights have no fixed pixel value, so -1 is returned.
        if (heightFlag == -4 || heightFlag == -3) {
            return -1;
        }
        if (heightFlag != -2) {
            o000OOo_2.OooO0O0();
            return MessageRouter.toPixels(context, heightFlag);
        }
        // Only height -2 reaches here; the automatic height is computed from the display metrics.
        return zzr.OooOooO(
                context.getResources().getDisplayMetrics());
    }

    public int getWidthInPixels(@NonNull Context context) {
        final AdSize currentAdSize = this;

        int width = currentAdSize.getWidth();
        // Fluid width gives -1, full width (-1) returns the display width in pixels, and any other
        // width is converted from the stored value.
        if (width == -3) {
            return -1;
        }
        if (width != -1) {
            o000OOo_2.OooO0O0();
            return MessageRouter.toPixels(context, width);
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Parcelable.Creator<zzr> CREATOR = zzr.CREATOR;
        return displayMetrics.widthPixels;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        final AdSize adSize;
        final AdSize currentAdSize = this;
        if (object == null) {
            return false;
        }
        if (object == currentAdSize) {
            return true;
        }
        if (!(object instanceof AdSize)) {
            return false;
        }
        // Width, height and name must all match; hashCode uses the name alone, which stays
        // consistent because equal sizes share it.
        return currentAdSize.getWidth() == (adSize = (AdSize) object).getWidth()
                && currentAdSize.getHeight() == adSize.getHeight()
                && currentAdSize.description.equals(adSize.description);
    }

    AdSize(int width, int height, String name) {
        // Only the -1 and -3 width sentinels and the -2 and -4 height sentinels may be negative,
        // so (-5, 50) throws, while zero, as in INVALID, is accepted.
        if (width < 0 && width != -1 && width != -3) {
            throw new IllegalArgumentException("Invalid width for AdSize: " + width);
        }
        if (height < 0 && height != -2 && height != -4) {
            throw new IllegalArgumentException("Invalid height for AdSize: " + height);
        }
        this.width = width;
        this.height = height;
        this.description = name;
    }

    final void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    final int getMinHeight() {
        return this.minHeight;
    }

    public boolean isFluid() {
        return width == -3 && height == -4;
    }

    final int getMaxHeight() {
        return this.maxHeight;
    }

    final void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    final void setAdaptive(boolean adaptive) {
        this.adaptive = true;
    }

    final void setFullScreen(boolean fullScreen) {
        this.fullScreen = true;
    }

    final boolean isFullWidth() {
        return this.fullWidth;
    }

    final boolean isFullScreen() {
        return this.fullScreen;
    }

    final boolean isAdaptive() {
        return this.adaptive;
    }

    @Override
    public int hashCode() {
        return this.description.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return description;
    }
}
