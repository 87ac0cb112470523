/*
 * Mutable holder for one tracked event: its name, page, JSON params and extras, attached
 * TrackData, tid, event count, and two times, a local time and a timestamp.
 * TimeSyncManager.fillTimestamp reads the local time and, when the time is adjusted, writes the
 * corrected value into the timestamp.
 */
package app.model2;

import androidx.annotation.NonNull;

import com.transsion.athena.data.TrackData;

import org.json.JSONObject;

public class EventData {

    private long timestamp;
    private String eventName;
    private String pageName;
    private JSONObject params;
    private JSONObject extras;
    private TrackData trackData;
    private long tid;
    /**
     * TimeSyncManager subtracts the base's elapsed realtime from this value, so it is treated as a
     * SystemClock.elapsedRealtime reading rather than wall-clock time.
     */
    private long localTime;
    private int eventCount;

    public long getTimestamp() {
        return timestamp;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPageName() {
        return pageName;
    }

    public JSONObject getParams() {
        return this.params;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public TrackData getTrackData() {
        return this.trackData;
    }

    public long getTid() {
        return tid;
    }

    public long getLocalTime() {
        return localTime;
    }

    public int getEventCount() { return eventCount; }

    public void setEventName(String eventName){
        this.eventName = eventName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    public void setTid(long tid) { this.tid = tid; }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setTrackData(TrackData trackData) {
        this.trackData = trackData;
    }

    public void setLocalTime(long localTime) { this.localTime = localTime; }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only tid and params; the other fields are left out.
        return "tid = " + tid + ",event = " + this.params;
    }
}
