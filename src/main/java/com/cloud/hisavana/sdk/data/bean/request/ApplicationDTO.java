package com.cloud.hisavana.sdk.data.bean.request;

/**
 * The app part of a request.
 */
public class ApplicationDTO {
    private String packageName;
    private String installTime;
    private int versionInt;
    private String version;
    private String sdkVersion;
    private int sdkVersionCode;
    private String userAgent;
    private long psVersion;
    private String psChannel;
    private String psApiVersion;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public int getVersionInt() {
        return versionInt;
    }

    public void setVersionInt(int versionInt) {
        this.versionInt = versionInt;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public long getPsVersion() {
        return psVersion;
    }

    public void setPsVersion(long psVersion) {
        this.psVersion = psVersion;
    }

    public String getPsChannel() {
        return psChannel;
    }

    public void setPsChannel(String psChannel) {
        this.psChannel = psChannel;
    }

    public String getPsApiVersion() {
        return psApiVersion;
    }

    public void setPsApiVersion(String psApiVersion) {
        this.psApiVersion = psApiVersion;
    }
}
