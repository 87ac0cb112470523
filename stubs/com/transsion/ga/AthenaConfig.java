// Stand-in for the analytics SDK's built-in settings (com.transsion.ga, not served): its hosts
// (app.config3.ServerHosts), paths and the key and IV of its event files, in the form that
// app.push.AthenaSettings.parseConfig reads. The tracking server stand-in opens uploads with them.
package com.transsion.ga;

import org.json.JSONObject;

import app.config3.ServerHosts;

public final class AthenaConfig {
    public static final String KEY = "k7Qz2Lm9Xa4Rt1Vw";
    public static final String IV = "p3Hs8Dn6Bc0Fy5Ju";
    public static final String GATHER_PATH = "/athena/gather/";
    public static final String UPLOAD_PATH = "/athena/upload/v2";

    static String settings() throws Exception {
        String[] h = ServerHosts.hosts;
        return new JSONObject().put("d", h[2]).put("ou", h[0]).put("oc", h[1]).put("tu", h[2]).put("tc", h[3])
                .put("c", "/athena/v6/config").put("g", GATHER_PATH).put("u", UPLOAD_PATH)
                .put("fc", "").put("fd", "").put("fe", "").put("w", KEY).put("iv", IV).toString();
    }
}
