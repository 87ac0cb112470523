/*
 * Holds fixed integer ids for two drawable resources.
 */
package app.res;

public final class DrawableIds {
    public static final int material_item_background = 2131231120;
    public static final int round;
    static {
        round = 2131231148;
    }

}
