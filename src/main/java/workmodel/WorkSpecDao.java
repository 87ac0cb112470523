package workmodel;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.WorkInfo;

import java.util.ArrayList;
import java.util.List;

import sqlite.SupportDatabase;

/**
 * Reads and updates the WorkSpec table; a state is stored as its ordinal.
 */
public class WorkSpecDao {
    private static final String UNFINISHED = "`state` NOT IN (" + WorkInfo.State.SUCCEEDED.ordinal() + ", "
            + WorkInfo.State.FAILED.ordinal() + ", " + WorkInfo.State.CANCELLED.ordinal() + ")";

    private final SupportDatabase database;

    public WorkSpecDao(@NonNull SupportDatabase database) {
        this.database = database;
    }

    /** The state of the work {@code id}, or null when there is no such work. */
    @Nullable
    public WorkInfo.State getState(@NonNull String id) {
        try (Cursor cursor = database.query("SELECT `state` FROM `WorkSpec` WHERE `id` = ?", new String[] { id })) {
            return cursor.moveToFirst() ? WorkInfo.State.values()[cursor.getInt(0)] : null;
        }
    }

    public void setState(@NonNull WorkInfo.State state, @NonNull String id) {
        database.execSQL("UPDATE `WorkSpec` SET `state` = ? WHERE `id` = ?", new Object[] { state.ordinal(), id });
    }

    @NonNull
    public List<String> getUnfinishedWorkWithTag(@NonNull String tag) {
        return ids(database, "SELECT `id` FROM `WorkSpec` WHERE " + UNFINISHED
                + " AND `id` IN (SELECT `work_spec_id` FROM `WorkTag` WHERE `tag` = ?)", tag);
    }

    @NonNull
    public List<String> getUnfinishedWorkWithName(@NonNull String name) {
        return ids(database, "SELECT `id` FROM `WorkSpec` WHERE " + UNFINISHED
                + " AND `id` IN (SELECT `work_spec_id` FROM `WorkName` WHERE `name` = ?)", name);
    }

    /** The ids of the work waiting to be scheduled. */
    @NonNull
    public List<String> getEnqueuedWorkIds() {
        return ids(database, "SELECT `id` FROM `WorkSpec` WHERE `state` = ?",
                String.valueOf(WorkInfo.State.ENQUEUED.ordinal()));
    }

    @NonNull
    static List<String> ids(@NonNull SupportDatabase database, @NonNull String sql, @NonNull String arg) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = database.query(sql, new String[] { arg })) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }
}
