package com.cloud.hisavana.sdk.data.bean.request;

/**
 * The user part of a request: cell and location.
 */
public class UserDTO {
    private String baseStation;
    private double latitude;
    private double longitude;
    private String coordTime;

    public String getBaseStation() {
        return baseStation;
    }

    public void setBaseStation(String baseStation) {
        this.baseStation = baseStation;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCoordTime() {
        return coordTime;
    }

    public void setCoordTime(String coordTime) {
        this.coordTime = coordTime;
    }
}
