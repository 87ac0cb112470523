/*
 * Base class for callbacks that run onStatus and onError on the looper of the thread that built
 * them. Each constructor sets handler once: a Handler on Looper.myLooper(), or null if that thread
 * has no looper or isForceMain is true. The dispatch methods post through handler when it is set
 * and otherwise call the callback directly on the calling thread.
 */
package ad.image.loader;

import android.os.Handler;
import android.os.Looper;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public abstract class MainThreadCallback {
    protected Handler handler = null;

    public MainThreadCallback() {
        this(Looper.myLooper());
    }

    private MainThreadCallback(Looper looper) {
        this.handler = looper != null ? new LooperHandler(looper) : null;
    }

    protected MainThreadCallback(boolean isForceMain) {
        // Passing true gives a null looper, so handler is null and every dispatch runs inline.
        this(isForceMain ? null : Looper.myLooper());
    }

    public void onStatus(int status) {
    }

    public abstract void onError(TaErrorCode error);


    /**
     * The message text holds only the url, and id becomes the error code.
     */
    public void reportError(int id, String url, Throwable e) {
        dispatchError(new TaErrorCode(id, "erro msg = " + url));
    }

    public void reportErrorBytes(int id, byte[] src, Throwable e) {
        dispatchError(new TaErrorCode(id, "erro msg = " + src));
    }

    public void dispatchStatus(final int status) {
        if (handler != null) {
            handler.post(new Runnable() {
                public void run() {
                    MainThreadCallback.this.onStatus(status);
                }
            });
        } else {
            onStatus(status);
        }
    }

    public void dispatchError(final TaErrorCode error) {
        if (handler != null) {
            handler.post(new Runnable() {
                public void run() {
                    MainThreadCallback.this.onError(error);
                }
            });
        } else {
            onError(error);
        }
    }

    private class LooperHandler extends Handler {
        LooperHandler(Looper looper) {
            super(looper);
        }
    }
}
