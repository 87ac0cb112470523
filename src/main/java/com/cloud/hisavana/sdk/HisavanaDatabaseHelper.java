/*
 * Manages the local SQLite database hisavana.db at schema version 2910, with four tables:
 * cloudList, adList, retry_tracking_table and default_ad. One shared helper is built lazily from
 * the application context. The platform calls onCreate for a new file, onUpgrade when the stored
 * version is lower and onDowngrade when it is higher. The upgrade paths reuse two private helpers
 * that each create a group of tables.
 */
package com.cloud.hisavana.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.context.AppContext;
import app.prefs.AdxPreferences;

public class HisavanaDatabaseHelper extends SQLiteOpenHelper {


    /**
     * The holder class loads only on the first call, so the helper is built once, on first use,
     * and class loading keeps that creation single across threads.
     */
    public static HisavanaDatabaseHelper getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final HisavanaDatabaseHelper instance = new HisavanaDatabaseHelper(AppContext.getAppContext());
    }

    public HisavanaDatabaseHelper(Context context) {
        // The platform compares 2910 with the version stored in the file to choose between
        // onCreate, onUpgrade and onDowngrade.
        super(context, "hisavana.db", null, 2910);
    }

    /**
     * IF NOT EXISTS turns each statement into a no-op for a table that is already present, which
     * lets onDowngrade reuse this method after its drops.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cloudList(codeSeatId VARCHAR(20) PRIMARY KEY, code_seat_bean TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS adList(_id INTEGER PRIMARY KEY AUTOINCREMENT,ad_creative_id VARCHAR(20), codeSeatId VARCHAR(20),file_path VARCHAR(20),price DOUBLE,is_offline_ad INTEGRE,ad_request_ver INTEGRE,ad_bean TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS retry_tracking_table(uuid TEXT NOT NULL, create_time INTEGER,retry_times INTEGER,tracking_data TEXT,md5 TEXT,PRIMARY KEY (uuid))");
        db.execSQL("CREATE TABLE IF NOT EXISTS default_ad(ad_creative_id BIGINT NOT NULL DEFAULT 0,codeSeatId VARCHAR(20),ad_type INTEGER,price DOUBLE DEFAULT 0.0,ad_request_ver INTEGRE NOT NULL DEFAULT 0,displayed_times INTEGRE NOT NULL  DEFAULT 0,displayed_date VARCHAR(20),start_date VARCHAR(20),end_date VARCHAR(20),display_max_times INTEGRE NOT NULL DEFAULT 0,file_path TEXT,default_country_white TEXT,default_country_black TEXT,default_brand_white TEXT,default_brand_black TEXT,ad_bean TEXT, PRIMARY KEY (ad_creative_id));");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AdsSdkSingleton.getInstance2().debug("HisavanaDatabaseHelper", "onDowngrade");
        // 先把原表都清除，再重新创建
        db.execSQL("DROP TABLE IF EXISTS cloudList");
        db.execSQL("DROP TABLE IF EXISTS adList");
        db.execSQL("DROP TABLE IF EXISTS retry_tracking_table");
        db.execSQL("DROP TABLE IF EXISTS default_ad");
        // Rebuilding through onCreate makes a downgraded schema match a fresh install, but every
        // cached row is lost.
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AdsSdkSingleton.getInstance2().debug("HisavanaDatabaseHelper", "onUpgrade");
        // From 2900 only default_ad is new, so the rows in the other three tables survive.
        if (oldVersion == 2900 && newVersion == 2910) {
            createDefaultAdTable(db);
        } else if (oldVersion < 2900 && newVersion == 2910) {
            createCloudAndAdTables(db);
            createDefaultAdTable(db);
        } else {
            db.execSQL("CREATE TABLE IF NOT EXISTS cloudList(codeSeatId VARCHAR(20) PRIMARY KEY, code_seat_bean TEXT);");
            db.execSQL("CREATE TABLE IF NOT EXISTS adList(_id INTEGER PRIMARY KEY AUTOINCREMENT,ad_creative_id VARCHAR(20), codeSeatId VARCHAR(20),file_path VARCHAR(20),price DOUBLE,is_offline_ad INTEGRE,ad_request_ver INTEGRE,ad_bean TEXT);");
            db.execSQL("CREATE TABLE IF NOT EXISTS retry_tracking_table(uuid TEXT NOT NULL, create_time INTEGER,retry_times INTEGER,tracking_data TEXT,md5 TEXT,PRIMARY KEY (uuid))");
        }
        // This runs after the branch above. For 2700, the retry table was kept by the earlier
        // branch because it already existed, so it is dropped here and recreated empty.
        if (oldVersion == 2700) {
            db.execSQL("DROP TABLE IF EXISTS retry_tracking_table");
            db.execSQL("CREATE TABLE IF NOT EXISTS retry_tracking_table(uuid TEXT NOT NULL, create_time INTEGER,retry_times INTEGER,tracking_data TEXT,md5 TEXT,PRIMARY KEY (uuid))");
        }
    }

    private void createCloudAndAdTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS cloudList");
        // Both preference keys are cleared in the same step that empties cloudList, so they are
        // reset together on this path.
        AdxPreferences.getInstance().remove("requestConfigTime");
        AdxPreferences.getInstance().remove("hisavanaCurrentCloudControlVersion");

        db.execSQL("CREATE TABLE IF NOT EXISTS cloudList(codeSeatId VARCHAR(20) PRIMARY KEY, code_seat_bean TEXT);");
        // Unlike the two dropped tables, retry_tracking_table is only created when missing, so its
        // rows are kept.
        db.execSQL("CREATE TABLE IF NOT EXISTS retry_tracking_table(uuid TEXT NOT NULL, create_time INTEGER,retry_times INTEGER,tracking_data TEXT,md5 TEXT,PRIMARY KEY (uuid))");
        db.execSQL("DROP TABLE IF EXISTS adList");
        db.execSQL("CREATE TABLE IF NOT EXISTS adList(_id INTEGER PRIMARY KEY AUTOINCREMENT,ad_creative_id VARCHAR(20), codeSeatId VARCHAR(20),file_path VARCHAR(20),price DOUBLE,is_offline_ad INTEGRE,ad_request_ver INTEGRE,ad_bean TEXT);");
    }

    private void createDefaultAdTable(SQLiteDatabase db) {
        // ad_creative_id is the primary key, so a second row with the same id is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS default_ad(ad_creative_id BIGINT NOT NULL DEFAULT 0,codeSeatId VARCHAR(20),ad_type INTEGER,price DOUBLE DEFAULT 0.0,ad_request_ver INTEGRE NOT NULL DEFAULT 0,displayed_times INTEGRE NOT NULL  DEFAULT 0,displayed_date VARCHAR(20),start_date VARCHAR(20),end_date VARCHAR(20),display_max_times INTEGRE NOT NULL DEFAULT 0,file_path TEXT,default_country_white TEXT,default_country_black TEXT,default_brand_white TEXT,default_brand_black TEXT,ad_bean TEXT, PRIMARY KEY (ad_creative_id));");
    }
}
