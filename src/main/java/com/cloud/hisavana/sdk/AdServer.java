package com.cloud.hisavana.sdk;

import android.util.Log;

import com.cloud.hisavana.net.HttpRequest;
import com.cloud.hisavana.net.RequestParams;
import com.cloud.hisavana.net.impl.StringCallback;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;
import com.google.gson.JsonParser;

import ads.image.BaseRequest;
import config.UrlConfig;

/**
 * The ad server's requests.
 */
public class AdServer {

    /**
     * One ad request: the JSON body from the body provider is posted, signed, to the ad url, and
     * the answer is parsed into an AdResponseBody for the listener. A cancelled request delivers
     * nothing.
     */
    public static class AdRequest extends BaseRequest<HttpCallbacks.ResponseCallback<AdResponseBody>> {

        public interface RequestBodyProvider {
            String getRequestBody();
        }

        private RequestBodyProvider bodyProvider;
        private boolean netEnabled;
        private Object eventBus;
        private String codeSeatId;
        private AdxImpBean impBean;
        private volatile boolean cancelled;

        public AdRequest setListener(HttpCallbacks.ResponseCallback<AdResponseBody> listener) {
            this.listener = listener;
            return this;
        }

        public AdRequest setRequestBodyProvider(RequestBodyProvider provider) {
            this.bodyProvider = provider;
            return this;
        }

        public AdRequest setNetEnabled(boolean netEnabled) {
            this.netEnabled = netEnabled;
            return this;
        }

        public AdRequest setEventBus(Object eventBus) {
            this.eventBus = eventBus;
            return this;
        }

        public AdRequest setCodeSeatId(String codeSeatId) {
            this.codeSeatId = codeSeatId;
            return this;
        }

        public AdRequest setImpBean(AdxImpBean impBean) {
            this.impBean = impBean;
            return this;
        }

        public void cancel() {
            cancelled = true;
            clearListener();
        }

        @Override
        protected void doRequest() {
            final String url = UrlConfig.getBaseUrl() + UrlConfig.getPath();
            final String body = bodyProvider == null ? "" : bodyProvider.getRequestBody();
            if (netEnabled) {
                AdsSdkSingleton.getInstance2().debug("ssp_net", "request " + codeSeatId + " --> " + url + " " + body);
            }
            RequestParams params = new RequestParams();
            params.setBody(JsonParser.parseString(body.isEmpty() ? "{}" : body));
            params.getHeaders().put("x-tr-signature",
                    RequestSigner2.buildSignature("POST", "application/json", "application/json", url, body));
            HttpRequest.postRequest(url, params, new StringCallback(true) {
                @Override
                public void onSuccess(int statusCode, String response) {
                    HttpCallbacks.ResponseCallback<AdResponseBody> callback = listener;
                    if (cancelled || callback == null) {
                        return;
                    }
                    if (netEnabled) {
                        AdsSdkSingleton.getInstance2().debug("ssp_net", "response " + codeSeatId + " <-- " + response);
                    }
                    AdResponseBody responseBody;
                    try {
                        responseBody = GsonUtil.fromJson(response, AdResponseBody.class);
                    } catch (RuntimeException e) {
                        AdsSdkSingleton.getInstance2().errorMasked(Log.getStackTraceString(e));
                        callback.dispatchError(new TaErrorCode(statusCode, "response parse error"));
                        return;
                    }
                    callback.onSuccess(statusCode, responseBody);
                }

                @Override
                public void onFailure(int statusCode, String response, Throwable error) {
                    HttpCallbacks.ResponseCallback<AdResponseBody> callback = listener;
                    if (cancelled || callback == null) {
                        return;
                    }
                    RequestSigner2.checkTimeOffset(statusCode, response);
                    callback.dispatchError(new TaErrorCode(statusCode,
                            error == null ? String.valueOf(response) : String.valueOf(error.getMessage())));
                }
            });
        }
    }
}
