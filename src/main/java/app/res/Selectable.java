package app.res;

import navigation.PageChangeListener;

public interface Selectable {
    int getSelected();

    void setItem(PageChangeListener pageChangeListener);

    /**
     * index selects an item; getSelected reports the current one.
     */
    void setSelect(int index);
}
