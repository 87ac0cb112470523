package o00;

/** Listener for changes of an ad's metadata. */
public interface OooO00o_2 {
    void onAdMetadataChanged();
}
