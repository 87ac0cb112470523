package workmodel;


import androidx.annotation.NonNull;

import java.util.List;

import sqlite.SupportDatabase;

/**
 * Reads the Dependency table: which work waits for which.
 */
public class DependencyDao {
    private final SupportDatabase database;

    public DependencyDao(@NonNull SupportDatabase database) {
        this.database = database;
    }

    /** The ids of the work that has {@code id} as a prerequisite. */
    @NonNull
    public List<String> getDependentWorkIds(@NonNull String id) {
        return WorkSpecDao.ids(database, "SELECT `work_spec_id` FROM `Dependency` WHERE `prerequisite_id` = ?", id);
    }
}
