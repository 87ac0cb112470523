package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The SQLite database under the work database: transactions, statements with bound values and
 * queries.
 */
public class SupportDatabase {
    private final SQLiteDatabase database;

    public SupportDatabase(@NonNull SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void execSQL(@NonNull String sql) {
        database.execSQL(sql);
    }

    public void execSQL(@NonNull String sql, @NonNull Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    @NonNull
    public Cursor query(@NonNull String sql, @Nullable String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }
}
