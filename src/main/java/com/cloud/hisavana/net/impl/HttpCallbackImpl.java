/*
 * Base callback that turns raw HTTP results into typed messages and delivers them either on a
 * Looper thread or on the reporting thread. Each IHttpCallback entry point packs its arguments
 * into a Message whose what code marks its kind (0 success, 1 failure, 2 start, 3 finish, 7
 * paused) and hands it to dispatchMessage. With a looper, a ResponderHandler queues the message,
 * and handleResponseMessage later unpacks it by array length and element type into the subclass
 * hooks. In pool-thread mode there is no handler, so the same unpacking runs immediately on the
 * thread that reported the result.
 */
package com.cloud.hisavana.net.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cloud.hisavana.net.utils.CheckUtil;

import java.io.IOException;

import okhttp3.Headers;

@SuppressWarnings("WeakerAccess")
public abstract class HttpCallbackImpl implements IHttpCallback {

    /**
     * Together with handler, null in pool-thread mode; otherwise both are bound to one looper for
     * the object's lifetime.
     */
    private Looper looper = null;

    private Handler handler;

    private boolean usePoolThread;

    /**
     * When true, dispatchMessage and runOnCallbackThread bypass the handler and run their work
     * inline.
     */
    private boolean paused;

    //==============================================================================================

    public HttpCallbackImpl() {
        // Passes a null Looper, which the next constructor replaces with the calling thread's
        // looper.
        this((Looper) null);
    }

    public HttpCallbackImpl(Looper looper) {
        // Looper.myLooper() is null on a thread without a prepared looper; the private constructor
        // checks that case with CheckUtil.checkArgument.
        this((looper == null ? Looper.myLooper() : looper), false);
    }

    public HttpCallbackImpl(boolean usePoolThread) {
        //only use looper when do not use pool thread
        this(usePoolThread ? null : Looper.myLooper(), usePoolThread);
    }

    private HttpCallbackImpl(Looper looper, boolean usePoolThread) {
        if (!usePoolThread) {
            CheckUtil.checkArgument(looper != null, "use looper thread, must call Looper.prepare() first!");
            this.looper = looper;
            handler = new ResponderHandler(this, looper);
        } else {
            CheckUtil.checkArgument(looper == null, "use pool thread, looper should be null!");
            this.looper = null;
            handler = null;
        }
        this.usePoolThread = usePoolThread;
    }

    //======================================消息句柄处理=============================================

    protected Message obtainMessage(int responseMessage, Object response) {
        // Message.obtain reuses a pooled Message; with a null handler the message has no target
        // and is handled only through dispatchMessage's inline branch.
        return Message.obtain(handler, responseMessage, response);
    }

    @Override
    public void onStart() {
        dispatchMessage(obtainMessage(2, null));
    }

    @Override
    public void onFinish() {
        dispatchMessage(obtainMessage(3, null));
    }

    public void onStarted() {

    }

    public void onFinished() {

    }

    public void onPaused() {
        Log.d("HttpCallbackImpl", "Request got onPaused");
    }

    public void onHeadersReceived(Headers headers) {

    }

    public void onTextSuccess(int statusCode, byte[] binaryData, String response) {

    }

    public abstract void onSuccess2(int statusCode, byte[] responseBody);

    @Override
    public void onSuccess(int statusCode, byte[] binaryData, String response) {
        // Nothing is sent from an interrupted thread. A status of 300 or above becomes a failure
        // carrying a new IOException, so a 404 reaches onFailed with its body still attached.
        if (!Thread.currentThread().isInterrupted()) {
            if (statusCode >= 300) {
                onFailure(statusCode, binaryData, new IOException());
            } else {
                sendSuccess(statusCode, binaryData, response);
            }
        }
    }

    public void sendSuccess(int statusCode, byte[] binaryData, String response) {
        dispatchMessage(obtainMessage(0, new Object[]{statusCode, binaryData, response}));
    }

    @Override
    public void onSuccess(int statusCode, byte[] binaryData, Headers headers) {
        if (!Thread.currentThread().isInterrupted()) {
            if (statusCode >= 300) {
                // Unlike the other two overloads, this failure path keeps the headers as a fourth
                // element so that onHeadersReceived still fires.
                sendFailure(statusCode, binaryData, new IOException(), headers);
            } else {
                sendSuccess(statusCode, binaryData, headers);
            }
        }
    }

    public void sendSuccess(int statusCode, byte[] binaryData, Headers headers) {
        dispatchMessage(obtainMessage(0, new Object[]{statusCode, binaryData, headers}));
    }

    @Override
    public void onSuccess(int statusCode, byte[] binaryData) {
        if (!Thread.currentThread().isInterrupted()) {
            if (statusCode >= 300) {
                onFailure(statusCode, binaryData, new IOException());
            } else {
                sendSuccess(statusCode, binaryData);
            }
        }
    }

    public void sendSuccess(int statusCode, byte[] binData) {
        dispatchMessage(obtainMessage(0, new Object[]{statusCode, binData}));
    }

    @Override
    public void onFailure(int statusCode, byte[] binaryData, Throwable error) {
        dispatchMessage(obtainMessage(1, new Object[]{statusCode, binaryData, error}));
    }

    public abstract void onFailed(int statusCode, byte[] binaryData, Throwable error);

    /**
     * 发送失败，带Header
     */
    public void sendFailure(int statusCode, byte[] binaryData, Throwable error, Headers headers) {
        dispatchMessage(obtainMessage(1, new Object[]{statusCode, binaryData, error, headers}));
    }

    /**
     * 处理返回信息
     */
    protected void handleResponseMessage(Message msg) {
        try {
            switch (msg.what) {
                case 2: // 开始处理
                    onStarted();
                    break;
                case 3: // 处理结束
                    onFinished();
                    break;
                case 0: {  //下载成功
                    // The payload shape chooses the hook: a String third element calls only
                    // onTextSuccess, a Headers third element calls onHeadersReceived then
                    // onSuccess2, and a two-element array calls onSuccess2 directly.
                    Object[] response = (Object[]) msg.obj;
                    if (response != null && response.length >= 2) {
                        if (response.length >= 3) {
                            Object obj = response[2];
                            if (obj instanceof String) {
                                onTextSuccess((Integer) response[0], (byte[]) response[1], (String) response[2]);
                            } else if (obj instanceof Headers) {
                                onHeadersReceived((Headers) obj);
                                onSuccess2((Integer) response[0], (byte[]) response[1]);
                            }
                        } else {
                            onSuccess2((Integer) response[0], (byte[]) response[1]);
                        }
                    } else {
                        Log.e("HttpCallbackImpl", "SUCCESS_MESSAGE didn't got enough params");
                    }
                    break;
                }
                case 1: {  //下载失败
                    Object[] response = (Object[]) msg.obj;
                    if (response != null && response.length >= 3) {
                        // Headers, when present as a fourth element, are delivered before
                        // onFailed.
                        if (response.length >= 4) {
                            Object obj = response[3];
                            if (obj instanceof Headers) {
                                onHeadersReceived((Headers) obj);
                            }
                        }
                        onFailed((Integer) response[0], (byte[]) response[1], (Throwable) response[2]);
                    } else {
                        Log.e("HttpCallbackImpl", "FAILURE_MESSAGE didn't got enough params");
                    }
                    break;
                }
                case 7: {
                    onPaused();
                    break;
                }
                default:
                    Log.e("HttpCallbackImpl", "UnKnown message");
                    break;
            }
        } catch (Throwable throwable) {
            // Exceptions thrown by the subclass hooks go to handleException, which rethrows them
            // wrapped, so on a looper thread they propagate out of handleMessage.
            handleException(throwable);
        }
    }

    protected void runOnCallbackThread(Runnable runnable) {
        if (runnable != null) {
            // Posting keeps the runnable on the looper thread; when paused or in pool-thread mode
            // it runs at once on the current thread.
            if (!isPaused() && handler != null) {
                handler.post(runnable);
            } else {
                runnable.run();
            }
        }
    }

    /**
     * Static nested handler that holds an explicit reference to its callback and forwards each
     * message received on the looper to handleResponseMessage.
     */
    private static class ResponderHandler extends Handler {

        private final HttpCallbackImpl callback;

        ResponderHandler(HttpCallbackImpl callback, Looper looper) {
            super(looper);
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            callback.handleResponseMessage(msg);
        }

    }

    public void handleException(Throwable e) {
        Log.e("HttpCallbackImpl", "User-space exception detected!", e);
        // Wrapping the Throwable in a RuntimeException lets checked exceptions escape without a
        // throws clause.
        throw new RuntimeException(e);
    }

    protected void dispatchMessage(Message msg) {
        if (!isPaused() && handler != null) {
            // A message from an interrupted thread is dropped rather than handled inline.
            if (!Thread.currentThread().isInterrupted()) {
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        } else {
            // Paused or pool-thread mode: the message is unpacked synchronously on the calling
            // thread.
            handleResponseMessage(msg);
        }
    }

    public boolean isPaused() {
        return paused;
    }

}
