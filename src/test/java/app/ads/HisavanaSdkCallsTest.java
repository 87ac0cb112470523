package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.cloud.hisavana.sdk.NativeAdLoader;
import com.cloud.hisavana.sdk.SplashAd;
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.banner.AdSdkInitializer;
import listener.AdCloseListener;
import server.SspAdServer;

/** The SDK's own public calls beyond the banner: splash and native ads. */
@RunWith(RobolectricTestRunner.class)
public class HisavanaSdkCallsTest {
    private SspAdServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SspAdServer.start();
        AdSdkInitializer.initialize(RuntimeEnvironment.getApplication());
        cloudConfig("[]");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Replaces the cloud config of the code seats, as the SDK's config provider does. */
    static void cloudConfig(String json) {
        ContentValues config = new ContentValues();
        config.put("CloudConfig", json);
        RuntimeEnvironment.getApplication().getContentResolver().insert(
                Uri.parse("content://com.valvatec.album.HisavanaContentProvider/config"), config);
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    @Test
    public void splashLoadsShowsInItsContainerAndClosesAfterItsTime() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        SplashAd splash = new SplashAd(activity, container, "YOUR_SPLASH_SLOT_ID");
        splash.setAdListener(new AdCloseListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
                splash.show();
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        splash.loadAd();

        waitFor("the splash show", () -> events.contains("show"));
        assertTrue(container.getChildCount() > 0);
        waitFor("the show tracker", () -> server.trackingHits().contains("/track/show/YOUR_SPLASH_SLOT_ID"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(List.of("loaded", "show", "closed"), events);
    }

    @Test
    public void nativeAdOfACloudConfiguredSeatLoadsAndItsShowIsTracked() throws Exception {
        cloudConfig("[{\"codeSeatId\":\"native_seat\",\"codeSeatType\":1,\"adShowCountLimit\":-1}]");
        List<TaNativeInfo> loaded = new ArrayList<>();
        NativeAdLoader loader = new NativeAdLoader() {
        };
        loader.setCodeSeatId("native_seat");
        loader.setAdListener(new AdCloseListener() {
            @Override
            public void onNativeAdsLoaded(List<TaNativeInfo> ads) {
                loaded.addAll(ads);
            }
        });
        loader.loadAd();

        waitFor("the native ad", () -> !loaded.isEmpty());
        TaNativeInfo info = loaded.get(0);
        assertEquals("Placeholder ad", info.getTitle());
        info.getNativeBridge().reportNativeShow(info);
        waitFor("the show tracker", () -> server.trackingHits().contains("/track/show/native_seat"));
    }
}
