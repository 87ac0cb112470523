/*
 * Puts up to two Bundles into a TrackData under the keys "eparam" and "ext", then sends them with
 * an event name and app id. addParams returns this, so it can be chained before send.
 */
package app.track;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.transsion.athena.data.TrackData;
import com.transsion.ga.OooO0OO_2;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class EventTracker {

    private long appId;
    private String eventName;
    private final TrackData data;

    public EventTracker(String eventName, int appId) {
        // The int id is widened to long here and passed unchanged on every send.
        this.appId = appId;
        this.eventName = eventName;
        this.data = new TrackData();
    }

    public void send() {
        OooO0OO_2.OooOoo0(appId).Oooo0oO(eventName, data, appId);
    }

    public EventTracker addParams(Bundle eparam, Bundle ext) {
        addParam("eparam", eparam);
        addParam("ext", ext);
        return this;
    }

    private void addParam(String key, Bundle bundle) {
        // A null bundle leaves its key unset rather than storing null.
        if (bundle != null) {
            data.OooOOOO(key, bundle);
        }
    }
}
