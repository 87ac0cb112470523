// Stand-in for pagerbottomtabstrip's NavigationController under the shrunk name the code uses: OooO00o adds a
// selection listener, setSelect(index) selects a tab; a tap on a tab selects it too.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import listener.PageChangeListener;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class OooO0O0_2 {

    private final List<BaseTabItem> items;
    private final List<PageChangeListener> listeners = new ArrayList<>();
    private int selected = -1;

    OooO0O0_2(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        if (!items.isEmpty()) {
            select(0);
        }
    }

    public void OooO00o(PageChangeListener listener) {
        listeners.add(listener);
    }

    public void setSelect(int index) {
        int old = selected;
        if (index == old) {
            for (PageChangeListener l : listeners) l.onRepeat(index);
            return;
        }
        select(index);
        for (PageChangeListener l : listeners) l.onSelected(index, old);
    }

    private void select(int index) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        selected = index;
    }
}
