/*
 * Describes one styleable attribute set as an array of two attribute ids, plus the position of
 * each attribute within that array.
 */
package app.res;

public final class PageNavigationViewStyleable {
    public static final int[] PageNavigationView;
    public static final int PageNavigationView_NavigationPaddingBottom;
    public static final int PageNavigationView_NavigationPaddingTop;

    static {
        PageNavigationView = new int[]{2130968576, 2130968577};
        // Positions index into the array above, so 0 pairs with its first id and 1 with its
        // second.
        PageNavigationView_NavigationPaddingBottom = 0;
        PageNavigationView_NavigationPaddingTop = 1;
    }
}
