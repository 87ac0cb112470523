/*
 * Wraps a Context to answer package questions: permission checks, application and package info,
 * labels and icons, whether the binder caller is an instant app, and whether a package belongs to
 * a uid. Each method queries the held context's PackageManager or a system service at call time
 * and keeps no cache of its own. Instances are normally obtained from PackageHelperProvider, which
 * supplies the application context. Lookups of unknown packages throw NameNotFoundException to the
 * caller.
 */
package app.pkg;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import app.util2.SdkVersions;

@KeepForSdk
public class PackageHelper {
    @NonNull
    protected final Context context;

    public PackageHelper(@NonNull Context context) {
        this.context = context;
    }

    @KeepForSdk
    public int checkSelfPermission(@NonNull String permission) {
        // Grants when either the current binder caller or this process holds the permission. The
        // result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    @ResultIgnorabilityUnspecified
    @KeepForSdk
    public int checkPackagePermission(@NonNull String permission, @NonNull String packageName) {
        // Checks a named package rather than the caller, returning the same granted or denied
        // codes.
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @KeepForSdk
    public ApplicationInfo getApplicationInfo2(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @KeepForSdk
    public PackageInfo getPackageInfo3(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    @NonNull
    @KeepForSdk
    public CharSequence getAppLabel(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        // Throws NameNotFoundException for an unknown package; when no label is set, the package
        // name is returned instead.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @KeepForSdk
    public androidx.core.util.Pair<CharSequence, Drawable> getAppLabelAndIcon(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        // One ApplicationInfo lookup serves both the label and the icon.
        ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(packageName, 0);
        return androidx.core.util.Pair.create(this.context.getPackageManager().getApplicationLabel(applicationInfo), this.context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    @KeepForSdk
    public boolean isCallerInstantApp() {
        // A call from this app's own uid, including a call made outside any IPC, uses the cached
        // InstantAppDetector answer.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp(this.context);
        }
        // Before O there is no per-package instant-app query, so other callers are reported as not
        // instant.
        if (SdkVersions.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // A uid with no package name is treated as not instant.
            if (nameForUid == null) {
                return false;
            }
            return this.context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    @TargetApi(19)
    public final boolean isPackageOwnedByUid(int uid, @NonNull String packageName) {
        // KitKat and later use AppOpsManager.checkPackage, which throws SecurityException when the
        // uid does not own the package; that maps to false.
        if (SdkVersions.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
                if (appOpsManager != null) {
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
                // A missing AppOpsManager raises NullPointerException, which the SecurityException
                // handler does not catch, so it reaches the caller.
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException e) {
                return false;
            }
        }
        // Older releases scan the uid's packages for an exact name match; a null name or a uid
        // with no packages gives false. For uid packages {"a", "b"} and name "b", the loop matches
        // at index 1.
        String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
        if (packageName != null && packagesForUid != null) {
            int index = 0;
            while (true) {
                if (index >= packagesForUid.length) {
                    break;
                } else if (packageName.equals(packagesForUid[index])) {
                    return true;
                } else {
                    index++;
                }
            }
        }
        return false;
    }
}
