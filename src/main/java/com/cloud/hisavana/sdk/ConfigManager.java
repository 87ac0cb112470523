package com.cloud.hisavana.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud-control config of the code seats, kept in the cloudList table and in memory. It
 * counts as initialised once a config that came from the cloud (not a default one) is known.
 * Event 3 on the EventBus reloads it from the database.
 */
public class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();

    private final Map<String, ConfigCodeSeatDTO> seats = new ConcurrentHashMap<>();
    private volatile boolean configInit;
    private volatile boolean loaded;
    private int defaultVersion;

    private ConfigManager() {
        EventBus.getInstance().subscribe(event -> {
            if (event == 3) {
                loaded = false;
            }
        });
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setDefaultVersion(int defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    public boolean isConfigInit() {
        return configInit;
    }

    private synchronized void loadIfNeeded() {
        if (loaded) {
            return;
        }
        try (Cursor c = HisavanaDatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT code_seat_bean FROM cloudList", null)) {
            seats.clear();
            boolean cloud = false;
            while (c.moveToNext()) {
                ConfigCodeSeatDTO dto = GsonUtil.fromJson(c.getString(0), ConfigCodeSeatDTO.class);
                if (dto != null && dto.getCodeSeatId() != null) {
                    seats.put(dto.getCodeSeatId(), dto);
                    cloud |= !dto.isDefaultConfig();
                }
            }
            configInit = cloud;
            loaded = true;
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("ConfigManager", Log.getStackTraceString(e));
        }
    }

    /**
     * The config of a code seat, or null when none is stored.
     */
    public ConfigCodeSeatDTO getCodeSeat(String codeSeatId) {
        if (codeSeatId == null) {
            return null;
        }
        loadIfNeeded();
        return seats.get(codeSeatId);
    }

    public void saveCodeSeatConfig(ConfigCodeSeatDTO config) {
        if (config == null || config.getCodeSeatId() == null) {
            return;
        }
        seats.put(config.getCodeSeatId(), config);
        ContentValues values = new ContentValues();
        values.put("codeSeatId", config.getCodeSeatId());
        values.put("code_seat_bean", GsonUtil.toJson(config));
        try {
            HisavanaDatabaseHelper.getInstance().getWritableDatabase()
                    .insertWithOnConflict("cloudList", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("ConfigManager", Log.getStackTraceString(e));
        }
    }
}
