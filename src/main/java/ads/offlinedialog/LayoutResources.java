/*
 * Fixed integer layout resource id for the offline ads dialog.
 */
package ads.offlinedialog;

public final class LayoutResources {

    public static final int offline_ads_dialog = 2131558645;
}
