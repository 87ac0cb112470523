/*
 * Defines one Feature, additional_video_csi at version 1, and publishes it as the only entry of
 * features.
 */
package ads;

import com.google.android.gms.common.Feature;

public final class CsiFeatures
{
    static  public final Feature additionalVideoCsi = new Feature("additional_video_csi", 1L);
    public static final Feature[] features;

    /**
     * static initializer for {@link Feature}s.
     */
    static
    {
        // additionalVideoCsi is declared first, so its initializer runs before this block and the
        // array never holds null.
        features = new Feature[] {additionalVideoCsi};
    }
}
