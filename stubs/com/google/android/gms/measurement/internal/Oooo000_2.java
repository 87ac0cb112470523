// Stand-in for Play services measurement's event store in SQLite (play-services-measurement): the apps
// with their remote config, the raw events and the user properties. Calls run on the worker thread.
package com.google.android.gms.measurement.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.google.android.gms.common.internal.o0OoOo0_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Oooo000_2 extends w1 {
    private final SQLiteOpenHelper OooO0OO;

    Oooo000_2(b2 store) {
        super(store);
        OooO0OO = new SQLiteOpenHelper(zza(), "google_app_measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE apps (app_id TEXT PRIMARY KEY, gmp_app_id TEXT, app_instance_id TEXT,"
                        + " remote_config BLOB, config_last_modified_time TEXT, e_tag TEXT)");
                db.execSQL("CREATE TABLE raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, origin TEXT,"
                        + " timestamp INTEGER NOT NULL, data TEXT)");
                db.execSQL("CREATE TABLE user_attributes (app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL,"
                        + " set_timestamp INTEGER NOT NULL, value, PRIMARY KEY (app_id, name))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    protected final boolean OooOOoo() {
        return false;
    }

    final SQLiteDatabase OooOo0o() {
        OooO();
        return OooO0OO.getWritableDatabase();
    }

    /** Adds the app's row unless it has one, and keeps its Google app id. */
    final void OooOoOO(String appId, String gmpAppId) {
        OooO();
        OooOOOo();
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        OooOo0o().insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        if (gmpAppId != null) {
            values.clear();
            values.put("gmp_app_id", gmpAppId);
            OooOo0o().update("apps", values, "app_id = ?", new String[]{appId});
        }
    }

    /** The app's instance id, made and kept on first use. */
    final String OooOoo0(String appId) {
        OooO();
        OooOOOo();
        try (Cursor cursor = OooOo0o().rawQuery("SELECT app_instance_id FROM apps WHERE app_id = ?", new String[]{appId})) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        ContentValues values = new ContentValues();
        values.put("app_instance_id", id);
        OooOo0o().update("apps", values, "app_id = ?", new String[]{appId});
        return id;
    }

    final o000oOoO_2 o0OO00O(String appId) {
        o0OoOo0_2.OooO0oO(appId);
        OooO();
        OooOOOo();
        try (Cursor cursor = OooOo0o().query("apps", new String[]{"remote_config", "config_last_modified_time", "e_tag"},
                "app_id = ?", new String[]{appId}, null, null, null)) {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            return new o000oOoO_2(cursor.getBlob(0), cursor.getString(1), cursor.getString(2));
        } catch (SQLiteException e) {
            zzj().OooOoo0().OooO0OO("Error querying remote config. appId", o0oo0000.OooOOo0(appId), e);
            return null;
        }
    }

    /** Audience filters of the app's config; this store keeps none. */
    final void OoooOO0(String appId, List<Object> filters) {
        OooO();
        OooOOOo();
    }

    /** Stores the event and returns its parameters as stored. */
    final byte[] OooOo00(zzbg event, String appId) {
        OooO();
        OooOOOo();
        JSONObject data = new JSONObject();
        Bundle params = event.OooOOOO == null ? new Bundle() : event.OooOOOO.Oooo00O();
        try {
            for (String key : params.keySet()) {
                data.put(key, JSONObject.wrap(params.get(key)));
            }
        } catch (JSONException e) {
            zzj().Oooo00O().OooO0OO("Event parameter not stored. appId, error", o0oo0000.OooOOo0(appId), e);
        }
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", event.OooOOO);
        values.put("origin", event.OooOOOo);
        values.put("timestamp", event.OooOOo0);
        values.put("data", data.toString());
        if (OooOo0o().insert("raw_events", null, values) == -1) {
            zzj().OooOoo0().OooO0O0("Failed to insert raw event (got -1). appId", o0oo0000.OooOOo0(appId));
        }
        return data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    final void OooOooO(String appId, zzmz property) {
        OooO();
        OooOOOo();
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("origin", property.OooOOo);
        values.put("name", property.OooOOOO);
        values.put("set_timestamp", property.OooOOOo);
        Object value = property.OooOooO();
        if (value instanceof String) {
            values.put("value", (String) value);
        } else if (value instanceof Double) {
            values.put("value", (Double) value);
        } else if (value instanceof Number) {
            values.put("value", ((Number) value).longValue());
        }
        OooOo0o().insertWithOnConflict("user_attributes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    final void OooOooo(String appId, String name) {
        OooO();
        OooOOOo();
        OooOo0o().delete("user_attributes", "app_id = ? AND name = ?", new String[]{appId, name});
    }

    final List<m2> o00000O0(String appId) {
        return o00oO0O(appId, null, null);
    }

    /** The app's user properties, of the origin if given, whose names start with the prefix if given. */
    final List<m2> o00oO0O(String appId, String origin, String namePrefix) {
        o0OoOo0_2.OooO0oO(appId);
        OooO();
        OooOOOo();
        List<String> args = new ArrayList<>();
        args.add(appId);
        String where = "app_id = ?";
        if (origin != null) {
            where += " AND origin = ?";
            args.add(origin);
        }
        if (namePrefix != null) {
            where += " AND name LIKE ? || '%' ESCAPE '\\'";
            args.add(namePrefix.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_"));
        }
        List<m2> rows = new ArrayList<>();
        try (Cursor cursor = OooOo0o().query("user_attributes", new String[]{"origin", "name", "set_timestamp", "value"},
                where, args.toArray(new String[0]), null, null, "rowid")) {
            while (cursor.moveToNext()) {
                Object value;
                switch (cursor.getType(3)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        value = cursor.getLong(3);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        value = cursor.getDouble(3);
                        break;
                    default:
                        value = cursor.getString(3);
                }
                rows.add(new m2(appId, cursor.getString(0), cursor.getString(1), cursor.getLong(2), value));
            }
        }
        return rows;
    }

    /** Conditional user properties; this store keeps none. */
    final List<zzad> Oooo0o(String appId, String origin, String name) {
        OooO();
        OooOOOo();
        return Collections.emptyList();
    }

    /** Default event parameters of the app; this store keeps none, so they are only logged. */
    final void Ooooo0o(String appId, Bundle params) {
        OooO();
        OooOOOo();
        zzj().Oooo000().OooO0OO("Default event parameters not kept. appId, count", appId, params == null ? 0 : params.size());
    }
}
