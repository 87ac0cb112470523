package com.valvatec.album.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.cloud.hisavana.sdk.api.adx.TBannerView;
import com.cloud.hisavana.sdk.common.activity.TAdInterstitialActivity;
import com.valvatec.album.R;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.ui.fragment.PictureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.ads.banner.BannerAdController;
import app.ads.banner.InterstitialAdController;
import app.privacy.data.AppRestulStore;
import server.SspAdServer;

/** The banner ad with the channel that picks the hisavana SDK (UMENG_CHANNEL 1120020), from Home. */
@RunWith(RobolectricTestRunner.class)
public class HisavanaAdsTest {
    private SspAdServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = SspAdServer.start();
        // Home also reports the app start; that request goes to the stand-in too (and is refused).
        System.setProperty("album.api.t5", System.getProperty(SspAdServer.PROPERTY));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "1120020");
        // The SDK's database outlives Robolectric's per-test app: start each test without cloud config.
        app.getContentResolver().insert(android.net.Uri.parse(
                "content://com.valvatec.album.HisavanaContentProvider/config"), cloudConfig("[]"));
    }

    @After
    public void tearDown() {
        InterstitialAdController.destroy();
        BannerAdController.destroy();
        System.clearProperty("album.api.t5");
        server.stop();
    }

    private static android.content.ContentValues cloudConfig(String json) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("CloudConfig", json);
        return values;
    }

    /** Runs the main looper while the SDK's network and worker threads finish. */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static TBannerView banner(HomeActivity home) {
        ViewGroup bannerView = home.findViewById(R.id.banner_view);
        return bannerView.getChildCount() == 0 ? null : (TBannerView) bannerView.getChildAt(0);
    }

    @Test
    public void interstitialShowsOverHomeAndItsCloseReturnsToHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        waitFor("the interstitial", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TAdInterstitialActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<TAdInterstitialActivity> ad = Robolectric.buildActivity(TAdInterstitialActivity.class, started).setup();
        waitFor("the show tracker", () -> server.trackingHits().contains("/track/show/YOUR_INTERSTITIAL_SLOT_ID"));
        ImageView image = ad.get().findViewById(R.id.hisavana_ad_image);
        assertNotNull(image.getDrawable());

        image.performClick();
        waitFor("the click tracker", () -> server.trackingHits().contains("/track/click/YOUR_INTERSTITIAL_SLOT_ID"));
        assertEquals(System.getProperty(SspAdServer.PROPERTY) + "/landing",
                shadowOf(ad.get()).getNextStartedActivity().getDataString());

        ad.get().findViewById(R.id.hisavana_ad_close).performClick();
        assertTrue(ad.get().isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void bannerShowsOnThePicturesTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1, false);

        waitFor("the banner show", () -> server.trackingHits().contains("/track/show/YOUR_BANNER_SLOT_ID"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_view).getVisibility());
        ImageView image = banner(home).findViewById(R.id.hisavana_ad_image);
        assertNotNull(image.getDrawable());
    }

    /** A screen of the app that holds only the Pictures tab. */
    public static class PicturesHost extends BaseActivity {
        @Override
        public void setupTitleBar() {
        }
    }

    @Test
    public void aMemberSeesNoBannerOnThePicturesTab() throws Exception {
        AppRestulStore.setSubscribed(app, true);
        PicturesHost host = Robolectric.buildActivity(PicturesHost.class).setup().get();
        PictureFragment pictures = new PictureFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pictures).commitNow();
        settle();

        assertTrue(server.adRequests().isEmpty());
        assertEquals(View.GONE, pictures.requireView().findViewById(R.id.banner_view).getVisibility());
    }

    @Test
    public void aLoadWithoutAdLeavesTheScreensAsTheyWere() throws Exception {
        server.setFill(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        waitFor("both ad requests", () -> server.adRequests().size() == 2);
        settle();
        // The two screens ask at the same time, so the order they reach the server in is not fixed.
        assertEquals(Set.of("YOUR_INTERSTITIAL_SLOT_ID", "YOUR_BANNER_SLOT_ID"), new HashSet<>(server.adRequests()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, banner(home).getChildCount());
        assertFalse(home.isFinishing());
    }
}
