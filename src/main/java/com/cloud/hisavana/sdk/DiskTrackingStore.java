package com.cloud.hisavana.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The failed tracking requests in retry_tracking_table, mirrored in memory. Runs on the
 * background executor.
 */
public class DiskTrackingStore {
    private static final String TABLE = "retry_tracking_table";
    private static final DiskTrackingStore INSTANCE = new DiskTrackingStore();

    private final List<DiskTrackingBean> beans = new ArrayList<>();

    public static DiskTrackingStore getInstance() {
        return INSTANCE;
    }

    private SQLiteDatabase db() {
        return HisavanaDatabaseHelper.getInstance().getWritableDatabase();
    }

    public synchronized void reload() {
        beans.clear();
        try (Cursor c = db().query(TABLE, null, null, null, null, null, "create_time")) {
            while (c.moveToNext()) {
                DiskTrackingBean bean = new DiskTrackingBean();
                bean.setUuid(c.getString(c.getColumnIndexOrThrow("uuid")));
                bean.setCreateTime(c.getLong(c.getColumnIndexOrThrow("create_time")));
                bean.setRetryTimes(c.getInt(c.getColumnIndexOrThrow("retry_times")));
                bean.setTrackingData(c.getString(c.getColumnIndexOrThrow("tracking_data")));
                bean.setMd5(c.getString(c.getColumnIndexOrThrow("md5")));
                beans.add(bean);
            }
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("DiskTrackingStore", Log.getStackTraceString(e));
        }
    }

    public synchronized List<DiskTrackingBean> getAll() {
        reload();
        return new ArrayList<>(beans);
    }

    public synchronized DiskTrackingBean findByUuid(String uuid) {
        for (DiskTrackingBean bean : beans) {
            if (bean.getUuid() != null && bean.getUuid().equals(uuid)) {
                return bean;
            }
        }
        return null;
    }

    public synchronized void add(DiskTrackingBean bean) {
        if (bean != null) {
            beans.add(bean);
            save(bean);
        }
    }

    public synchronized void save(DiskTrackingBean bean) {
        ContentValues values = new ContentValues();
        values.put("uuid", bean.getUuid());
        values.put("create_time", bean.getCreateTime());
        values.put("retry_times", bean.getRetryTimes());
        values.put("tracking_data", bean.getTrackingData());
        values.put("md5", bean.getMd5());
        try {
            db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("DiskTrackingStore", Log.getStackTraceString(e));
        }
    }

    public synchronized void deleteByUuid(String uuid) {
        DiskTrackingBean bean = findByUuid(uuid);
        if (bean != null) {
            beans.remove(bean);
        }
        try {
            db().delete(TABLE, "uuid = ?", new String[]{uuid});
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("DiskTrackingStore", Log.getStackTraceString(e));
        }
    }
}
