/*
 * Exposes the ad_placeholder layout resource id as a constant named layout.
 */
package ads;

public final class LayoutIds
{
    public static final int layout = R.layout.ad_placeholder;
}
