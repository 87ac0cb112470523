package com.cloud.hisavana.sdk.data.bean.request;

import java.util.Map;

/**
 * The code seat part of an ad request.
 */
public class CodeSeatDTO {
    private String id;
    private int type;
    private int adCount;
    private int width;
    private int height;
    private String gameName;
    private String gameScene;
    private Map<String, Object> extInfo;
    private int adPriority;
    private boolean offlineAdEnable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameScene() {
        return gameScene;
    }

    public void setGameScene(String gameScene) {
        this.gameScene = gameScene;
    }

    public Map<String, Object> getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Map<String, Object> extInfo) {
        this.extInfo = extInfo;
    }

    public int getAdPriority() {
        return adPriority;
    }

    public void setAdPriority(int adPriority) {
        this.adPriority = adPriority;
    }

    public boolean isOfflineAdEnable() {
        return offlineAdEnable;
    }

    public void setOfflineAdEnable(boolean offlineAdEnable) {
        this.offlineAdEnable = offlineAdEnable;
    }
}
