/*
 * Receives measurement calls over Binder, checks the caller's package, and hands the work to the
 * b2 instance held in OooOOO. Most entry points first validate their zzo or app id through o000 or
 * o0000oo0. They then either queue a Runnable through o0000oOO or submit a task with zzl().OooOOo
 * or OooOo0o and block on the Future. The verified package name and the trusted-caller result are
 * cached in fields shared across calls, so the first package that passes the ownership check is
 * the only one accepted afterwards. Logged events can be renamed by o0000ooO or run through an
 * app's EES program in o000O000 before b2 records them.
 */
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.BinderThread;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.o0OoOo0_2;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.util2.ImportCountUtils;

public final class oOo000Oo extends o0OOO00 {
   /**
    * Measurement instance that all work is delegated to; the task classes reach it through
    * o0OO00O.
    */
   private final b2 OooOOO;
   /**
    * Package name bound by the first call whose calling uid owns it. It stays null until then, and
    * afterwards any other package name is rejected.
    */
   private String OooOOOo;
   /**
    * Cached trusted-caller result; null means it has not been computed yet.
    */
   private Boolean OooOOOO;

   public oOo000Oo(b2 measurement) {
      this(measurement, (String)null);
   }

   /**
    * Requires a non-null zzo with a non-empty app id. It runs the package check with the
    * trusted-caller shortcut off, whatever flag is passed, and then hands the zzo's OooOOOO and
    * OooOooO to OoooooO().OooooOO.
    */
   @BinderThread
   private final void o000(zzo appInfo, boolean flag) {
      o0OoOo0_2.OooOOO0(appInfo);
      o0OoOo0_2.OooO0oO(appInfo.OooOOO);
      this.o0000oo0(appInfo.OooOOO, false);
      this.OooOOO.OoooooO().OooooOO(appInfo.OooOOOO, appInfo.OooOooO);
   }

   /**
    * When zzl().OooOooo() reports true the task runs on the calling thread; otherwise it is handed
    * to zzl().OooOoO0 to run later.
    */
   @VisibleForTesting
   private final void o0000oOO(Runnable task) {
      o0OoOo0_2.OooOOO0(task);
      if (this.OooOOO.zzl().OooOooo()) {
         task.run();
      } else {
         this.OooOOO.zzl().OooOoO0(task);
      }
   }

   /**
    * Throws SecurityException for an empty app id. If allowTrustedCaller is set and the cached
    * trust flag holds, it returns at once. Otherwise the id must equal the bound package, which is
    * bound first if the calling uid owns it. For example, a first call with a.b owned by the
    * caller binds a.b, and a later call with c.d throws.
    */
   @BinderThread
   private final void o0000oo0(String appId, boolean allowTrustedCaller) {
      if (TextUtils.isEmpty(appId)) {
         this.OooOOO.zzj().OooOoo0().OooO00o("Measurement Service called without app package");
         throw new SecurityException("Measurement Service called without app package");
      } else {
         try {
            if (allowTrustedCaller) {
               // Whether the caller is trusted is worked out once and cached; trusted callers skip the package check.
               if (this.OooOOOO == null) {
                  this.OooOOOO = "com.google.android.gms".equals(this.OooOOOo)
                        || ImportCountUtils.isGooglePlayServicesUid(this.OooOOO.zza(), Binder.getCallingUid())
                        || com.google.android.gms.common.OooO_2.OooO00o(this.OooOOO.zza()).OooO0OO(Binder.getCallingUid());
               }

               if (this.OooOOOO) {
                  return;
               }
            }

            // Binding happens only while no package is bound, so a later uid that owns another
            // package cannot rebind it.
            if (this.OooOOOo == null && app.pkg.PackageHelperProvider.getPackageHelper(this.OooOOO.zza()).isPackageOwnedByUid(Binder.getCallingUid(), appId)) {
               this.OooOOOo = appId;
            }

            if (!appId.equals(this.OooOOOo)) {
               throw new SecurityException(String.format("Unknown calling package name '%s'.", appId));
            }
         } catch (SecurityException e) {
            // Every SecurityException raised here is logged with the app id and rethrown,
            // including one from the lookups above.
            this.OooOOO.zzj().OooOoo0().OooO0O0("Measurement Service called with invalid calling package. appId", o0oo0000.OooOOo0(appId));
            throw e;
         }
      }
   }

   private final void o000OoO(zzbg event, zzo appInfo) {
      this.OooOOO.Ooooooo();
      this.OooOOO.OooOOOO(event, appInfo);
   }

   /**
    * Blocks on the scheduled lookup; an interrupt or a task failure yields an empty list rather
    * than an exception.
    */
   @Override
   @BinderThread
   public final List<zzad> OooO0OO(String origin, String name, zzo appInfo) {
      this.o000(appInfo, false);
      String appId = appInfo.OooOOO;
      o0OoOo0_2.OooOOO0(appId);
      Future future = this.OooOOO.zzl().OooOOo(new oO0O0O00(this, appId, origin, name));

      try {
         return (List)future.get();
      } catch (InterruptedException | ExecutionException e) {
         this.OooOOO.zzj().OooOoo0().OooO0O0("Failed to get conditional user properties", e);
         return Collections.emptyList();
      }
   }

   /**
    * Takes a raw app id and lets trusted callers skip the package binding. The result list is
    * sized to all rows up front, before filtering.
    */
   @Override
   @BinderThread
   public final List<zzmz> OooOO0(String appId, String origin, String name, boolean includeInternal) {
      this.o0000oo0(appId, true);
      Future future = this.OooOOO.zzl().OooOOo(new oO0O00o0(this, appId, origin, name));

      try {
         List rows = (List)future.get();
         List<zzmz> result = new ArrayList<>(rows.size());
         for (m2 row : (List<m2>)rows) {
            // With includeInternal false, a row whose name p2.o000OOo flags is skipped and an
            // unflagged row becomes a zzmz; with it true, every row is kept.
            if (includeInternal || !p2.o000OOo(row.OooO0OO)) {
               result.add(new zzmz(row));
            }
         }

         return result;
      } catch (InterruptedException | ExecutionException e) {
         this.OooOOO.zzj().OooOoo0().OooO0OO("Failed to get user properties as. appId", o0oo0000.OooOOo0(appId), e);
         return Collections.emptyList();
      }
   }

   /**
    * Like OooO0OO, but takes a raw app id and lets trusted callers bypass the package binding.
    */
   @Override
   @BinderThread
   public final List<zzad> OooOo0O(String appId, String origin, String name) {
      this.o0000oo0(appId, true);
      Future future = this.OooOOO.zzl().OooOOo(new oO0O0(this, appId, origin, name));

      try {
         return (List)future.get();
      } catch (InterruptedException | ExecutionException e) {
         this.OooOOO.zzj().OooOoo0().OooO0O0("Failed to get conditional user properties as", e);
         return Collections.emptyList();
      }
   }

   /**
    * Needs a non-null OooOOOo and a non-empty app id. The queued task receives a new zzad built
    * from the argument, not the argument itself.
    */
   @Override
   @BinderThread
   public final void Oooo0O0(zzad property) {
      o0OoOo0_2.OooOOO0(property);
      o0OoOo0_2.OooOOO0(property.OooOOOo);
      o0OoOo0_2.OooO0oO(property.OooOOO);
      this.o0000oo0(property.OooOOO, true);
      zzad copy = new zzad(property);
      this.o0000oOO(new oO0O00(this, copy));
   }

   /**
    * Returns an empty zzam when zzql.zzb() is false, or when the task fails, is interrupted or
    * takes longer than 10000 ms.
    */
   @Override
   @BinderThread
   public final zzam Oooo0o(zzo appInfo) {
      this.o000(appInfo, false);
      o0OoOo0_2.OooO0oO(appInfo.OooOOO);
      if (!zzql.zzb()) {
         return new zzam(null);
      } else {
         Future future = this.OooOOO.zzl().OooOo0o(new oOo0o0oO(this, appInfo));

         try {
            return (zzam)future.get(10000L, TimeUnit.MILLISECONDS);
         } catch (TimeoutException | InterruptedException | ExecutionException e) {
            this.OooOOO.zzj().OooOoo0().OooO0OO("Failed to get consent. appId", o0oo0000.OooOOo0(appInfo.OooOOO), e);
            return new zzam(null);
         }
      }
   }

   /**
    * Failures are logged with the app id and give an empty list.
    */
   @Override
   @BinderThread
   public final List<zzmi> OoooOO0(zzo appInfo, Bundle extras) {
      this.o000(appInfo, false);
      o0OoOo0_2.OooOOO0(appInfo.OooOOO);
      Future future = this.OooOOO.zzl().OooOOo(new ooo0o(this, appInfo, extras));

      try {
         return (List)future.get();
      } catch (InterruptedException | ExecutionException e) {
         this.OooOOO.zzj().OooOoo0().OooO0OO("Failed to get trigger URIs. appId", o0oo0000.OooOOo0(appInfo.OooOOO), e);
         return Collections.emptyList();
      }
   }

   /**
    * Filters the same way as OooOO0, but on failure this returns null instead of an empty list, so
    * callers must handle null.
    */
   @Override
   @BinderThread
   public final List<zzmz> OoooOOO(zzo appInfo, boolean includeInternal) {
      this.o000(appInfo, false);
      String appId = appInfo.OooOOO;
      o0OoOo0_2.OooOOO0(appId);
      Future future = this.OooOOO.zzl().OooOOo(new oO0o0000(this, appId));

      try {
         List rows = (List)future.get();
         List<zzmz> result = new ArrayList<>(rows.size());
         for (m2 row : (List<m2>)rows) {
            if (includeInternal || !p2.o000OOo(row.OooO0OO)) {
               result.add(new zzmz(row));
            }
         }

         return result;
      } catch (InterruptedException | ExecutionException e) {
         this.OooOOO.zzj().OooOoo0().OooO0OO("Failed to get user properties. appId", o0oo0000.OooOOo0(appInfo.OooOOO), e);
         return null;
      }
   }

   /**
    * Checks the package directly instead of through o000, so OoooooO().OooooOO is not called on
    * this path.
    */
   @Override
   @BinderThread
   public final void OooooOO(zzo appInfo) {
      o0OoOo0_2.OooO0oO(appInfo.OooOOO);
      this.o0000oo0(appInfo.OooOOO, false);
      this.o0000oOO(new oOo0oooO(this, appInfo));
   }

   /**
    * Synchronous: after the check, the result comes straight from b2.Oooo0o on the calling thread.
    */
   @Override
   @BinderThread
   public final String o00o0O(zzo appInfo) {
      this.o000(appInfo, false);
      return this.OooOOO.Oooo0o(appInfo);
   }

   @Override
   @BinderThread
   public final void o0OOO0o(zzo appInfo) {
      this.o000(appInfo, false);
      this.o0000oOO(new oO0O000o(this, appInfo));
   }

   /**
    * Trusted callers skip the package binding. Interruption or task failure returns null, while a
    * null task result becomes an empty array so that its size logs as 0.
    */
   @Override
   @BinderThread
   public final byte[] o0ooOO0(zzbg event, String appId) {
      o0OoOo0_2.OooO0oO(appId);
      o0OoOo0_2.OooOOO0(event);
      this.o0000oo0(appId, true);
      this.OooOOO.zzj().OooOoOO().OooO0O0("Log and bundle. event", this.OooOOO.OoooOoo().OooO0OO(event.OooOOO));
      // The clock duration is divided by 1,000,000, so 5,000,000 becomes 5; this is the value used
      // for time_ms.
      long startMillis = this.OooOOO.zzb().getDuration() / 1000000L;
      Future future = this.OooOOO.zzl().OooOo0o(new ooOOO0Oo(this, event, appId));

      byte[] bytes;
      try {
         bytes = (byte[])future.get();
      } catch (InterruptedException | ExecutionException e) {
         this.OooOOO.zzj().OooOoo0().OooO0Oo("Failed to log and bundle. appId, event, error", o0oo0000.OooOOo0(appId), this.OooOOO.OoooOoo().OooO0OO(event.OooOOO), e);
         return null;
      }

      if (bytes == null) {
         this.OooOOO.zzj().OooOoo0().OooO0O0("Log and bundle returned null. appId", o0oo0000.OooOOo0(appId));
         bytes = new byte[0];
      }

      long endMillis = this.OooOOO.zzb().getDuration() / 1000000L;
      this.OooOOO.zzj().OooOoOO().OooO0Oo("Log and bundle processed. event, size, time_ms", this.OooOOO.OoooOoo().OooO0OO(event.OooOOO), bytes.length, endMillis - startMillis);
      return bytes;
   }

   /**
    * The event is not renamed here; the queued task receives the original event and zzo.
    */
   @Override
   @BinderThread
   public final void oo000o(zzbg event, zzo appInfo) {
      o0OoOo0_2.OooOOO0(event);
      this.o000(appInfo, false);
      this.o0000oOO(new oO0O0Oo0(this, event, appInfo));
   }

   /**
    * Leaves the bound package null so that the first call passing the ownership check sets it.
    */
   private oOo000Oo(b2 measurement, String unusedName) {
      o0OoOo0_2.OooOOO0(measurement);
      this.OooOOO = measurement;
      this.OooOOOo = null;
   }

   /**
    * Lets the task classes in this package reach the b2 instance.
    */
   static b2 o0OO00O(oOo000Oo service) {
      return service.OooOOO;
   }

   // Renames _cmp events that came from the install referrer to _cmpx.
   @VisibleForTesting
   final zzbg o0000ooO(zzbg event, zzo appInfo) {
      boolean filtered = false;
      // Example: _cmp with _cis of referrer API becomes _cmpx with the same params, origin and
      // time. A _cmp from any other source, or one with OooOooO() of 0, passes through unchanged.
      if ("_cmp".equals(event.OooOOO) && event.OooOOOO != null && event.OooOOOO.OooOooO() != 0) {
         String source = event.OooOOOO.Oooo("_cis");
         if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
            filtered = true;
         }
      }

      if (filtered) {
         this.OooOOO.zzj().OooOooo().OooO0O0("Event has been filtered ", event.toString());
         return new zzbg("_cmpx", event.OooOOOO, event.OooOOOo, event.OooOOo0);
      } else {
         return event;
      }
   }

   // Runs the event through the app's EES program when one is loaded, then logs the result.
   final void o000O000(zzbg event, zzo appInfo) {
      // Without an EES config for the app id, the event is logged unchanged.
      if (!this.OooOOO.Ooooo0o().OoooO(appInfo.OooOOO)) {
         this.o000OoO(event, appInfo);
      } else {
         this.OooOOO.zzj().Oooo000().OooO0O0("EES config found for", appInfo.OooOOO);
         oOo00OO0 configCache = this.OooOOO.Ooooo0o();
         String appId = appInfo.OooOOO;
         zzb program;
         // An empty id skips the cache lookup, so the event falls through to plain logging.
         if (TextUtils.isEmpty(appId)) {
            program = null;
         } else {
            program = (zzb)configCache.OooOO0.get(appId);
         }

         if (program == null) {
            this.OooOOO.zzj().Oooo000().OooO0O0("EES not loaded for", appInfo.OooOOO);
            this.o000OoO(event, appInfo);
         } else {
            boolean defaultApplied = false;

            boolean applied;
            try {
               // Event params are converted to a map, and the name is mapped through
               // oOO0000.OooO00o, keeping the raw name when that mapping gives null.
               Map<String, Object> params = this.OooOOO.Oooooo().Oooo0O0(event.OooOOOO.Oooo00O(), true);
               String eventName = oOO0000.OooO00o(event.OooOOO);
               if (eventName == null) {
                  eventName = event.OooOOO;
               }

               applied = program.zza(new com.google.android.gms.internal.measurement.zzad(eventName, event.OooOOo0, params));
            } catch (zzc e) {
               this.OooOOO.zzj().OooOoo0().OooO0OO("EES error. appId, eventName", appInfo.OooOOOO, event.OooOOO);
               applied = defaultApplied;
            }

            if (!applied) {
               this.OooOOO.zzj().Oooo000().OooO0O0("EES was not applied to event", event.OooOOO);
               this.o000OoO(event, appInfo);
            } else {
               // When the program edited the event, the edited version is logged in place of the
               // original. Events created by the program, if zzc() is true, are logged after it,
               // each as its own event.
               if (program.zzd()) {
                  this.OooOOO.zzj().Oooo000().OooO0O0("EES edited event", event.OooOOO);
                  this.o000OoO(this.OooOOO.Oooooo().OooOoo0(program.zza().zzb()), appInfo);
               } else {
                  this.o000OoO(event, appInfo);
               }

               if (program.zzc()) {
                  Iterator iterator = program.zza().zzc().iterator();

                  while(iterator.hasNext()) {
                     com.google.android.gms.internal.measurement.zzad created = (com.google.android.gms.internal.measurement.zzad)iterator.next();
                     this.OooOOO.zzj().Oooo000().OooO0O0("EES logging created event", created.zzb());
                     this.o000OoO(this.OooOOO.Oooooo().OooOoo0(created), appInfo);
                  }
               }

            }
         }
      }
   }

   /**
    * Trusted callers skip the binding; the queued task receives the raw app id rather than a zzo.
    */
   @Override
   @BinderThread
   public final void o000OO(zzbg event, String appId, String origin) {
      o0OoOo0_2.OooOOO0(event);
      o0OoOo0_2.OooO0oO(appId);
      this.o0000oo0(appId, true);
      this.o0000oOO(new ooOOO00O(this, event, appId));
   }

   /**
    * Queues the task without a package check of its own.
    */
   @Override
   @BinderThread
   public final void OooOo0(long time, String name, String origin, String appId) {
      this.o0000oOO(new oO0O000(this, origin, appId, name, time));
   }

   /**
    * The lambda captures appId and params and runs the store call through o0000oOO.
    */
   @Override
   @BinderThread
   public final void Ooooooo(Bundle params, zzo appInfo) {
      this.o000(appInfo, false);
      String appId = appInfo.OooOOO;
      o0OoOo0_2.OooOOO0(appId);
      this.o0000oOO(() -> this.OooOOO.OoooOoO().Ooooo0o(appId, params));
   }

   @Override
   @BinderThread
   public final void o000oOoO(zzmz property, zzo appInfo) {
      o0OoOo0_2.OooOOO0(property);
      this.o000(appInfo, false);
      this.o0000oOO(new oO0OO00(this, property, appInfo));
   }

   /**
    * The copy takes its app id from the verified zzo, so the stored property carries that id
    * whatever the argument held.
    */
   @Override
   @BinderThread
   public final void o0000o0(zzad property, zzo appInfo) {
      o0OoOo0_2.OooOOO0(property);
      o0OoOo0_2.OooOOO0(property.OooOOOo);
      this.o000(appInfo, false);
      zzad copy = new zzad(property);
      copy.OooOOO = appInfo.OooOOO;
      this.o0000oOO(new oO0O00O(this, copy, appInfo));
   }

   @Override
   @BinderThread
   public final void o0OoOo0(zzo appInfo) {
      this.o000(appInfo, false);
      this.o0000oOO(new oOo000o0(this, appInfo));
   }

   /**
    * Requires a non-null Oooo0 and runs no package check. When the task does not run inline, it is
    * posted with OooOoo0 instead of OooOoO0.
    */
   @Override
   @BinderThread
   public final void OoooooO(zzo appInfo) {
      o0OoOo0_2.OooO0oO(appInfo.OooOOO);
      o0OoOo0_2.OooOOO0(appInfo.Oooo0);
      Runnable task = new oO0O0O0o(this, appInfo);
      o0OoOo0_2.OooOOO0(task);
      if (this.OooOOO.zzl().OooOooo()) {
         task.run();
      } else {
         this.OooOOO.zzl().OooOoo0(task);
      }
   }

   /**
    * Filtering and the empty-list fallback match OooOO0, with the app id taken from the verified
    * zzo.
    */
   @Override
   @BinderThread
   public final List<zzmz> o0000oO(String origin, String name, boolean includeInternal, zzo appInfo) {
      this.o000(appInfo, false);
      String appId = appInfo.OooOOO;
      o0OoOo0_2.OooOOO0(appId);
      Future future = this.OooOOO.zzl().OooOOo(new oO0O00oO(this, appId, origin, name));

      try {
         List rows = (List)future.get();
         List<zzmz> result = new ArrayList<>(rows.size());
         for (m2 row : (List<m2>)rows) {
            if (includeInternal || !p2.o000OOo(row.OooO0OO)) {
               result.add(new zzmz(row));
            }
         }

         return result;
      } catch (InterruptedException | ExecutionException e) {
         this.OooOOO.zzj().OooOoo0().OooO0OO("Failed to query user properties. appId", o0oo0000.OooOOo0(appInfo.OooOOO), e);
         return Collections.emptyList();
      }
   }
}
