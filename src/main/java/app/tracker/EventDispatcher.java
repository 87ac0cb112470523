/*
 * Defines the contract for sending messages, posting delayed runnables and tracking events with a
 * timestamp. Subclasses supply the implementations and the handler. release does nothing unless
 * overridden.
 */
package app.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.transsion.athena.data.TrackData;

public abstract class EventDispatcher {

    /**
     * Never assigned here, so getHandler returns null unless a subclass sets it.
     */
    protected Handler handler;
    protected Context context;

    public EventDispatcher(Context context) {
        this.context = context;
    }

    public abstract void sendMessage(Message message, long delayMillis);

    public abstract void postRunnable(Runnable runnable, long delayMillis);

    public abstract void track(String eventName, TrackData trackData, long timestamp);

    public Handler getHandler() {
        return handler;
    }

    public void release() {
    }
}
