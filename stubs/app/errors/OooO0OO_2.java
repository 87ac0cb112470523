// Stand-in for the string resource ids of Play services' base library (play-services-basement) under the
// shrunk name the code calls: the one string named is the app's resource of the same name.
package app.errors;

public final class OooO0OO_2 {
    public static final int common_google_play_services_unknown_issue = com.valvatec.album.R.string.common_google_play_services_unknown_issue;

    private OooO0OO_2() {
    }
}
