package app.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.internal.oo0o0O0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tracker keeps plain connections until they are unbound and leaves Play services' own ones out. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {

    @Test
    public void plainConnectionsAreTrackedUntilUnboundAndOwnOnesNever() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app, "some.Service"));
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        ServiceConnection plain = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        ServiceConnection own = new oo0o0O0_2() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        assertTrue(tracker.bindService(app, intent, plain, 1));
        assertTrue(tracker.boundConnections.containsKey(plain));
        tracker.unbindService(app, plain);
        assertFalse(tracker.boundConnections.containsKey(plain));

        assertTrue(tracker.bindService(app, intent, own, 1));
        assertFalse(tracker.boundConnections.containsKey(own));
    }
}
