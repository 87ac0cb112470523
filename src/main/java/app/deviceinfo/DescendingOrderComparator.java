package app.deviceinfo;

import java.util.Comparator;

import app.model.SettingsKey;

/** Strongest signal first. */
class DescendingOrderComparator implements Comparator<SettingsKey> {
    @Override
    public int compare(SettingsKey a, SettingsKey b) {
        return Integer.compare(b.asu, a.asu);
    }
}
