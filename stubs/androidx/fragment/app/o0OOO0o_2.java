// Stand-in: the shrunk name the code gives androidx.fragment.app.FragmentPagerAdapter, whose abstract
// getCount and getItem it overrides as OooO0o0 and OooOo0.
package androidx.fragment.app;

public abstract class o0OOO0o_2 extends FragmentPagerAdapter {

    public o0OOO0o_2(FragmentManager fm) {
        super(fm);
    }

    public abstract int OooO0o0();

    public abstract Fragment OooOo0(int position);

    @Override
    public int getCount() {
        return OooO0o0();
    }

    @Override
    public Fragment getItem(int position) {
        return OooOo0(position);
    }
}
