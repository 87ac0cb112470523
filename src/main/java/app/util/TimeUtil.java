/*
 * Time helpers: one turns an "H:M:S" string into total seconds, and the other floors an
 * epoch-millisecond timestamp to the start of its local day.
 */
package app.util;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.AdsSdkSingleton;

import java.util.TimeZone;

public class TimeUtil {
    public static int parseDurationSeconds(String param) {
        if (TextUtils.isEmpty(param)) {
            return 0;
        }
        int hour = 0;
        int minute = 0;
        int second = 0;
        try {
            // Exactly three colon-separated parts are required: "01:02:03" gives 3600 + 120 + 3 =
            // 3723, while "5:30" returns 0. Non-numeric parts are logged and also return 0.
            String[] duration = param.split(":");
            if (duration.length == 3) {
                hour = Integer.parseInt(duration[0]);
                minute = Integer.parseInt(duration[1]);
                second = Integer.parseInt(duration[2]);
            } else {
                return 0;
            }
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("TimeUtil", "getDuration wrong,param is " + param);
            return 0;
        }
        return hour * 3600 + minute * 60 + second;
    }


    /**
     * 给定时间戳所在当天的零点（按默认时区的标准偏移）
     *
     * @return 当天零点的时间戳（毫秒）
     */
    public static long getDayStart(long timestamp) {
        // Shifts into local time by the raw offset, drops the part of the day already passed, and
        // stays in UTC millis. For example, offset +8h (28,800,000) and timestamp 100,000,000
        // leave a remainder of 42,400,000, giving 57,600,000, which is local midnight.
        // getRawOffset excludes daylight saving.
        return timestamp - (TimeZone.getDefault().getRawOffset() + timestamp) % (3600 * 1000 * 24);
    }
}
