/*
 * Keeps each app's remote configuration in memory and builds lookup tables from the parsed config.
 * OooooO0 loads an app's stored record on first use and fills every per-app map, and most getters
 * call it before reading, so callers need no separate load step. OooOoo takes freshly downloaded
 * bytes, rebuilds the same maps, and writes the bytes, last-modified time and etag back to the
 * apps table. The tables answer questions about blacklisted events, conversions, sampling rates,
 * consent defaults and mappings, listed field names and remote key/value settings. Apps whose
 * config carries programs also get a program runner, kept in an LRU cache.
 */
package com.google.android.gms.measurement.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;
import androidx.collection.LruCache;

import com.google.android.gms.common.internal.o0OoOo0_2;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzfa;
import com.google.android.gms.internal.measurement.zzfo;
import com.google.android.gms.internal.measurement.zzme;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.internal.measurement.zzv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class oOo00OO0 extends w1 implements OooOOO0_2 {

  /**
   * Map of the remote values, keyed by the metadata key.
   */
  private final Map<String, Map<String, String>> OooO0Oo = new ArrayMap<>();

  /**
   * Map from an app id to the set of field names listed in its config.
   */
  @VisibleForTesting private final Map<String, Set<String>> OooO0o0 = new ArrayMap<>();

  /**
   * Map from an App Id to the map of resource level blacklisted events.
   */
  @VisibleForTesting private final Map<String, Map<String, Boolean>> OooO0o =
      new ArrayMap<>();

  /**
   * Map from an App Id to the resource level events that are treated as conversions.
   */
  @VisibleForTesting private final Map<String, Map<String, Boolean>> OooO0oO =
      new ArrayMap<>();

  /**
   * Parsed config per app; OooooO0 treats a key mapped to null as not loaded, so for an app with
   * no stored record every loading getter queries the store again.
   */
  final Map<String, zzfa.zzd> OooO0oo = new ArrayMap<>();
  /**
   * Value of the config builder's zzc() per app, returned by Oooo0oO.
   */
  private final Map<String, String> OooOO0o = new ArrayMap<>();
  /**
   * Last-modified time per app, taken from the stored record or the last OooOoo call; Oooo0o reads
   * it without loading.
   */
  private final Map<String, String> OooOOO0 = new ArrayMap<>();
  /**
   * Etag per app, set the same way and read by Oooo0OO without loading.
   */
  private final Map<String, String> OooOOO = new ArrayMap<>();
  /**
   * Per-app sampling rate by event name; only rates from 2 to 65535 are kept.
   */
  private final Map<String, Map<String, Integer>> OooO = new ArrayMap<>();
  /**
   * Per-app consent defaults: true where the config marks that consent type GRANTED, false for any
   * other status.
   */
  private final Map<String, Map<zzie.zza, Boolean>> OooOOOO = new ArrayMap<>();
  /**
   * Per-app mapping from one consent type to another, read by OooOo.
   */
  private final Map<String, Map<zzie.zza, zzie.zza>> OooOOOo = new ArrayMap<>();
  /**
   * Program runners per app, written by Oooo0 and read through a snapshot in access$4600.
   */
  @VisibleForTesting
  final LruCache<String, zzb> OooOO0 = new oO00OOO(this, 20);
  final zzv OooOO0O = new oO00Oo00(this);

  oOo00OO0(b2 context) {
    super(context);
  }

  // Loads the EES program runner of an app that has programs in its config.
  static zzb access$4600(oOo00OO0 cache, String appId) {
    cache.OooOOOo();
    o0OoOo0_2.OooO0oO(appId);
    // Checks only the cached config and does not load it, so an app whose config is not cached, or
    // has no programs, gets null.
    if (!cache.OoooO(appId)) {
      return null;
    }
    if (cache.OooO0oo.containsKey(appId) && cache.OooO0oo.get(appId) != null) {
      // Builds a new runner from the cached config on each call and replaces the cache entry, so
      // the snapshot below sees it.
      cache.Oooo0(appId, cache.OooO0oo.get(appId));
    } else {
      cache.OooooO0(appId);
    }
    // The snapshot is a copy of the cache; the result is null when no runner was stored for the
    // app.
    return cache.OooOO0.snapshot().get(appId);
  }

  /**
   * Attempts to parse the given byte array as a serialized config proto.
   * Returns the default config if the input is missing or cannot be parsed.
   */
  @WorkerThread
  private final zzfa.zzd OooOo0O(String appId, byte[] serialized) {
    // Missing bytes give the empty default config instead of null.
    if (serialized == null) {
      return zzfa.zzd.zzg();
    }

    try {
      zzfa.zzd config = (zzfa.zzd) l2
          .OooOoOO(zzfa.zzd.zze(), serialized)
          .zzab();
      // Version and gmp app id are logged only when set; an unset field is logged as null.
      zzj().Oooo000().OooO0OO("Parsed config. version, gmp_app_id",
          (config.zzs() ? Long.valueOf(config.zzc()) : null),
          (config.zzr() ? config.zzh() : null));
      return config;
    } catch (zzme e) {
      zzj().Oooo00O().OooO0OO("Unable to merge remote config. appId", o0oo0000.OooOOo0(appId), e);
    } catch (RuntimeException e) {
      zzj().Oooo00O().OooO0OO("Unable to merge remote config. appId", o0oo0000.OooOOo0(appId), e);
    }
    return zzfa.zzd.zzg();
  }

  private static zzie.zza OooOo0o(
      zzfa.zza.zze consentType) {
    // Only these four consent types map across; any other value gives null, and both consent
    // builders skip null.
    switch (consentType) {
      case AD_STORAGE:
        return zzie.zza.AD_STORAGE;
      case ANALYTICS_STORAGE:
        return zzie.zza.ANALYTICS_STORAGE;
      case AD_USER_DATA:
        return zzie.zza.AD_USER_DATA;
      case AD_PERSONALIZATION:
        return zzie.zza.AD_PERSONALIZATION;
      default:
        return null;
    }
  }

  /**
   * For duplicate keys in the config's zzo() list, the last value wins; a null config gives an
   * empty map.
   */
  private static Map<String, String> OooOoO0(zzfa.zzd config) {
    Map<String, String> configMap = new ArrayMap<>();
    if (config == null) {
      return configMap;
    }
    for (zzfa.zzg info :
        config.zzo()) {
      configMap.put(info.zzb(), info.zzc());
    }
    return configMap;
  }

  /**
   * Builds all four tables from scratch and replaces the old ones, so entries removed from a new
   * config disappear. It can rename events inside the builder, and callers build their cached
   * config after this call, so they see the new names.
   */
  private final void OooOoOO(String appId, zzfa.zzd.zza config) {
    Set<String> fieldNames = new HashSet<>();
    Map<String, Boolean> eventBlacklist = new ArrayMap<>();
    Map<String, Boolean> eventConversion = new ArrayMap<>();
    Map<String, Integer> sampleRates = new ArrayMap<>();
    if (config != null) {
      for (zzfa.zzb name : config.zze()) {
        fieldNames.add(name.zzb());
      }

      for (int i = 0; i < config.zza(); ++i) {
        zzfa.zzc.zza event = config.zza(i).zzby();
        // An event with an empty name is logged and skipped, so it appears in none of the tables.
        if (event.zzb().isEmpty()) {
          zzj().Oooo00O().OooO00o("EventConfig contained null event name");
          continue;
        }
        // The original name is kept because the blacklist is keyed by it, while the conversion and
        // sampling tables use the possibly renamed name.
        String composedId = event.zzb();
        String renamedEvent = oOO0000.OooO0O0(event.zzb());
        // A non-empty result from oOO0000.OooO0O0 becomes the event's name, and the changed event
        // is written back at index i of the config builder.
        if (!TextUtils.isEmpty(renamedEvent)) {
          event = event.zza(renamedEvent);
          config.zza(i, event);
        }

        // Both accessors must be true before the event is blacklisted.
        if (event.zze() && event.zzc()) {
          eventBlacklist.put(composedId, true);
        }

        if (event.zzf() && event.zzd()) {
          eventConversion.put(event.zzb(), true);
        }

        if (event.zzg()) {
          // Example: a rate of 10 is stored and OooOooO returns 10 for that event; a rate of 1 or
          // 70000 is logged and dropped, leaving the default of 1.
          if (event.zza() >= 2 && event.zza() <= 65535) {
            sampleRates.put(event.zzb(), event.zza());
          } else {
            zzj().Oooo00O().OooO0OO("Invalid sampling rate. Event name, sample rate",
                event.zzb(),
                event.zza());
          }
        }
      }
    }
    // Stored even when config is null, so the app gets empty tables rather than null entries.
    this.OooO0o0.put(appId, fieldNames);
    this.OooO0o.put(appId, eventBlacklist);
    this.OooO0oO.put(appId, eventConversion);
    this.OooO.put(appId, sampleRates);
  }

  @WorkerThread
  private final void OooOoo0(String appId, zzfa.zzd config) {
    // With no app-level config block, any earlier consent map for the app is left as it was, not
    // cleared.
    if (!config.zzq()) {
      return;
    }
    Map<zzie.zza, Boolean> consentSettings = new HashMap<>();
    for (zzfa.zza.zza_2 consentSetting :
        config.zzd().zzd()) {
      boolean granted = (consentSetting.zzb() == zzfa.zza.zzd.GRANTED);
      zzie.zza hgType = OooOo0o(consentSetting.zzc());
      if (hgType != null) {
        consentSettings.put(hgType, granted);
      }
    }
    OooOOOO.put(appId, consentSettings);
  }

  @WorkerThread
  final void Oooo0(String appId, zzfa.zzd config) {
    // Only creates an EES program runner if necessary.
    if (config.zza() == 0) {
      // Removes any existing programs.
      OooOO0.remove(appId);
      return;
    }

    zzj().Oooo000().OooO0O0("EES programs found", config.zza());
    // Only the first program is loaded, even when several are present.
    zzfo.zzc program = config.zzn().get(0);

    try {
      zzb programRunner = new zzb();
      // Three named callbacks are registered before the program is loaded; the first two are bound
      // to this app id.
      programRunner
          .zza("internal.remoteConfig",
              new oO00OO0O(this, appId));
      programRunner
          .zza("internal.appMetadata",
              new oO00O0oO(this, appId));
      programRunner.zza("internal.logger",
          new oO00OOOo(this));
      programRunner.zza(program);
      // The runner is cached only after the program loads without error.
      this.OooOO0.put(appId, programRunner);

      zzj().Oooo000().OooO0OO("EES program loaded for appId, activities", appId,
          program.zza().zza());
      for (zzfo.zzb dynamiteActivity :
          program.zza().zzd()) {
        zzj().Oooo000().OooO0O0("EES program activity", dynamiteActivity.zzb());
      }
    } catch (zzc e) {
      zzj().OooOoo0().OooO0O0("Failed to load EES program. appId", appId);
    }
  }

  @WorkerThread
  private final void Oooo000(String appId, zzfa.zzd config) {
    // Same rule as the consent defaults: with no app-level block, any earlier mapping is left
    // untouched.
    if (!config.zzq()) {
      return;
    }
    Map<zzie.zza, zzie.zza> consentMaps = new HashMap<>();
    for (zzfa.zza.zzc consentMap : config.zzd().zze()) {
      zzie.zza worstMapping = OooOo0o(consentMap.zzc());
      zzie.zza bestMapping = OooOo0o(consentMap.zzb());
      // A pair is dropped when either side is not one of the four known consent types.
      if (worstMapping != null && bestMapping != null) {
        consentMaps.put(worstMapping, bestMapping);
      }
    }
    OooOOOo.put(appId, consentMaps);
  }

  @WorkerThread
  final void OooooO0(String appId) {
    OooOOOo();
    OooO();
    o0OoOo0_2.OooO0oO(appId);
    // Loading stores a non-null config, so later calls for the same app return at once.
    if (!OooO0oo.containsKey(appId) || OooO0oo.get(appId) == null) {
      o000oOoO_2 record = OooOO0o().o0OO00O(appId);
      // With no stored record, every table gets a null entry, and the getters give their default
      // answers: null, false, 1 or 0.
      if (record == null) {
        OooO0Oo.put(appId, null);
        OooO0o.put(appId, null);
        OooO0o0.put(appId, null);
        OooO0oO.put(appId, null);
        OooO0oo.put(appId, null);
        OooOO0o.put(appId, null);
        OooOOO0.put(appId, null);
        OooOOO.put(appId, null);
        OooO.put(appId, null);
        OooOOOO.put(appId, null);
        OooOOOo.put(appId, null);
        return;
      }

      // Parses the stored bytes (the default config on failure) into a builder; OooOoOO may rename
      // events in it before the built config is cached.
      zzfa.zzd.zza config = this.OooOo0O(appId, record.OooO00o).zzby();
      OooOoOO(appId, config);
      this.OooO0Oo.put(appId, OooOoO0((zzfa.zzd) config.zzab()));
      this.OooO0oo.put(appId, (zzfa.zzd) config.zzab());
      // Loading a config also rebuilds or removes the app's program runner.
      Oooo0(appId, (zzfa.zzd) config.zzab());
      this.OooOO0o.put(appId, config.zzc());
      this.OooOOO0.put(appId, record.OooO0O0);
      this.OooOOO.put(appId, record.OooO0OO);

      // Populate the consent maps.
      if (zzql.zzb() && OooO00o().OooOOO(o00000O0_2.o0000oO)) {
        OooOoo0(appId, (zzfa.zzd) config.zzab());
        Oooo000(appId, (zzfa.zzd) config.zzab());
      }
    }
  }

  @Override
  @WorkerThread
  public final String OooO0O0(String appId, String key) {
    OooO();
    OooooO0(appId);
    // Null when the app has no stored record; a key the config does not list also gives null.
    Map<String, String> configValues = this.OooO0Oo.get(appId);
    if (configValues != null) {
      return configValues.get(key);
    }
    return null;
  }

  @WorkerThread
  final zzie.zza OooOo(String appId, zzie.zza consentType) {
    OooO();
    OooooO0(appId);
    // Null when no consent mapping was built for the app or the type has no mapping.
    if (OooOOOo.get(appId) == null) {
      return null;
    }
    if (!OooOOOo.get(appId).containsKey(consentType)) {
      return null;
    }
    return OooOOOo.get(appId).get(consentType);
  }

  @WorkerThread
  final long OooOo00(String appId) {
    // Example: "-300" returns -300; an empty or missing value returns 0, and an unparsable one is
    // logged and also returns 0.
    String timezoneOffset =
        OooO0O0(
            appId, "measurement.account.time_zone_offset_minutes");
    if (!TextUtils.isEmpty(timezoneOffset)) {
      try {
        return Long.parseLong(timezoneOffset);
      } catch (NumberFormatException e) {
        zzj().Oooo00O().OooO0OO("Unable to parse timezone offset. appId", o0oo0000.OooOOo0(appId), e);
      }
    }
    return 0L;
  }

  @WorkerThread
  protected final boolean OooOoo(String appIdFinal, byte[] configData,
                                 String lastModifiedStr, String etag) {
    OooOOOo();
    OooO();
    o0OoOo0_2.OooO0oO(appIdFinal);
    // Bad bytes parse to the default config, so the tables below are reset to empty ones instead
    // of keeping the old values.
    zzfa.zzd.zza bldr = this.OooOo0O(appIdFinal, configData).zzby();
    if (bldr == null) {
      return false;
    }
    // The tables are filled from the full config before zzb() reduces the builder further down.
    OooOoOO(appIdFinal, bldr);
    Oooo0(appIdFinal, (zzfa.zzd) bldr.zzab());
    this.OooO0oo.put(appIdFinal, (zzfa.zzd) bldr.zzab());
    this.OooOO0o.put(appIdFinal, bldr.zzc());
    this.OooOOO0.put(appIdFinal, lastModifiedStr);
    this.OooOOO.put(appIdFinal, etag);
    this.OooO0Oo.put(appIdFinal, OooOoO0((zzfa.zzd) bldr.zzab()));
    if (zzql.zzb() && OooO00o().OooOOO(o00000O0_2.o0000oO)) {
      OooOoo0(appIdFinal, (zzfa.zzd) bldr.zzab());
      Oooo000(appIdFinal, (zzfa.zzd) bldr.zzab());
    }

    // Hands a copy of the builder's zzd() list to the store while the builder is still full.
    OooOO0o().OoooOO0(appIdFinal, new ArrayList<>(bldr.zzd()));

    try {
      // Store a reduced-size serialization of the config.
      bldr.zzb();
      zzfa.zzd dropFieldNamesProto = (zzfa.zzd) bldr.zzab();
      configData = dropFieldNamesProto.zzbv();
    } catch (RuntimeException e) {
      zzj().Oooo00O().OooO0OO("Unable to serialize reduced-size config. "
              + "Storing full config instead. appId",
          o0oo0000.OooOOo0(appIdFinal), e);
    }

    Oooo000_2 appDatabase = OooOO0o();
    o0OoOo0_2.OooO0oO(appIdFinal);
    appDatabase.OooO();
    appDatabase.OooOOOo();
    ContentValues values = new ContentValues();
    values.put("remote_config", configData);
    values.put("config_last_modified_time", lastModifiedStr);
    values.put("e_tag", etag);

    try {
      SQLiteDatabase writableDatabase = appDatabase.OooOo0o();
      // Only an existing apps row is updated; if there is no row, 0 rows change, which is logged,
      // and the method still returns true, as it also does after a SQL error.
      int rows = writableDatabase.update("apps", values, "app_id = ?", new String[]{appIdFinal});
      if (rows == 0) {
        appDatabase.zzj().OooOoo0()
            .OooO0O0("Failed to update remote config (got 0). appId",
                o0oo0000.OooOOo0(appIdFinal));
      }
    } catch (SQLiteException e) {
      appDatabase.zzj().OooOoo0().OooO0OO(
          "Error storing remote config. appId", o0oo0000.OooOOo0(appIdFinal), e);
    }
    // Caches the config built after zzb(), if that ran, while the other tables keep what was built
    // from the full config.
    this.OooO0oo.put(appIdFinal, (zzfa.zzd) bldr.zzab());
    return true;
  }

  @WorkerThread
  final int OooOooO(String appId, String eventName) {
    OooO();
    OooooO0(appId);

    Map<String, Integer> sampleRates = this.OooO.get(appId);
    if (sampleRates != null) {
      Integer rate = sampleRates.get(eventName);
      // An event with no configured rate, or an app with no rate table, gets 1.
      return rate == null ? 1 : rate;
    }
    return 1;
  }

  /*
   * Returns the app config, or null if there is none.
   */
  @WorkerThread
  final zzfa.zza OooOooo(String appId) {

    // Oooo00o loads first; the result is also null when the config has no app-level block.
    zzfa.zzd appConfig = Oooo00o(appId);
    if (appConfig != null && appConfig.zzq()) {
      return appConfig.zzd();
    }
    return null;
  }

  @WorkerThread
  final SortedSet<String> Oooo(String appId) {
    // This is a set ordered by the String ordinal.
    Set<String> eventNames = new TreeSet<>();
    // The TreeSet keeps names in natural String order and merges duplicates; an app without the
    // block gets an empty set.
    zzfa.zza appConfig = OooOooo(appId);
    if (appConfig == null) {
      return (SortedSet<String>) eventNames;
    }

    for (zzfa.zza.zzf eventNameProto :
        appConfig.zzc()) {
      eventNames.add(eventNameProto.zzb());
    }
    return (SortedSet<String>) eventNames;
  }

  @WorkerThread
  final boolean Oooo00O(String appId, zzie.zza consentType) {
    OooO();
    OooooO0(appId);
    // False when no consent defaults were built for the app and also when the type is not listed.
    if (OooOOOO.get(appId) == null) {
      return false;
    }
    if (!OooOOOO.get(appId).containsKey(consentType)) {
      return false;
    }
    return OooOOOO.get(appId).get(consentType);
  }

  @WorkerThread
  protected final zzfa.zzd Oooo00o(String appId) {
    OooOOOo();
    OooO();
    o0OoOo0_2.OooO0oO(appId);
    OooooO0(appId);
    return this.OooO0oo.get(appId);
  }

  @WorkerThread
  final boolean Oooo0O0(String appId, String eventName) {
    OooO();
    OooooO0(appId);
    // These three names count as conversions even when the app has no config.
    if ("ecommerce_purchase".equals(eventName)) {
      return true;
    }
    // Purchase and refund events are always treated as conversions.
    if ("purchase".equals(eventName) || "refund".equals(eventName)) {
      return true;
    }
    Map<String, Boolean> events = OooO0oO.get(appId);
    if (events != null) {
      Boolean val = events.get(eventName);
      return val == null ? false : val.booleanValue();
    }
    return false;
  }

  @WorkerThread
  protected final String Oooo0OO(String appId) {
    OooO();
    // Does not load, so this is null until the app's config has been loaded or stored.
    return this.OooOOO.get(appId);
  }

  @WorkerThread
  protected final String Oooo0o(String appId) {
    OooO();
    // Does not load either; OoooO00 can also reset this value to null.
    return this.OooOOO0.get(appId);
  }

  @WorkerThread
  final boolean Oooo0o0(String appId, String eventName) {
    OooO();
    OooooO0(appId);
    // Returns true early when the switch read by OoooOO0 or OoooOOO equals "1" and the matching p2
    // check on the name also passes.
    if (this.OoooOO0(appId) && p2.o000OOo(eventName)) {
      return true;
    }
    if (this.OoooOOO(appId) && p2.o000000O(eventName)) {
      return true;
    }
    // Finally look to see if there's a remote signal.
    Map<String, Boolean> blacklistedEvents = this.OooO0o.get(appId);
    if (blacklistedEvents != null) {
      Boolean remoteBlacklist = blacklistedEvents.get(eventName);
      return remoteBlacklist == null ? false : remoteBlacklist.booleanValue();
    }
    return false;
  }

  @WorkerThread
  final String Oooo0oO(String appId) {
    OooO();
    OooooO0(appId);
    return this.OooOO0o.get(appId);
  }

  @WorkerThread
  final Set<String> Oooo0oo(String appId) {
    OooO();
    OooooO0(appId);
    return this.OooO0o0.get(appId);
  }

  /**
   * Reads only the cached config and never loads it, so this is false until OooooO0 or OooOoo has
   * run for the app.
   */
  public final boolean OoooO(String appId) {
    if (TextUtils.isEmpty(appId)) {
      return false;
    }
    zzfa.zzd config = OooO0oo.get(appId);
    if (config == null) {
      return false;
    }
    return config.zza() != 0;
  }

  @WorkerThread
  final void OoooO0(String appId) {
    OooO();
    // Removes only the parsed config; the next loading getter finds it missing, reads the store
    // again and overwrites the other tables.
    this.OooO0oo.remove(appId);
  }

  @WorkerThread
  protected final void OoooO00(String appId) {
    OooO();
    // Clears the cached last-modified time without changing the store.
    this.OooOOO0.put(appId, null);
  }

  @WorkerThread
  final boolean OoooO0O(String appId) {
    OooO();
    zzfa.zzd config = Oooo00o(appId);
    // False when no config could be loaded.
    return config == null ? false : config.zzp();
  }

  @WorkerThread
  final boolean OoooOOo(String appId) {
    OooO();
    OooooO0(appId);
    return this.OooO0o0.get(appId) != null && this.OooO0o0.get(appId).contains("app_instance_id");
  }

  @WorkerThread
  final boolean OoooOo0(String appId) {
    OooO();
    OooooO0(appId);
    // A listed device_info field counts for both this device model check and the OS version check.
    return this.OooO0o0.get(appId) != null && (this.OooO0o0.get(appId).contains("device_model") || this.OooO0o0.get(appId).contains("device_info"));
  }

  @WorkerThread
  final boolean OoooOoO(String appId) {
    OooO();
    OooooO0(appId);
    return this.OooO0o0.get(appId) != null && this.OooO0o0.get(appId).contains("enhanced_user_id");
  }

  @WorkerThread
  final boolean OoooOoo(String appId) {
    OooO();
    OooooO0(appId);
    return this.OooO0o0.get(appId) != null && this.OooO0o0.get(appId).contains("google_signals");
  }

  @WorkerThread
  final boolean Ooooo00(String appId) {
    OooO();
    OooooO0(appId);
    return this.OooO0o0.get(appId) != null && (this.OooO0o0.get(appId).contains("os_version") || this.OooO0o0.get(appId).contains("device_info"));
  }

  @WorkerThread
  final boolean Ooooo0o(String appId) {
    OooO();
    OooooO0(appId);
    return this.OooO0o0.get(appId) != null && this.OooO0o0.get(appId).contains("user_id");
  }

  @WorkerThread
  final boolean o000oOoO(String appId) {
    // Update first if none.
    zzfa.zza appConfig = OooOooo(appId);
    // No app config, or a false zzg, both give true; otherwise zzf decides.
    if (appConfig == null) {
      return true;
    }
    if (!appConfig.zzg()) {
      return true;
    }
    return appConfig.zzf();
  }

  @Override
  protected final boolean OooOOoo() {
    return false;
  }

  final boolean OoooOO0(String appId) {
    // Only the exact string "1" counts; a missing key gives false.
    return "1".equals(OooO0O0(
        appId, "measurement.upload.blacklist_internal"));
  }

  final boolean OoooOOO(String appId) {
    return "1".equals(OooO0O0(appId,
        "measurement.upload.blacklist_public"));
  }

  static Map OooOoO(oOo00OO0 cache) {
    // Returns the live map, so changes made through it change this cache.
    return cache.OooO0Oo;
  }
}
