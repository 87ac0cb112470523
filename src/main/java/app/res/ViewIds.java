/*
 * Holds fixed integer ids for six view resources; one is set in its declaration, the other five in
 * the static block.
 */
package app.res;

public final class ViewIds {
    public static final int icon = 2131362165;
    public static final int label;
    public static final int messages;
    public static final int msg;
    public static final int oval;
    public static final int title;

    static {
        label = 2131362281;
        messages = 2131362360;
        msg = 2131362371;
        oval = 2131362439;
        title = 2131362610;
    }
}
