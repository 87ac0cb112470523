package com.cloud.hisavana.sdk.data.bean.response;

/**
 * Protocol part of an ad from the ad server: the adm markup, the store extension and the
 * interactive flag.
 */
public class AdsProtocolBean {

    public static class Ext {
        /** 1 shows the store mark, any value above 0 needs the store image. */
        private int storeFlag;
        private String storeImageurl;

        public int getStoreFlag() {
            return storeFlag;
        }

        public void setStoreFlag(int storeFlag) {
            this.storeFlag = storeFlag;
        }

        public String getStoreImageurl() {
            return storeImageurl;
        }

        public void setStoreImageurl(String storeImageurl) {
            this.storeImageurl = storeImageurl;
        }
    }

    private String adm;
    private Ext ext;
    /** Sent by the server: 1 when the material is an interactive page packed in a zip. */
    private int interactiveType;
    private boolean interactiveAd;

    public String getAdm() {
        return adm;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    public boolean isInteractiveAd() {
        return interactiveAd;
    }

    /**
     * Called for the slot types that can show interactive ads; the ad is interactive when its
     * material is an interactive page.
     */
    public void setInteractiveAd() {
        this.interactiveAd = interactiveType == 1;
    }
}
