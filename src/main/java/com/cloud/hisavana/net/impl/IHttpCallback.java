package com.cloud.hisavana.net.impl;

import okhttp3.Headers;

/**
 * Callbacks may arrive on a network thread. Implementations choose the thread they deliver results
 * on.
 */
public interface IHttpCallback {

    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载结束
     */
    void onFinish();

    /**
     * 下载成功，返回的是String类型
     */
    void onSuccess(int statusCode, byte[] binData, String response);

    /**
     * 下载成功，附带响应头
     */
    void onSuccess(int statusCode, byte[] binData, Headers response);

    /**
     * 下载成功，返回的是byte[]类型
     *
     * @param statusCode 返回网络状态
     * @param binData    返回二进制流
     */
    void onSuccess(int statusCode, byte[] binData);

    /**
     * 下载请求失败
     *
     * @param statusCode 返回网络状态
     * @param binData    返回二进制流
     * @param error      导致失败的异常错误
     */
    void onFailure(int statusCode, byte[] binData, Throwable error);
}
