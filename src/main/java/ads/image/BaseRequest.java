/*
 * Base for requests that report to a MainThreadCallback: start checks the network state and either
 * sends ERROR_NETWORK_NOT_CONNECTED through dispatchError or calls the subclass's doRequest.
 * Subclasses set listener, and clearListener drops it.
 */
package ads.image;

import ad.image.loader.MainThreadCallback;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.manager.NetStateManager;

/**
 * Request base class
 *
 */
public abstract class BaseRequest<T extends MainThreadCallback> {
    protected final int timeoutMillis = 15 * 1000;

    protected T listener = null;

    public BaseRequest() {
    }

    public void clearListener() {
        listener = null;
    }

    protected abstract void doRequest();

    public void start() {
        if (!NetStateManager.checkNetworkState()) {
            if (listener != null) {
                listener.dispatchError(TaErrorCode.ERROR_NETWORK_NOT_CONNECTED);
            }
            return;
        }
        doRequest();
    }
}
