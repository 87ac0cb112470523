package com.cloud.hisavana.sdk.common.bean;

/**
 * The icon of a VAST creative.
 */
public class VastIcon {
    private String iconResource;

    public String getIconResource() {
        return iconResource;
    }

    public void setIconResource(String iconResource) {
        this.iconResource = iconResource;
    }
}
