package listener;

/**
 * Tab selection callbacks of the bottom navigation: onSelected when another tab is chosen (with the
 * one left), onRepeat when the chosen tab is tapped again.
 */
public interface PageChangeListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
