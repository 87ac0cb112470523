/*
 * Opens and caches one writable SQLite database handle for subclasses. It reopens the handle when
 * it is missing or closed, and it logs open failures instead of throwing them.
 */
package com.cloud.hisavana.sdk

import android.database.sqlite.SQLiteDatabase
import android.util.Log

open class BaseDbManager {

    private var database: SQLiteDatabase? = null

    /**
     * Returns the cached handle without opening it, so this is null until openDatabase succeeds.
     */
    protected fun getDatabase(): SQLiteDatabase? {
        return database
    }

    /**
     * 打开数据库
     */
    protected fun openDatabase(): SQLiteDatabase? {
        if (database == null || !database!!.isOpen) {
            try {
                database = HisavanaDatabaseHelper.getInstance().writableDatabase
            } catch (t: Throwable) {
                AdsSdkSingleton.getInstance()
                    .errorMaskedTagged(
                        "BaseOperationDbManager",
                        "openDB ex " + Log.getStackTraceString(t)
                    )
            }
        }
        return database
    }

    companion object
}
