/*
 * Builds JSON request bodies for two backend endpoints and posts them through HttpHelper.postJson,
 * which hands the response to the caller's callback. Both bodies combine the user code and access
 * token from UserStore, the channel number from app metadata, and the version code and Android id
 * from AppUtils. Each also carries a deviceNumber object with empty uuid and oaid. reportAction
 * adds the device brand, model and SDK level, plus a one-element data array that describes the
 * event.
 */
package app.http;

import android.content.Context;

import com.google.gson.Gson;
import com.jayfeng.lesscode.core.OooO0O0_2;

import app.util3.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiRequests {


    /**
     * Any exception thrown while building the body or starting the request is rethrown as an
     * unchecked RuntimeException.
     */
    public static void sendEmail(
            Context ctx,String receiveEMail,String content,HttpHelper.ResponseCallback callback)
    {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", 2013);
            // Integer.parseInt throws NumberFormatException when the metadata value is missing or
            // not numeric, which ends the call before any request is sent.
            json.put("channelNo",
                    Integer.parseInt(
                            AppUtils.getMetaData(ctx, "UMENG_CHANNEL")));
            json.put("userCode",
                    app.privacy.data.UserStore.getUser(ctx).user_code);
            json.put("accessToken",
                    app.privacy.data.UserStore.getUser(ctx).access_token);
            json.put("platform", "Android");
            json.put("timeStamp", System.currentTimeMillis());
            json.put("innerVersion", AppUtils.getVersionCode(ctx));
            json.put("deviceId", AppUtils.getAndroidId(ctx));

            {
                JSONObject dn = new JSONObject();
                dn.put("uuid", "");
                dn.put("oaid", "");
                json.put("deviceNumber", dn);
            }

            json.put("receive", receiveEMail);
            json.put("content", content);

            // The base address comes from the system property album.api.s5 when it is set, and
            // otherwise from a built-in default; the path is appended to it.
            HttpHelper.postJson(System.getProperty("album.api.s5", "https://s5.api-server.example") + "/api/v1/account/send-email", json.toString(),callback);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Unlike sendEmail, this method only prints exceptions, so when building the body fails the
     * callback is never invoked.
     */
    public static void reportAction(Context ctx,int type,String eventType,String pageName,String clickName,HttpHelper.ResponseCallback callback) {
        try {
            JSONObject json = new JSONObject();
            json.put("VersionType", 0);
            json.put("accessToken",
                    app.privacy.data.UserStore.getUser(ctx).access_token);
            json.put("appVer", AppUtils.getVersionCode(ctx));
            json.put("brand", android.os.Build.BRAND);
            json.put("channelNo", Integer.parseInt(AppUtils.getMetaData(ctx, "UMENG_CHANNEL")));
            json.put("deviceId", AppUtils.getAndroidId(ctx));
            {
                JSONObject dn = new JSONObject();
                dn.put("uuid", "");
                dn.put("oaid", "");
                json.put("deviceNumber", dn);
            }
            {
                JSONArray arr = new JSONArray();
                {
                    JSONObject ev = new JSONObject();
                    ev.put("type", type);
                    ev.put("scriptVer", "");
                    ev.put("eventType", eventType);
                    ev.put("pageName", pageName);
                    ev.put("clickName", clickName);
                    // eventTime and realTime read the clock separately, so they can differ by a
                    // millisecond or more.
                    ev.put("eventTime", System.currentTimeMillis());
                    ev.put("realTime", System.currentTimeMillis());
                    ev.put("extraJson", "");
                    ev.put("prevPage", "");
                    ev.put("prevClick", "");
                    // Setting index 0 of the empty array gives a list with one element.
                    arr.put(0, ev);
                }
                json.put("data", arr);
            }
            json.put("innerVersion", AppUtils.getVersionCode(ctx));
            json.put("phoneModel", android.os.Build.MODEL);
            json.put("platform", "Android");
            json.put("productId", 2013);
            // The SDK level is sent as a string by concatenating it with an empty string.
            json.put("systemVer", android.os.Build.VERSION.SDK_INT + "");
            json.put("timeStamp", System.currentTimeMillis());
            json.put("userCode",
                    app.privacy.data.UserStore.getUser(ctx).user_code);
            json.put("wxVer", "");
            OooO0O0_2.OooO0OO("https://t5.api-server.example/api/Action/Handle:"+new Gson().toJson(json));
            // The base address comes from the system property album.api.t5, with a built-in
            // default when it is unset.
            HttpHelper.postJson(System.getProperty("album.api.t5", "https://t5.api-server.example") + "/api/Action/Handle", json.toString(),callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
