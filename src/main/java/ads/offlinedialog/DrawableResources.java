/*
 * Fixed integer drawable resource ids: the offline dialog background and default icon, and three
 * close button images.
 */
package ads.offlinedialog;

public final class DrawableResources {
       public static final int offline_dialog_background = 2131231144;
       public static final int offline_dialog_default_icon_42dp = 2131231145;
       public static final int admob_close_button_black_circle_white_cross = 2131230815;
       public static final int admob_close_button_white_circle_black_cross = 2131230816;
       public static final int admob_close_button_white_cross = 2131230817;
}
