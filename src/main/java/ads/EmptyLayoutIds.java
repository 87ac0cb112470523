/*
 * Holds one static integer constant used as a layout resource identifier.
 */
package ads;

public final class EmptyLayoutIds {
    public static final int admob_empty_layout = 2131558472;
}
