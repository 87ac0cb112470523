/*
 * Hands a fixed list of fragments to its superclass, which is built with the given
 * FragmentManager.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentPageAdapter extends androidx.fragment.app.o0OOO0o_2 {

    private List<Fragment> fragments;

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int OooO0o0() {
        // The count comes straight from the list, which is not copied.
        return fragments.size();
    }

    @Override
    public Fragment OooOo0(int position) {
        return fragments.get(position);
    }
}
