// Stand-in: the shrunk name under which some screens use LocaleChanger's LocaleChangerAppCompatDelegate.
package androidx.appcompat.app;

public class OooOOO0_2 extends LocaleChangerAppCompatDelegate {

    public OooOOO0_2(AppCompatDelegate delegate) {
        super(delegate);
    }
}
