package com.cloud.hisavana.sdk.data.bean.request;

/**
 * JSON body of a cloud-config request.
 */
public class ConfigRequestBody {
    public String applicationId;
    public boolean testRequest;
    public ApplicationDTO application;
    public DeviceDTO device;
    public UserDTO user;
}
