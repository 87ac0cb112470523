package com.cloud.hisavana.sdk;

import ad.image.loader.MainThreadCallback;


/**
 * Callbacks of the SDK's JSON requests.
 */
public class HttpCallbacks {

    /**
     * Receives a response parsed into T, or an error. Built with true, results come on the
     * thread that delivers them.
     */
    public abstract static class ResponseCallback<T> extends MainThreadCallback {

        public ResponseCallback(boolean isForceMain) {
            super(isForceMain);
        }

        protected abstract void onSuccess(int statusCode, T response);
    }
}
