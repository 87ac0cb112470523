package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cloud.hisavana.sdk.api.adx.TBannerView;
import com.cloud.hisavana.sdk.common.activity.TAdInterstitialActivity;
import com.valvatec.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.banner.AdEventListener;
import app.ads.banner.AdSdkInitializer;
import app.ads.banner.BannerAdController;
import app.ads.banner.BannerHost;
import app.ads.banner.InterstitialAdController;
import app.context.AppContext;
import server.SspAdServer;

/** J37 with the channel that picks the hisavana SDK, through the app's ad controllers. */
@RunWith(RobolectricTestRunner.class)
public class HisavanaAdsTest {
    private SspAdServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SspAdServer.start();
        // The SDK keeps its context in a static field, which outlives Robolectric's per-test app.
        AppContext.setAppContext(RuntimeEnvironment.getApplication());
        AdSdkInitializer.initialize(RuntimeEnvironment.getApplication());
        HisavanaSdkCallsTest.cloudConfig("[]");
    }

    @After
    public void tearDown() {
        InterstitialAdController.destroy();
        BannerAdController.destroy();
        server.stop();
    }

    /** Runs the main looper while the SDK's network and worker threads finish. */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    private AdEventListener interstitialEvents() {
        return new AdEventListener() {
            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onTimeout() {
                events.add("timeout");
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        };
    }

    @Test
    public void interstitialLoadsShowsOverTheHostAndItsCloseReturnsToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new InterstitialAdController(interstitialEvents());

        waitFor("the interstitial to start", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TAdInterstitialActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<TAdInterstitialActivity> ad = Robolectric.buildActivity(TAdInterstitialActivity.class, started).setup();
        waitFor("the show", () -> events.contains("show"));
        ImageView image = ad.get().findViewById(R.id.hisavana_ad_image);
        assertNotNull(image.getDrawable());
        waitFor("the show tracker", () -> server.trackingHits().contains("/track/show"));

        image.performClick();
        waitFor("the click tracker", () -> server.trackingHits().contains("/track/click"));
        Intent landing = shadowOf(ad.get()).getNextStartedActivity();
        assertEquals(System.getProperty(SspAdServer.PROPERTY) + "/landing", landing.getDataString());

        ad.get().findViewById(R.id.hisavana_ad_close).performClick();
        waitFor("the close", () -> events.contains("close"));
        assertTrue(ad.get().isFinishing());
        assertFalse(home.isFinishing());
        assertEquals(List.of("YOUR_INTERSTITIAL_SLOT_ID"), server.adRequests());
    }

    @Test
    public void bannerShowsInTheHostsContainer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new BannerAdController(activity, new BannerHost() {
            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onTimeout() {
                events.add("timeout");
            }

            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public ViewGroup getContainer(View adContainer) {
                return container;
            }
        });

        waitFor("the banner show", () -> events.contains("show"));
        TBannerView banner = (TBannerView) container.getChildAt(0);
        ImageView image = banner.findViewById(R.id.hisavana_ad_image);
        assertNotNull(image.getDrawable());
        assertNull("the close button is hidden", banner.findViewById(R.id.hisavana_ad_close));
        assertEquals(List.of("YOUR_BANNER_SLOT_ID"), server.adRequests());
    }

    @Test
    public void aLoadWithoutAdLeavesTheScreensAsTheyWere() throws Exception {
        server.setFill(false);
        Application app = RuntimeEnvironment.getApplication();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new InterstitialAdController(interstitialEvents());

        waitFor("the ad request", () -> !server.adRequests().isEmpty());
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(events.isEmpty());
        assertFalse(home.isFinishing());
    }
}
