/*
 * Sends authenticated JSON POST requests over one shared OkHttp client and delivers the results on
 * the thread that called postJson. OkHttp runs each call on its own thread. Its callbacks post a
 * Message to a Handler created in postJson: what 0 carries the body text on success, and what 1
 * carries an error or status message. The Handler then calls the matching ResponseCallback method.
 */
package app.http;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valvatec.album.PrivacyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.util3.PrefsHelper;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {
    private static OkHttpClient client;
    public static final MediaType JSON=MediaType.parse("application/json; charset=utf-8");
    static {
        // The client is built once, with 20-second read and connect timeouts and no automatic
        // retry after connection failures.
        client = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)

                .retryOnConnectionFailure(false).build();
    }


    /**
     * The token is read from the preference key accessToken on each request; when it is absent,
     * the header is "Bearer " followed by an empty string.
     */
    private static Request.Builder newAuthRequest(String url) {
        return new Request.Builder()
                .addHeader("Authorization", "Bearer " + PrefsHelper.getString2(PrivacyApplication.getContext(), "accessToken", ""))
                .url(url);
    }

    public static void postJson(String url, String json,final ResponseCallback callback) throws IOException {
        // The no-argument Handler binds to the calling thread's Looper, so postJson needs a thread
        // that has one, usually the main thread; the callbacks then run there.
        final Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 0:
                        callback.onSuccess(msg.obj.toString());
                        break;
                    case 1:
                        String str="";
                        if(msg.obj!=null){
                            str=msg.obj.toString();
                        }
                        callback.onFailure2(str);
                        break;
                }
            }
        };
        RequestBody body = RequestBody.create(JSON, json);
        Request request = newAuthRequest(url)
                .post(body).build();
        HttpHelper.client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if(callback!=null){
                    Message msg=handler.obtainMessage(1);
                    msg.obj=e.getMessage();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    // string() reads the whole body into memory and closes it.
                    String buffer=response.body().string();
                    Log.i("onResponse",buffer);
                    if(callback!=null){
                        Message msg=handler.obtainMessage(0);
                        msg.obj=buffer;
                        handler.sendMessage(msg);
                    }
                }else {
                    Log.i("onResponse","error="+response.code());
                    // The unread body is closed so its connection is released.
                    response.body().close();
                    if(callback!=null){
                        Message msg=handler.obtainMessage(1);
                        msg.obj=response.message();
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }




public interface ResponseCallback{
    void onSuccess(Object str);
    void onFailure2(String str);
}
}
