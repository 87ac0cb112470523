package com.cloud.hisavana.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;

/**
 * The cloud-control config of the code seats, read from the cloudList table (which
 * HisavanaContentProvider fills) on each lookup. It counts as initialised once a lookup has seen
 * a config that came from the cloud, not only default ones.
 */
public class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();

    private volatile boolean configInit;
    private int defaultVersion;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setDefaultVersion(int defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    public boolean isConfigInit() {
        return configInit;
    }

    /**
     * The config of a code seat, or null when none is stored.
     */
    public ConfigCodeSeatDTO getCodeSeat(String codeSeatId) {
        ConfigCodeSeatDTO found = null;
        boolean cloud = false;
        try (Cursor c = HisavanaDatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT codeSeatId, code_seat_bean FROM cloudList", null)) {
            while (c.moveToNext()) {
                ConfigCodeSeatDTO dto = GsonUtil.fromJson(c.getString(1), ConfigCodeSeatDTO.class);
                if (dto == null) {
                    continue;
                }
                cloud |= !dto.isDefaultConfig();
                if (c.getString(0).equals(codeSeatId)) {
                    found = dto;
                }
            }
            configInit = cloud;
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("ConfigManager", Log.getStackTraceString(e));
        }
        return found;
    }

    public void saveCodeSeatConfig(ConfigCodeSeatDTO config) {
        if (config == null || config.getCodeSeatId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("codeSeatId", config.getCodeSeatId());
        values.put("code_seat_bean", GsonUtil.toJson(config));
        try {
            HisavanaDatabaseHelper.getInstance().getWritableDatabase()
                    .insertWithOnConflict("cloudList", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("ConfigManager", Log.getStackTraceString(e));
        }
    }
}
