package com.cloud.hisavana.sdk.data.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.hisavana.sdk.common.bean.PslinkInfo;
import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad as the ad server sends it, plus the state the SDK keeps on it (source, cache rows, shows).
 * It is parcelled as its JSON form.
 */
public class AdsDTO extends AdsProtocolBean implements Parcelable {

    public static final Creator<AdsDTO> CREATOR = new Creator<AdsDTO>() {
        @Override
        public AdsDTO createFromParcel(Parcel in) {
            return GsonUtil.fromJson(in.readString(), AdsDTO.class);
        }

        @Override
        public AdsDTO[] newArray(int size) {
            return new AdsDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtil.toJson(this));
    }

    /** Bound to a PslinkInfo once the app info has been parsed. */
    public boolean getPslinkInfoStatus() {
        return pslinkInfo != null;
    }

    public void setACReady(boolean acReady) {
        this.acReady = acReady;
    }

    public boolean isACReady() {
        return acReady;
    }

    private boolean acReady;
    private Long adCreativeId;
    private String adImgUrl;
    private int adRequestVer;
    private int adType;
    private String appInfo;
    private List<String> clickTrackingUrls;
    private String codeSeatId;
    private int defaultMaterialType;
    private int dspType;
    private String filePath;
    private Double firstPrice;
    private Double secondPrice;
    private Double auctionSecondPrice;
    private AdxImpBean impBeanRequest;
    private String indexLocation;
    private int materialHeight;
    private int materialWith;
    private int materialType;
    private NativeBean nativeObject;
    private String offlineH5Url;
    private String packageName;
    private String psPackageName;
    private int pullNewestLive;
    private String rtbAdm;
    private long showDate;
    private int showNum;
    private Integer showTime;
    private String showTrackingSecretKey;
    private List<String> showTrackingUrls;
    private int source;
    private ArrayList<String> storeDeeplink;
    private int tableId;
    private VastData videoInfo;
    private boolean fromLocal;
    private boolean jumpToHalfscreen;
    private boolean offlineAd;
    private boolean vastTypeAd;
    private String adSeatType;
    private String clickUrl;
    private String deepLinkUrl;
    private long fill_ts;
    private Integer fullScreenFlag;
    private boolean optimizeTracking;
    private PslinkInfo pslinkInfo;
    private List<String> scales;
    private boolean testResponse;
    private String triggerId;
    private String uuid;
    private String campaignname;
    private String abTest;
    private String extInfo;

    public Long getAdCreativeId() {
        return adCreativeId;
    }

    public void setAdCreativeId(Long adCreativeId) {
        this.adCreativeId = adCreativeId;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public int getAdRequestVer() {
        return adRequestVer;
    }

    public void setAdRequestVer(int adRequestVer) {
        this.adRequestVer = adRequestVer;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public List<String> getClickTrackingUrls() {
        return clickTrackingUrls;
    }

    public void setClickTrackingUrls(List<String> clickTrackingUrls) {
        this.clickTrackingUrls = clickTrackingUrls;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public void setCodeSeatId(String codeSeatId) {
        this.codeSeatId = codeSeatId;
    }

    public int getDefaultMaterialType() {
        return defaultMaterialType;
    }

    public void setDefaultMaterialType(int defaultMaterialType) {
        this.defaultMaterialType = defaultMaterialType;
    }

    public int getDspType() {
        return dspType;
    }

    public void setDspType(int dspType) {
        this.dspType = dspType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Double getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(Double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public Double getSecondPrice() {
        return secondPrice;
    }

    public void setSecondPrice(Double secondPrice) {
        this.secondPrice = secondPrice;
    }

    public Double getAuctionSecondPrice() {
        return auctionSecondPrice;
    }

    public void setAuctionSecondPrice(Double auctionSecondPrice) {
        this.auctionSecondPrice = auctionSecondPrice;
    }

    public AdxImpBean getImpBeanRequest() {
        return impBeanRequest;
    }

    public void setImpBeanRequest(AdxImpBean impBeanRequest) {
        this.impBeanRequest = impBeanRequest;
    }

    public String getIndexLocation() {
        return indexLocation;
    }

    public void setIndexLocation(String indexLocation) {
        this.indexLocation = indexLocation;
    }

    public int getMaterialHeight() {
        return materialHeight;
    }

    public void setMaterialHeight(int materialHeight) {
        this.materialHeight = materialHeight;
    }

    public int getMaterialWith() {
        return materialWith;
    }

    public void setMaterialWith(int materialWith) {
        this.materialWith = materialWith;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public NativeBean getNativeObject() {
        return nativeObject;
    }

    public void setNativeObject(NativeBean nativeObject) {
        this.nativeObject = nativeObject;
    }

    public String getOfflineH5Url() {
        return offlineH5Url;
    }

    public void setOfflineH5Url(String offlineH5Url) {
        this.offlineH5Url = offlineH5Url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPsPackageName() {
        return psPackageName;
    }

    public void setPsPackageName(String psPackageName) {
        this.psPackageName = psPackageName;
    }

    public int getPullNewestLive() {
        return pullNewestLive;
    }

    public void setPullNewestLive(int pullNewestLive) {
        this.pullNewestLive = pullNewestLive;
    }

    public String getRtbAdm() {
        return rtbAdm;
    }

    public void setRtbAdm(String rtbAdm) {
        this.rtbAdm = rtbAdm;
    }

    public long getShowDate() {
        return showDate;
    }

    public void setShowDate(long showDate) {
        this.showDate = showDate;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }

    public String getShowTrackingSecretKey() {
        return showTrackingSecretKey;
    }

    public void setShowTrackingSecretKey(String showTrackingSecretKey) {
        this.showTrackingSecretKey = showTrackingSecretKey;
    }

    public List<String> getShowTrackingUrls() {
        return showTrackingUrls;
    }

    public void setShowTrackingUrls(List<String> showTrackingUrls) {
        this.showTrackingUrls = showTrackingUrls;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public ArrayList<String> getStoreDeeplink() {
        return storeDeeplink;
    }

    public void setStoreDeeplink(ArrayList<String> storeDeeplink) {
        this.storeDeeplink = storeDeeplink;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public VastData getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VastData videoInfo) {
        this.videoInfo = videoInfo;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    public boolean isJumpToHalfscreen() {
        return jumpToHalfscreen;
    }

    public void setJumpToHalfscreen(boolean jumpToHalfscreen) {
        this.jumpToHalfscreen = jumpToHalfscreen;
    }

    public boolean isOfflineAd() {
        return offlineAd;
    }

    public void setOfflineAd(boolean offlineAd) {
        this.offlineAd = offlineAd;
    }

    public boolean isVastTypeAd() {
        return vastTypeAd;
    }

    public void setVastTypeAd(boolean vastTypeAd) {
        this.vastTypeAd = vastTypeAd;
    }

    public String getAdSeatType() {
        return adSeatType;
    }

    public void setAdSeatType(String adSeatType) {
        this.adSeatType = adSeatType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public long getFill_ts() {
        return fill_ts;
    }

    public void setFill_ts(long fill_ts) {
        this.fill_ts = fill_ts;
    }

    public Integer getFullScreenFlag() {
        return fullScreenFlag;
    }

    public void setFullScreenFlag(Integer fullScreenFlag) {
        this.fullScreenFlag = fullScreenFlag;
    }

    public boolean isOptimizeTracking() {
        return optimizeTracking;
    }

    public void setOptimizeTracking(boolean optimizeTracking) {
        this.optimizeTracking = optimizeTracking;
    }

    public PslinkInfo getPslinkInfo() {
        return pslinkInfo;
    }

    public void setPslinkInfo(PslinkInfo pslinkInfo) {
        this.pslinkInfo = pslinkInfo;
    }

    public List<String> getScales() {
        return scales;
    }

    public void setScales(List<String> scales) {
        this.scales = scales;
    }

    public boolean isTestResponse() {
        return testResponse;
    }

    public void setTestResponse(boolean testResponse) {
        this.testResponse = testResponse;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCampaignname() {
        return campaignname;
    }

    public void setCampaignname(String campaignname) {
        this.campaignname = campaignname;
    }

    public String getAbTest() {
        return abTest;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
    private String acImageUrl;

    public String getAcImageUrl() {
        return acImageUrl;
    }

    public void setAcImageUrl(String acImageUrl) {
        this.acImageUrl = acImageUrl;
    }
    private long offlineAdStartTime;
    private long offlineAdExpireTime;
    private int cacheStatus;

    public long getOfflineAdStartTime() {
        return offlineAdStartTime;
    }

    public void setOfflineAdStartTime(long offlineAdStartTime) {
        this.offlineAdStartTime = offlineAdStartTime;
    }

    public long getOfflineAdExpireTime() {
        return offlineAdExpireTime;
    }

    public void setOfflineAdExpireTime(long offlineAdExpireTime) {
        this.offlineAdExpireTime = offlineAdExpireTime;
    }

    public int getCacheStatus() {
        return cacheStatus;
    }

    public void setCacheStatus(int cacheStatus) {
        this.cacheStatus = cacheStatus;
    }
}
