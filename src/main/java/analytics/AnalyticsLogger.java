/*
 * Exposes an analytics front end in which every instance method forwards straight to the single
 * zzdf delegate held in a final field, so all state and behaviour live in that delegate. Instances
 * come either from the constructor with an existing delegate or from create, which builds a zzdf
 * from the context and identifiers and returns the AnalyticsLogger that its zzb gives back.
 * Methods marked WorkerThread are meant to run off the main thread. The Size annotations state the
 * string lengths callers should respect, and nothing here checks them at run time.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.measurement.zzdf;

import java.util.List;
import java.util.Map;

@KeepForSdk
@ShowFirstParty
public class AnalyticsLogger {

    /**
     * Set once at construction and shared by every call; no null check is made here, so a null
     * delegate surfaces only as a NullPointerException on first use.
     */
    private final zzdf delegate;

    public AnalyticsLogger(zzdf delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    @KeepForSdk
    public static AnalyticsLogger create(
            @NonNull Context context,
            @NonNull String originName,
            @NonNull String gmpAppId,
            @Nullable String appId,
            @NonNull Bundle arguments) {
        // All five arguments go to zzdf.zza, and the result of zzb on that instance is returned;
        // the RequiresPermission annotation lists the permissions the calling app must hold.
        return zzdf.zza(context, originName, gmpAppId, appId, arguments).zzb();
    }

    @KeepForSdk
    public void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object value) {
        // The fourth argument is always true for calls made through this method.
        delegate.zza(origin, name, value, true);
    }

    @Nullable
    @KeepForSdk
    public String getAppInstanceId() {
        return delegate.zzh();
    }

    @KeepForSdk
    public void setUserId(@NonNull @Size(min = 1) String userId) {
        delegate.zzb(userId);
    }

    @KeepForSdk
    public void logEvent(
            @NonNull @Size(max = 24, min = 1) String name,
            @Nullable String params,
            @Nullable Bundle minTimestampMillis) {
        // Passes the name, the String and the Bundle to zza in that order.
        delegate.zza(name, params, minTimestampMillis);
    }

    @KeepForSdk
    public void beginSession(@NonNull @Size(min = 1) String value) {
        delegate.zzc(value);
    }

    @KeepForSdk
    public long getCurrentTimeMillis() {
        return delegate.zza();
    }

    @Nullable
    @KeepForSdk
    public String getAppId() {
        return delegate.zzf();
    }

    @Nullable
    @KeepForSdk
    public String getGmpAppId() {
        return delegate.zzd();
    }

    @NonNull
    @WorkerThread
    @KeepForSdk
    public List<Bundle> getConditionalUserProperties(
            @Nullable String origin,
            @Nullable @Size(max = 23, min = 1) String name) {
        // Either filter may be null; the WorkerThread annotation keeps this lookup off the main
        // thread.
        return delegate.zza(origin, name);
    }

    @Nullable
    @KeepForSdk
    public String getCurrentScreenName() {
        return delegate.zzg();
    }

    @Nullable
    @KeepForSdk
    public String getCurrentScreenClass() {
        return delegate.zzi();
    }

    @WorkerThread
    @KeepForSdk
    public int getMaxUserProperties(@NonNull @Size(min = 1) String origin) {
        return delegate.zza(origin);
    }

    @KeepForSdk
    public void setConditionalUserProperty(
            @NonNull String origin,
            @NonNull String name,
            @Nullable Bundle value) {
        delegate.zzb(origin, name, value);
    }

    @NonNull
    @WorkerThread
    @KeepForSdk
    public Map<String, Object> getUserProperties(
            @Nullable String origin,
            @Nullable @Size(max = 24, min = 1) String name,
            boolean clearEventHistory) {
        // The boolean travels as the third argument to zza, and the map returned is whatever the
        // delegate builds.
        return delegate.zza(origin, name, clearEventHistory);
    }

    @Nullable
    @KeepForSdk
    public void setDefaultEventParameters(@NonNull Bundle params) {
        // The setter and getter share zza(Bundle, boolean): false here, while
        // getDefaultEventParameters passes true and returns the resulting Bundle.
        delegate.zza(params, false);
    }

    @Nullable
    @KeepForSdk
    public Bundle getDefaultEventParameters(@NonNull Bundle params) {
        return delegate.zza(params, true);
    }

    @KeepForSdk
    public void setEventParameters(@NonNull Bundle params) {
        delegate.zzb(params);
    }

    @KeepForSdk
    public void logDefaultEvent(@NonNull Bundle params) {
        delegate.zza(params);
    }

    @KeepForSdk
    public void setCurrentScreen(
            @NonNull Activity activity,
            @Nullable @Size(max = 36, min = 1) String screenName,
            @Nullable @Size(max = 36, min = 1) String screenClass) {
        delegate.zza(activity, screenName, screenClass);
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        // Unlike the other members, this one is final and carries no KeepForSdk annotation.
        delegate.zza(enabled);
    }
}
