package workmodel;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sqlite.SupportDatabase;

/**
 * Reads and writes the Preference table.
 */
public class PreferenceDao {
    private final SupportDatabase database;

    public PreferenceDao(@NonNull SupportDatabase database) {
        this.database = database;
    }

    public void insertPreference(@NonNull PreferenceRecord preference) {
        database.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (?, ?)",
                new Object[] { preference.key, preference.value });
    }

    /** The stored value of {@code key}, or null when there is none. */
    @Nullable
    public Long getLongValue(@NonNull String key) {
        try (Cursor cursor = database.query("SELECT `long_value` FROM `Preference` WHERE `key` = ?", new String[] { key })) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        }
    }
}
