package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

/**
 * Counts the shows of a code seat in its config: the show count the show limit is checked
 * against, and the time of the last show the show interval is checked against.
 */
public class AdBeanTracker {
    private static final AdBeanTracker INSTANCE = new AdBeanTracker();

    public static AdBeanTracker getInstance() {
        return INSTANCE;
    }

    public void track(String codeSeatId) {
        ConfigCodeSeatDTO config = ConfigManager.getInstance().getCodeSeat(codeSeatId);
        if (config == null) {
            return;
        }
        config.setCurrentShowTimes(config.getCurrentShowTimes() + 1);
        config.setLastShowAdTime(System.currentTimeMillis());
        ConfigManager.getInstance().saveCodeSeatConfig(config);
    }
}
