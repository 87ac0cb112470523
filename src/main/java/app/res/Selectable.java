/*
 * Contract for a component that keeps a selected index and reports page changes to a listener.
 */
package app.res;

import listener.PageChangeListener;

public interface Selectable {
    int getSelected();

    void setItem(PageChangeListener pageChangeListener);

    void setSelect(int index);
}
