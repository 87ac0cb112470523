// Stand-in for Room's RoomDatabase (room-runtime is not used, GUIDE.md) over a SupportDatabase.
// Shrunk names: OooO0OO beginTransaction, OooOOo setTransactionSuccessful, OooO0oO endTransaction.
package androidx.room;

import androidx.annotation.NonNull;

import sqlite.SupportDatabase;

public abstract class RoomDatabase {
    @NonNull
    protected final SupportDatabase database;

    protected RoomDatabase(@NonNull SupportDatabase database) {
        this.database = database;
    }

    public void OooO0OO() {
        database.beginTransaction();
    }

    public void OooOOo() {
        database.setTransactionSuccessful();
    }

    public void OooO0oO() {
        database.endTransaction();
    }
}
