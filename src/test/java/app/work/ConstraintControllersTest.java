package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ads.manager.AdManager;
import app.work.spec.MainThreadExecutor;
import config.AdConfig;

/** The work constraint controllers follow the device broadcasts through AdManager's trackers. */
@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {

    /** Keeps the last call: "met [ids]" or "not met [ids]". */
    static final class Recorder implements ConstraintController.Listener {
        String last;
        int calls;

        @Override
        public void onConstraintNotMet(@NonNull List<String> workSpecIds) {
            last = "not met " + workSpecIds;
            calls++;
        }

        @Override
        public void onConstraintMet(@NonNull List<String> workSpecIds) {
            last = "met " + workSpecIds;
            calls++;
        }
    }

    private Application app;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() throws Exception {
        // AdManager is a process-wide singleton; each test runs with a new Application.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void network(NetworkInfo info) {
        shadowOf(connectivity).setActiveNetworkInfo(info);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    private static MainThreadExecutor spec(String id, NetworkType type, boolean battery, boolean storage, boolean roaming) {
        return new MainThreadExecutor(id, new Constraints(type, battery, storage, roaming));
    }

    @Test
    public void networkControllersFollowConnectivity() {
        shadowOf(connectivity).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
        List<MainThreadExecutor> specs = Arrays.asList(spec("a", NetworkType.CONNECTED, false, false, false),
                spec("b", NetworkType.UNMETERED, false, false, false), spec("c", NetworkType.NOT_REQUIRED, false, false, false));
        AdConfig config = new AdConfig();
        NetworkConnectedController connectedController = new NetworkConnectedController(app, config);
        NetworkUnmeteredController unmeteredController = new NetworkUnmeteredController(app, config);
        Recorder connected = new Recorder();
        Recorder unmetered = new Recorder();
        connectedController.setListener(connected);
        unmeteredController.setListener(unmetered);
        connectedController.updateWork(specs);
        unmeteredController.updateWork(specs);
        assertEquals("met [a]", connected.last);
        assertEquals("met [b]", unmetered.last);
        assertTrue(connectedController.isTrackingWork("a"));

        network(connected(ConnectivityManager.TYPE_MOBILE));
        assertEquals("met [a]", connected.last);
        assertEquals("a metered network fails UNMETERED", "not met [b]", unmetered.last);

        network(null);
        assertEquals("not met [a]", connected.last);
        assertFalse(connectedController.isTrackingWork("a"));
    }

    @Test
    public void batteryStorageAndRoamingControllers() {
        NetworkInfo home = connected(ConnectivityManager.TYPE_MOBILE);
        shadowOf(connectivity).setActiveNetworkInfo(home);
        List<MainThreadExecutor> specs = Collections.singletonList(spec("x", NetworkType.NOT_REQUIRED, true, true, true));
        AdConfig config = new AdConfig();
        BatteryNotLowController battery = new BatteryNotLowController(app, config);
        StorageNotLowController storage = new StorageNotLowController(app, config);
        NotRoamingController roaming = new NotRoamingController(app, config);
        Recorder batteryListener = new Recorder();
        Recorder storageListener = new Recorder();
        Recorder roamingListener = new Recorder();
        battery.setListener(batteryListener);
        storage.setListener(storageListener);
        roaming.setListener(roamingListener);
        battery.updateWork(specs);
        storage.updateWork(specs);
        roaming.updateWork(specs);
        assertEquals("met [x]", batteryListener.last);
        assertEquals("met [x]", storageListener.last);
        assertEquals("met [x]", roamingListener.last);

        broadcast(Intent.ACTION_BATTERY_LOW);
        broadcast(Intent.ACTION_DEVICE_STORAGE_LOW);
        NetworkInfo abroad = connected(ConnectivityManager.TYPE_MOBILE);
        abroad.setRoaming(true);
        network(abroad);
        assertEquals("not met [x]", batteryListener.last);
        assertEquals("not met [x]", storageListener.last);
        assertEquals("not met [x]", roamingListener.last);

        broadcast(Intent.ACTION_BATTERY_OKAY);
        assertEquals("met [x]", batteryListener.last);

        battery.clearTracking();
        int calls = batteryListener.calls;
        broadcast(Intent.ACTION_BATTERY_LOW);
        assertEquals("a cleared controller hears nothing", calls, batteryListener.calls);
    }
}
