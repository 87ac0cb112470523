package ads.image;

import ad.image.loader.MainThreadCallback;

import com.cloud.hisavana.net.HttpRequest;
import com.cloud.hisavana.net.RequestParams;
import com.cloud.hisavana.net.impl.StringCallback;
import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.google.gson.JsonParser;

/**
 * A JSON POST whose answer is only logged, such as the request that opens the connection to the
 * ad server ahead of the first ad load.
 */
public class RequestBuilder extends BaseRequest<MainThreadCallback> {

    public interface BodyProvider {
        String getBody();
    }

    private BodyProvider bodyProvider;
    private boolean netEnabled;
    private String url;

    public RequestBuilder setBody(BodyProvider provider) {
        this.bodyProvider = provider;
        return this;
    }

    public RequestBuilder setNetEnabled(boolean netEnabled) {
        this.netEnabled = netEnabled;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    protected void doRequest() {
        RequestParams params = new RequestParams();
        String body = bodyProvider == null ? "{}" : bodyProvider.getBody();
        params.setBody(JsonParser.parseString(body));
        HttpRequest.postRequest(url, params, new StringCallback(true) {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (netEnabled) {
                    AdsSdkSingleton.getInstance2().debug("ssp_net", url + " <-- " + statusCode);
                }
            }

            @Override
            public void onFailure(int statusCode, String response, Throwable error) {
                if (netEnabled) {
                    AdsSdkSingleton.getInstance2().debug("ssp_net", url + " failed " + statusCode);
                }
            }
        });
    }
}
