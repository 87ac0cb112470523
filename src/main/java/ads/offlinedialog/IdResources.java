/*
 * Fixed integer view ids for the offline dialog's advertiser name, image and text.
 */
package ads.offlinedialog;

public final class IdResources {

    public static final int offline_dialog_advertiser_name = 2131362432;

    public static final int offline_dialog_image = 2131362433;

    public static final int offline_dialog_text = 2131362434;
}
