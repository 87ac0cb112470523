package com.cloud.hisavana.sdk.data.bean.response;

/**
 * Body of the ad server's answer: a code (0 is success), a message and the data.
 */
public class AdResponseBody {

    @Override
    public String toString() {
        return "AdResponseBody{code=" + code + ", message=" + message + "}";
    }
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }
}
