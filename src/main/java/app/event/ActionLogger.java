/*
 * Reports one click on a page through ApiRequests.reportAction with type 1 and eventType "click",
 * using the application context; the outcome is only logged.
 */
package app.event;

import android.util.Log;

import com.google.gson.Gson;
import com.valvatec.album.PrivacyApplication;

import app.http.ApiRequests;
import app.http.HttpHelper;

import org.json.JSONObject;

/**
 * Static helper to report user actions.
 */
public class ActionLogger {


    public static void logClick(String pageName, String clickName) {
        ApiRequests.reportAction(PrivacyApplication.getContext(),1,"click",pageName,clickName,new HttpHelper.ResponseCallback() {

            @Override
            public void onSuccess(Object str ) {
                try {
                    // Parsing only checks that the response is valid JSON
                    new JSONObject(str.toString());
                    // Gson.toJson on a String yields it as a quoted, escaped JSON string literal.
                    Log.i("actionHandle>>>Success",new Gson().toJson(str.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure2(String str) {
                // The text is the network error message or the HTTP status message, or empty when
                // neither exists.
                Log.i("actionHandle>>>Fail",str);
            }
        });
    }
}
