/*
 * Binds and unbinds Android services through one process-wide instance, remembering which
 * ServiceConnection objects it bound so they can be released later. Both public bind entry points
 * go through bindServiceInternal. It refuses a target in a stopped package, records the connection
 * in boundConnections, then binds with or without an executor, and drops the record if binding
 * fails or throws. unbindService unbinds and forgets a recorded connection, and still unbinds
 * connections it never recorded. Connections that are instances of oo0o0O0_2 are never stored in
 * the map.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.o0OoOo0_2;
import com.google.android.gms.common.internal.oo0o0O0_2;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import app.pkg.PackageHelperProvider;

import app.util2.SdkVersions;

@KeepForSdk
public class ConnectionTracker {
    /**
     * Monitor used only to serialize first creation of the singleton.
     */
    private static final Object lock = new Object();
    /**
     * Volatile so a thread that sees a non-null value on the unlocked check also sees a fully
     * constructed object.
     */
    @Nullable
    private static volatile ConnectionTracker instance = null;
    @VisibleForTesting
    @NonNull
    public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

    private ConnectionTracker() {
    }

    @KeepForSdk
    @NonNull
    public static ConnectionTracker getInstance() {
        // Double-checked locking: the unlocked test skips the monitor once the instance exists,
        // and the second test inside stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        o0OoOo0_2.OooOOO0(connectionTracker);
        return connectionTracker;
    }

    /**
     * Only intents with an explicit component get the stopped-package check; implicit intents go
     * straight to binding.
     */
    private final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, boolean ignored, @Nullable Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // result is not used
            "com.google.android.gms".equals(packageName);
            // A package that cannot be found leaves this false, so binding is still attempted and
            // the platform decides.
            boolean stopped = false;
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((PackageHelperProvider.getPackageHelper(context).getApplicationInfo2(packageName, 0).flags & 2097152) != 0) {
                    stopped = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        // Connections of type oo0o0O0_2 are bound without being recorded, so unbindService later
        // takes its untracked path for them.
        if (!isStandardConnection(serviceConnection)) {
            return bindServiceCompat(context, intent, serviceConnection, flags, executor);
        }
        // putIfAbsent keeps the first object stored under an equal key. The warning fires only
        // when that stored object is a different instance, so binding the same object twice logs
        // nothing.
        ServiceConnection existing = (ServiceConnection) this.boundConnections.putIfAbsent(serviceConnection, serviceConnection);
        if (existing != null && serviceConnection != existing) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
        }
        boolean bound;
        try {
            bound = bindServiceCompat(context, intent, serviceConnection, flags, executor);
        } catch (Throwable e) {
            // Undo the record before rethrowing, so a failed bind leaves no entry that
            // unbindService would treat as bound.
            this.boundConnections.remove(serviceConnection, serviceConnection);
            throw e;
        }
        if (!bound) {
            // A false result from the platform also removes the record.
            this.boundConnections.remove(serviceConnection, serviceConnection);
            return false;
        }
        return bound;
    }

    /**
     * On Q and later with an executor, uses the overload that takes one so connection callbacks
     * run on it. Otherwise the plain bindService is used and any executor is not applied.
     */
    private static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        if (executor == null) {
            executor = null;
        }
        if (!SdkVersions.isAtLeastQ() || executor == null) {
            return context.bindService(intent, serviceConnection, flags);
        }
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    @ResultIgnorabilityUnspecified
    @KeepForSdk
    public boolean bindService(@NonNull Context context, @NonNull Intent intent, @NonNull ServiceConnection serviceConnection, int flags) {
        // Uses the context's class name as the caller label, which appears only in the
        // duplicate-binding warning, and binds without an executor.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, true, null);
    }

    @KeepForSdk
    public void unbindService(@NonNull Context context, @NonNull ServiceConnection serviceConnection) {
        // Unrecorded connections are still unbound, so calling this for a connection bound
        // elsewhere releases it too.
        if (!isStandardConnection(serviceConnection) || !this.boundConnections.containsKey(serviceConnection)) {
            unbindQuietly(context, serviceConnection);
            return;
        }
        try {
            // Unbinds the object stored at bind time, which is the first one registered under this
            // key.
            unbindQuietly(context, (ServiceConnection) this.boundConnections.get(serviceConnection));
        } finally {
            // Removal sits in finally so the record goes away even if the unbind throws a type not
            // swallowed below.
            this.boundConnections.remove(serviceConnection);
        }
    }

    /**
     * Discards these three exception types so they never reach the caller; any other exception
     * propagates.
     */
    private static void unbindQuietly(Context context, ServiceConnection serviceConnection) {
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    private static boolean isStandardConnection(ServiceConnection serviceConnection) {
        return !(serviceConnection instanceof oo0o0O0_2);
    }

    @ResultIgnorabilityUnspecified
    public final boolean bindWithExecutor(@NonNull Context context, @NonNull String callerName, @NonNull Intent intent, @NonNull ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        // Same as bindService, but with a caller-chosen label for the warning and an optional
        // executor that is honored only on Q and later.
        return bindServiceInternal(context, callerName, intent, serviceConnection, flags, true, executor);
    }
}
