package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.client.oO00000o;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Rules the ad requests and ad views rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestRulesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void anEmulatorRequestIsATestRequestUnlessLiveAdsAreAsked() {
        Context context = RuntimeEnvironment.getApplication();
        AdConfig plain = new AdConfig.Builder().build();
        assertTrue(oO00000o.OooO00o.OooO00o(context, plain.getAdRequest()).isTestDevice);

        Bundle extras = new Bundle();
        extras.putBoolean("_emulatorLiveAds", true);
        AdConfig live = new AdConfig.Builder().addNetworkExtras((Class<Object>) (Class<?>) AdMobAdapter.class, extras).build();
        assertFalse(oO00000o.OooO00o.OooO00o(context, live.getAdRequest()).isTestDevice);
    }

    @Test
    public void aContentUrlIsSentAsTheContentUrl() {
        AdConfig config = ((AdConfig.Builder) new AdConfig.Builder().setContentUrl("https://news.example/a")).build();
        assertEquals("https://news.example/a", config.getAdRequest().OooO0oo());
    }

    @Test
    public void anAdViewNeedsItsSizeAndUnitIdOnceBeforeItLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdView adView = new AdView(activity);
        int[] loaded = {0};
        adView.setAdListener(new AdStateListener() {
            @Override
            public void onAdLoaded() {
                loaded[0]++;
            }
        });
        adView.setAdUnitId("unit");
        // Without a size the load is refused and reported, not thrown.
        adView.loadAd(new AdConfig.Builder().build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, loaded[0]);
        assertEquals(0, adView.getChildCount());

        adView.setAdSize(AdSize.BANNER);
        assertThrows(IllegalStateException.class, () -> adView.setAdSize(AdSize.LARGE_BANNER));
        assertThrows(IllegalStateException.class, () -> adView.setAdUnitId("other"));
        adView.loadAd(new AdConfig.Builder().build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, loaded[0]);
    }

    @Test
    public void adSizesKeepTheirSentinelsAndNames() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotEquals(AdSize.BANNER, new AdSize(320, 50));
        assertEquals("FULLxAUTO_as", new AdSize(-1, -2).toString());
        assertThrows(IllegalArgumentException.class, () -> new AdSize(-5, 50));
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, AdSize.SMART_BANNER.getWidthInPixels(context));
        assertEquals(-1, AdSize.FLUID.getHeightInPixels(context));
    }
}
