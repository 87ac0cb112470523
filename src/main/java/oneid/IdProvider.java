package oneid;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import device.identity.PrefsStore;

/**
 * Hands out the ids of OneID. Each install gets one random id, kept in the id preferences; the id
 * of a business is derived from it, so it stays the same for that business on this install.
 */
class IdProvider {
    private static volatile IdProvider instance;
    private final PrefsStore prefs;
    private int region;

    private IdProvider(Context context) {
        prefs = PrefsStore.getInstance(context);
    }

    static IdProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (IdProvider.class) {
                if (instance == null) {
                    instance = new IdProvider(context);
                }
            }
        }
        return instance;
    }

    void setRegion(int region) {
        this.region = region;
    }

    String getOdid(int businessId) {
        if (!OneID.isEnabled()) {
            return "";
        }
        String seed = getLegacyId() + ":" + businessId;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    synchronized String getLegacyId() {
        String id = prefs.getString("install_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.putString("install_id", id);
        }
        return id;
    }
}
