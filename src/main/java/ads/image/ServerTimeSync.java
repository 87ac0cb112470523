/*
 * Records how far the device clock is from the server's by parsing the time string in an ad
 * response and saving local minus server milliseconds to preferences.
 */
package ads.image;

import android.util.Log;

import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.prefs.AdxPreferences;

public class ServerTimeSync {

    /**
     * Stores the difference between local time and server time
     */
    public static void syncServerTime(AdResponseBody adResponse) {
        if (adResponse != null && adResponse.getData() != null) {
            try {
                //Parse time
                String time = adResponse.getData().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS Z");
                Date date = simpleDateFormat.parse(time);
                long responseTime = 0;
                if (date != null) {
                    responseTime = date.getTime();
                }
                // Positive when the device is ahead: a local time of 10,000 against a parsed 7,000
                // stores 3,000. If parse returns null, responseTime stays 0 and the whole local
                // time is stored.
                AdxPreferences.getInstance().putLong("services_time_difference_value",( System.currentTimeMillis() - responseTime));
            } catch (Exception e) {
                // A missing or malformed time string is only logged, and the stored difference is
                // left unchanged.
                AdsSdkSingleton.getInstance2().error(Log.getStackTraceString(e));
            }

        }
    }

}
