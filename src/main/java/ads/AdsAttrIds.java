/*
 * The index constants 0, 1 and 2 point at adSize, adSizes and adUnitId in AdsAttrs, so reordering
 * the array breaks them.
 */
package ads;

public final class AdsAttrIds
{
    public static final int AdsAttrs_adSize  = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] AdsAttrs = {
            R.attr.adSize, R.attr.adSizes, R.attr.adUnitId
    };
}
