// Stand-in for Play services measurement's SDK client (zzdf, play-services-measurement-sdk-api), the object
// behind analytics/AnalyticsLogger. It starts a measurement host (oO00o0) and hands each call to the
// measurement service entry (oOo000Oo) for the calling app: events and user properties (the user id is the
// user property "_id") go to the service core's store (google_app_measurement.db), the app instance id is the
// store's, data collection is the host's flag. Conditional user properties and default event parameters go
// to the service, which keeps none of them. The current screen is kept here. The arguments Bundle is not read.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import analytics.AnalyticsLogger;

import com.google.android.gms.measurement.internal.b2;
import com.google.android.gms.measurement.internal.oO00o0;
import com.google.android.gms.measurement.internal.oOO00;
import com.google.android.gms.measurement.internal.oOo000Oo;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzmz;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zzdf {
    /** The most user properties an origin may set. */
    private static final int zza = 25;
    private final oO00o0 zzb;
    private final oOo000Oo zzc;
    private final zzo zzd;
    private final String zze;
    private final AnalyticsLogger zzf = new AnalyticsLogger(this);
    private volatile String zzg;
    private volatile String zzh;

    private zzdf(Context context, String origin, String gmpAppId, String appId) {
        oOO00 settings = new oOO00(context, null);
        zzb = new oO00o0(settings);
        zzb.start(settings);
        zzc = new oOo000Oo(new b2(zzb));
        zzd = new zzo(appId != null ? appId : context.getPackageName(), gmpAppId, null, null, 100, null);
        zze = origin;
    }

    public static zzdf zza(Context context, String origin, String gmpAppId, String appId, Bundle arguments) {
        return new zzdf(context, origin, gmpAppId, appId);
    }

    public final AnalyticsLogger zzb() {
        return zzf;
    }

    /** Logs an event (origin null: this client's origin) through the service into the store. */
    public final void zza(String name, String origin, Bundle params) {
        zzbb eventParams = new zzbb(params != null ? params : new Bundle());
        zzc.oo000o(new zzbg(name, eventParams, origin != null ? origin : zze, zza()), zzd);
    }

    /** Sets (a null value clears) a user property; the last flag is not used by this service. */
    public final void zza(String origin, String name, Object value, boolean unused) {
        zzc.o000oOoO(new zzmz(name, zza(), value, origin), zzd);
    }

    public final void zzb(String userId) {
        zza(zze, "_id", userId, true);
    }

    /** The app's user properties as stored, of the origin and name prefix if given. */
    public final Map<String, Object> zza(String origin, String name, boolean includeInternal) {
        Map<String, Object> properties = new HashMap<>();
        for (zzmz property : zzc.o0000oO(origin, name, includeInternal, zzd)) {
            properties.put(property.OooOOOO, property.OooOooO());
        }
        return properties;
    }

    public final String zzh() {
        return zzc.o00o0O(zzd);
    }

    /** A session begins: the service keeps the value as the session property "session". */
    public final void zzc(String value) {
        zzc.OooOo0(zza(), zze, value, "session");
    }

    public final long zza() {
        return zzb.zzb().getStartTime();
    }

    public final String zzf() {
        return zzd.OooOOO;
    }

    public final String zzd() {
        return zzd.OooOOOO;
    }

    public final int zza(String origin) {
        return zza;
    }

    /** Sets (a Bundle without "value" clears) a conditional user property. */
    public final void zzb(String origin, String name, Bundle value) {
        Object propertyValue = value != null ? value.get("value") : null;
        zzc.o0000o0(new zzad(zzd.OooOOO, origin, new zzmz(name, zza(), propertyValue, origin)), zzd);
    }

    public final List<Bundle> zza(String origin, String name) {
        List<Bundle> properties = new ArrayList<>();
        for (zzad property : zzc.OooO0OO(origin, name, zzd)) {
            Bundle bundle = new Bundle();
            bundle.putString("app_id", property.OooOOO);
            bundle.putString("origin", property.OooOOOO);
            bundle.putString("name", property.OooOOOo.OooOOOO);
            Object value = property.OooOOOo.OooOooO();
            bundle.putString("value", value != null ? value.toString() : null);
            properties.add(bundle);
        }
        return properties;
    }

    /** Hands the default event parameters to the service; it keeps none, so there is nothing to return. */
    public final Bundle zza(Bundle params, boolean returnResult) {
        zzb(params);
        return null;
    }

    public final void zzb(Bundle params) {
        zzc.Ooooooo(params, zzd);
    }

    public final void zza(Bundle params) {
        zzb(params);
    }

    public final void zza(Activity activity, String screenName, String screenClass) {
        zzg = screenName;
        zzh = screenClass != null ? screenClass : activity.getClass().getSimpleName();
    }

    public final String zzg() {
        return zzg;
    }

    public final String zzi() {
        return zzh;
    }

    public final void zza(boolean enabled) {
        zzb.OooO0O0(enabled);
    }
}
