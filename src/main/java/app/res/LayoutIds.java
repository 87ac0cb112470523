/*
 * Holds fixed integer ids for four layout resources, each assigned once in the static initializer
 * before any other code can read them.
 */
package app.res;

public final class LayoutIds {
    public static final int item_material_only_icon;
    public static final int item_material;
    public static final int item_normal;
    public static final int round_message_view;
    static {
        item_material = 2131558562;
        item_material_only_icon = 2131558563;
        item_normal = 2131558567;
        round_message_view = 2131558647;
    }


}
