package app.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.transsion.athena.server.AthenaServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import androidkeystore.AndroidKeyStoreProvider;
import app.config.RemoteConfigStore;
import app.config4.GslbSdk;
import app.task.TaskDispatcher;
import app.time.TimeSyncManager;
import oneid.OneID;
import secureprefs.SecurePrefs;
import track.manager.TrackManager;

/** The analytics SDK's jobs, against the tracking server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackingSdkTest {
    private static final int APP = 1001;
    private AthenaServer server;

    @Before
    public void startServer() throws Exception {
        server = new AthenaServer();
        System.setProperty("analytics.host", server.url());
        // an event sent at start (the first test of the run starts the SDK) arrives with no later event
        new EventTracker("app_start", APP).send();
        awaitEvent("app_start");
        // started: the global config was fetched once and no fetch or upload is running
        await(() -> !TrackManager.getInstance().getPendingData().isEmpty()
                && TaskDispatcher.getInstance().countByName("Task-Athena-Retrieve-Global-Config") == 0
                && TaskDispatcher.getInstance().countByName("Task-Athena-Upload-File") == 0);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("analytics.host");
    }

    @Test
    public void recordedEventReachesServerAndDecryptsToWhatWasRecorded() throws Exception {
        Bundle params = new Bundle();
        params.putString("from", "splash");
        new EventTracker("open_vault", APP).addParams(params, null).send();

        JSONObject event = awaitEvent("open_vault");
        assertEquals(APP, event.getInt("appid"));
        assertEquals("splash", event.getJSONObject("data").getJSONObject("eparam").getString("from"));
    }

    @Test
    public void failedUploadKeepsEventsForNextTry() throws Exception {
        server.refuseUploads = true;
        new EventTracker("kept_event", APP).send();
        await(() -> server.refusedUploads.get() > 0
                && TaskDispatcher.getInstance().countByName("Task-Athena-Upload-File") == 0);

        server.refuseUploads = false;
        new EventTracker("next_event", APP).send();
        awaitEvent("kept_event");
    }

    @Test
    public void fetchedConfigIsStoredAndReadAgainFromCache() throws Exception {
        server.globalConfig.put("version", 7).put("tz", "Europe/Lisbon");
        TrackManager.getInstance().uploadNow();
        TrackManager.getInstance().registerListener(new Handler(Looper.getMainLooper()), null);
        await(() -> String.valueOf(RemoteConfigStore.getInstance().readConfig()).contains("Lisbon"));
        shadowOf(Looper.getMainLooper()).idle();

        int requests = server.configRequests.get();
        TrackManager.getInstance().init();
        assertEquals("Europe/Lisbon", TrackManager.getInstance().getSdkToken());
        assertEquals(requests, server.configRequests.get());
    }

    @Test
    public void serverHostIsPickedFromDomainMapping() throws Exception {
        String upload = "https://dsu.analytics-host.example/athena/upload/v3";
        await(() -> GslbSdk.getMappedUrl(upload, false) != null);
        assertEquals("https://zz-dsu.analytics-host.example/athena/upload/v3", GslbSdk.getMappedUrl(upload, false));
    }

    @Test
    public void baseTimeIsTakenFromServerAnswer() {
        assertFalse(TimeSyncManager.getInstance().needsResync());
    }

    @Test
    public void idsAreStableAcrossReads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OneID.init(context, 0);
        String first = OneID.getInstance().getOneId(2411);
        assertFalse(first.isEmpty());
        assertEquals(first, OneID.getInstance().getOneId(2411));
        assertNotEquals(first, OneID.getInstance().getOneId(2412));
    }

    @Test
    public void securePrefsKeepValuesEncrypted() throws Exception {
        AndroidKeyStoreProvider.install();
        SecurePrefs prefs = SecurePrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putEncryptedString("pin_hint", "blue door");
        assertNotEquals("blue door", prefs.getString("pin_hint"));
        assertEquals("blue door", prefs.getEncryptedString("pin_hint"));
    }

    private JSONObject awaitEvent(String name) throws Exception {
        JSONObject[] found = new JSONObject[1];
        await(() -> {
            for (JSONObject e : server.events) {
                if (name.equals(e.optString("event"))) {
                    found[0] = e;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
