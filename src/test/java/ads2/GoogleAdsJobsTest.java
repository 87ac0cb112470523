package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.AdConfig;
import ads.FullScreenContentCallback;
import ads.rewarded.AdLoader;
import ads.rewarded.LoadedRewardedAd;
import ads.rewarded.RewardedAdLoadTask;
import consent.form.ConsentParams;
import rewarded.RewardItem;

/** The Google ads jobs (a channel other than 1120020) through the loaders' own entries. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAdsJobsTest {

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Builds the activity the host started and returns it resumed. */
    private static ActivityController<AdActivity> openStarted(Activity host) {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("no activity was started", started);
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AdActivity.class, started).setup();
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void interstitialShowsAfterFiveSecondsAndItsDismissalReturnsToTheHost() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        int[] shown = {0};
        new InterstitialAdLoader(home, () -> shown[0]++);

        idle(4);
        assertNull("shown before five seconds", shadowOf(home).peekNextStartedActivity());
        idle(2);
        ActivityController<AdActivity> ad = openStarted(home);
        assertEquals(1, shown[0]);
        assertTrue(texts(ad.get().getWindow().getDecorView(), new ArrayList<>()).contains("Placeholder ad"));

        ad.get().findViewById(ads.R.id.gmsads_close_button).performClick();
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        assertFalse(home.isFinishing());
        assertNull("the ad is shown only once", shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void bannerLoadsIntoTheHostsContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();
        new BannerAdLoader(activity, new BannerAdCallback() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailedToLoad() {
                events.add("failed");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public ViewGroup getAdContainer(View adView) {
                return container;
            }
        });
        idle(1);

        assertEquals(List.of("loaded"), events);
        AdView adView = (AdView) container.getChildAt(0);
        assertTrue(texts(adView, new ArrayList<>()).contains("Placeholder ad"));
        ((ViewGroup) adView.getChildAt(0)).performClick();
        assertEquals(List.of("loaded", "clicked"), events);
    }

    @Test
    public void rewardedAdLoadsAndReportsItsReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadedRewardedAd[] loaded = {null};
        new RewardedAdLoadTask(activity, "rewarded-unit", new AdConfig.Builder().build(), new AdLoader() {
            @Override
            public void onAdLoaded(@NonNull LoadedRewardedAd ad) {
                loaded[0] = ad;
            }
        }).run();
        idle(1);
        assertNotNull(loaded[0]);

        List<String> events = new ArrayList<>();
        loaded[0].setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                events.add("dismissed");
            }

            @Override
            public void onAdImpression() {
                events.add("impression");
            }
        });
        RewardItem[] reward = {null};
        loaded[0].show(activity, item -> reward[0] = item);
        ActivityController<AdActivity> ad = openStarted(activity);
        assertEquals("reward", reward[0].getType());
        assertEquals(1, reward[0].getAmount());
        ad.get().findViewById(ads.R.id.gmsads_close_button).performClick();
        ad.pause().stop().destroy();
        assertEquals(List.of("impression", "dismissed"), events);
    }

    @Test
    public void consentInfoRequestCompletesWithNoConsentRequired() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        boolean[] done = {false};
        info.requestConsentInfoUpdate(activity, new ConsentParams.Builder().build(),
                () -> done[0] = true, error -> { throw new AssertionError("consent request failed"); });
        idle(1);
        assertTrue(done[0]);
        assertEquals(ConsentInformation.NOT_REQUIRED, info.getConsentStatus());
    }
}
