package com.cloud.hisavana.sdk.data.bean.request;

/**
 * JSON body of an ad request. The app and device parts are built once and shared by copy().
 */
public class AdxRequestBody {
    public String requestId;
    public String applicationId;
    public boolean testRequest;
    public int apiType;
    public boolean defaultAd;
    public boolean offlineAd;
    public int cachedAdCount;
    public ApplicationDTO application;
    public DeviceDTO device;
    public UserDTO user = new UserDTO();
    public CodeSeatDTO codeSeat = new CodeSeatDTO();

    /**
     * A new body sharing the base's application and device, with its own user and code seat.
     */
    public static AdxRequestBody copy(AdxRequestBody base) {
        AdxRequestBody body = new AdxRequestBody();
        body.application = base.application;
        body.device = base.device;
        return body;
    }
}
