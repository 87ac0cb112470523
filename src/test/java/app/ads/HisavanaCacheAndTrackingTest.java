package app.ads;

import static app.ads.HisavanaSdkCallsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.cloud.hisavana.sdk.AdTrackingHelper;
import com.cloud.hisavana.sdk.common.activity.TAdInterstitialActivity;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.manager.RetryTrackingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.image.loader.ImageLoadCallback;
import ads.image.AdImageRequest;
import app.ads.banner.AdSdkInitializer;
import listener.AdCloseListener;
import server.SspAdServer;

/** The ad cache on disk, the offline ads of the ad database and the retry of tracking requests. */
@RunWith(RobolectricTestRunner.class)
public class HisavanaCacheAndTrackingTest {
    private SspAdServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = SspAdServer.start();
        app = RuntimeEnvironment.getApplication();
        AdSdkInitializer.initialize(app);
        HisavanaSdkCallsTest.cloudConfig("[]");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String offlineAd(long id, String seat, double price, long expireTime, String image) {
        return "{\"adCreativeId\":" + id + ",\"codeSeatId\":\"" + seat + "\",\"firstPrice\":" + price
                + ",\"offlineAd\":true,\"offlineAdExpireTime\":" + expireTime + ",\"adImgUrl\":\"" + image + "\"}";
    }

    @Test
    public void withoutOnlineAdTheValidOfflineAdIsShownAndTheExpiredOneDropped() throws Exception {
        server.setFill(false);
        String image = System.getProperty(SspAdServer.PROPERTY) + "/material/ad.png";
        ContentValues values = new ContentValues();
        values.put("AdsData", "[" + offlineAd(7, "offline_seat", 9.0, 1000L, image) + ","
                + offlineAd(8, "offline_seat", 1.0, System.currentTimeMillis() + 3_600_000L, image) + "]");
        Uri adData = Uri.parse("content://com.valvatec.album.HisavanaContentProvider/ad_data");
        app.getContentResolver().insert(adData, values);
        AdController controller = new AdController("offline_seat");
        controller.setListener(new AdCloseListener() {
            @Override
            public void onAdLoaded() {
                controller.pause();
            }
        });
        controller.stop();

        waitFor("the interstitial", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        AdsDTO shown = started.getParcelableExtra("tag_ad_bean");
        assertEquals(Long.valueOf(8), shown.getAdCreativeId());
        Robolectric.buildActivity(TAdInterstitialActivity.class, started).setup();
        List<Long> stored = new ArrayList<>();
        waitFor("the expired ad to be dropped", () -> {
            stored.clear();
            try (Cursor c = app.getContentResolver().query(adData, null,
                    "SELECT ad_creative_id FROM adList WHERE codeSeatId = 'offline_seat'", null, null)) {
                while (c.moveToNext()) {
                    stored.add(c.getLong(0));
                }
            }
            return stored.size() == 1;
        });
        assertEquals(List.of(8L), stored);
        controller.start();
    }

    @Test
    public void aCachedImageIsServedFromDiskWithoutAnotherRequest() throws Exception {
        String url = System.getProperty(SspAdServer.PROPERTY) + "/material/ad.png";
        List<AdImage> results = new ArrayList<>();
        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void onImageResult(int id, AdImage adImage) {
                results.add(adImage);
            }

            @Override
            public void onError(TaErrorCode error) {
            }
        };
        AdImageRequest.requestImage(url, new AdsDTO(), 2, true, callback);
        waitFor("the download", () -> results.size() == 1);

        AdImageRequest.requestImage(url, new AdsDTO(), 2, true, callback);
        waitFor("the cached image", () -> results.size() == 2);
        assertEquals(1, results.get(1).getFormat());
        assertEquals(1, server.materialRequests());
    }

    @Test
    public void aFailedTrackerIsSentAgainWhenTheNetworkReturns() throws Exception {
        server.setTrackingAvailable(false);
        String tracker = System.getProperty(SspAdServer.PROPERTY) + "/track/show";
        AdTrackingHelper.eventTrack(List.of(tracker), new AdsDTO());
        Thread.sleep(500);
        assertTrue(server.trackingHits().isEmpty());

        server.setTrackingAvailable(true);
        // What the SDK's network monitors do when a connection comes back.
        RetryTrackingManager.Companion.getInstance().startRetryTracking();
        waitFor("the retried tracker", () -> server.trackingHits().contains("/track/show"));
    }
}
