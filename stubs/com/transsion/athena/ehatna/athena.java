// Stand-in for the analytics SDK's base-time record (com.transsion.athena, not served): server time
// a, elapsed realtime b at which it was taken, boot id c; read back from its JSON form.
package com.transsion.athena.ehatna;

import org.json.JSONException;
import org.json.JSONObject;

public class athena {
    public long a;
    public long b;
    public String c;

    public athena(long serverTime, long elapsedRealtime, String bootId) {
        a = serverTime;
        b = elapsedRealtime;
        c = bootId;
    }

    public athena(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        a = o.getLong("serverTime");
        b = o.getLong("elapsedRealtime");
        c = o.optString("bootId", null);
    }
}
