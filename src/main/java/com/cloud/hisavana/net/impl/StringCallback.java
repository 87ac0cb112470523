/*
 * Adds a string-decoding layer over HttpCallbackImpl. The byte body passed to onSuccess2 or
 * onFailed is decoded as UTF-8 and handed to the string-based onSuccess or onFailure through
 * runOnCallbackThread. In looper mode those hooks already run on the looper thread, so the post
 * delivers the result on a later pass of the same message loop.
 */
package com.cloud.hisavana.net.impl;

import java.io.UnsupportedEncodingException;

import okhttp3.Headers;

/**
 * 下载String类型的回调
 */
public abstract class StringCallback extends HttpCallbackImpl {

    /**
     * Uses HttpCallbackImpl's no-argument constructor, so the callback binds to the calling
     * thread's looper.
     */
    protected StringCallback() {
    }

    public StringCallback(boolean isPool) {
        super(isPool);
    }

    /**
     * 自动编码输出
     */
    public static String decodeString(byte[] stream, String charsetName) throws UnsupportedEncodingException {
        String temp = null;
        // A null stream yields null rather than an empty string; an unknown charset name throws
        // UnsupportedEncodingException from the String constructor.
        if (stream != null) {
            temp = new String(stream, charsetName);
        }
        try {
            // Strips one leading U+FEFF, so a UTF-8 body that begins with a byte-order mark is
            // returned without it.
            if (temp != null && temp.startsWith("\ufeff")) {
                // special for
                // UTF-8
                // BOM
                temp = temp.substring(1);
            }
        } catch (Exception exception) {
        }
        return temp;
    }

    @Override
    public void onHeadersReceived(Headers headers) {

    }

    @Override
    public void onFailed(final int statusCode, byte[] temp, final Throwable error) {
        try {
            final String response = decodeString(temp, "UTF-8");
            runOnCallbackThread(new Runnable() {
                @Override
                public void run() {
                    onFailure(statusCode, response, error);
                }
            });
        } catch (final Exception e) {
            // If decoding fails, the failure hook still runs, with a null body and the exception's
            // cause.
            runOnCallbackThread(new Runnable() {
                @Override
                public void run() {
                    onFailure(statusCode, (String) null, e.getCause());
                }
            });
        }
    }

    @Override
    public void onSuccess2(final int statusCode, byte[] temp) {
        try {
            final String response = decodeString(temp, "UTF-8");
            runOnCallbackThread(new Runnable() {
                @Override
                public void run() {
                    onSuccess(statusCode, response);
                }
            });
        } catch (final Exception e) {
            // A decoding error turns a success into onFailure with a null body.
            runOnCallbackThread(new Runnable() {
                @Override
                public void run() {
                    onFailure(statusCode, (String) null, e.getCause());
                }
            });
        }
    }

    public abstract void onSuccess(int statusCode, String response);

    public abstract void onFailure(int statusCode, String binData, Throwable error);
}
