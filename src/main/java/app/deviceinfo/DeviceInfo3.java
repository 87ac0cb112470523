/*
 * Gathers device and app environment data as static helpers: file listing and deletion, a weakly
 * held current Activity, package, process and version lookups, a launch-source classification,
 * cell tower snapshots, the GMT offset, hardware and SIM identifiers, and the Google advertising
 * ID. The Android ID, serial, IMEI and subscriber ID are passed through StringCodec.encode before
 * being returned. The advertising ID path binds to the Google Play services identifier service. It
 * waits on a background thread for the binder through AdServiceConnection, issues raw Parcel
 * transactions through AdIdProxy, then unbinds. Most lookups catch failures and fall back to "", 0
 * or null, while getAdvertisingIdInfo propagates them.
 */
package app.deviceinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.model.SettingsKey;

import app.deviceinfo.StringCodec;

public class DeviceInfo3 {

    /**
     * Held weakly so this static field does not keep a finished Activity alive; setActivity
     * replaces it and clearActivityRef drops it.
     */
    private static WeakReference<Activity> activityRef;


    ///////////////////////////////////////////////////////////////////////////
    //                              file utils                                //
    ///////////////////////////////////////////////////////////////////////////

    public static void clearDirectory(Context context, String pathName) {
        // Deletes regular files anywhere under pathName, then removes pathName itself only if it
        // is now empty. deleteFilesRecursively leaves subdirectories in place, so a root that
        // contains nested folders survives this call.
        File pathFile = new File(pathName);
        deleteFilesRecursively(context, pathFile);
        // A null listFiles() result is treated the same as an empty directory, so the delete is
        // still attempted.
        if (pathFile.isDirectory() && (pathFile.listFiles() == null || pathFile.listFiles().length == 0)) {
            //noinspection ResultOfMethodCallIgnored
            pathFile.delete();
        }
    }

    /**
     * Recursive walk that appends every regular file below fileName to results and descends into
     * each subdirectory. With a non-null contain, only files whose name includes that substring
     * are kept: contain "1700" keeps "log_1700.txt" but not "log_1800.txt". A null or
     * non-directory path adds nothing. The same list that was passed in is returned, so it works
     * as an accumulator across the recursion.
     */
    static List<File> collectFiles(String fileName, List<File> results, String contain) {

        if (fileName == null) {
            return results;
        }

        File file = new File(fileName);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles() yields null when the directory cannot be read; the walk stops here
            // without adding anything.
            if (files == null) {
                return results;
            }
            for (File f : files) {
                if (f.isDirectory()) {
                    collectFiles(f.getAbsolutePath(), results, contain);
                } else {
                    // A null filter accepts every file.
                    if (contain == null) {
                        results.add(f);
                    } else if (f.getName().contains(contain)) {
                        results.add(f);
                    }
                }
            }
        }
        return results;
    }

    /**
     * 获取指定目录下的所有文件并排序
     *
     * @param fileName data file path
     * @return file list
     */
    public static List<File> listFilesSorted(String fileName) {
        // Collects every file below fileName with no name filter, then orders them with
        // FileModifiedComparator. If the comparator throws, the error is logged and the list is
        // returned in traversal order.
        List<File> results = new ArrayList<>();
        results = collectFiles(fileName, results, null);
        if (results != null && results.size() > 0) {
            try {
                Collections.sort(results, new FileModifiedComparator());
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
        return results;
    }

    /**
     * 获取指定目录下文件名包含指定时间戳的文件并排序
     *
     * @param fileName data file path
     * @return file list
     */
    public static List<File> listFilesByName(String fileName, long endTimestamp) {
        List<File> results = new ArrayList<>();
        // The filter is the decimal text of endTimestamp, so 1234 matches any name containing
        // "1234", including "x12345". Unlike listFilesSorted, an exception from FileNameComparator
        // is not caught here.
        results = collectFiles(fileName, results, String.valueOf(endTimestamp));
        if (results != null && results.size() > 0) {
            Collections.sort(results, new FileNameComparator());
        }
        return results;
    }

    /**
     * Removes only regular files, each through deleteFileLocked, across the whole tree;
     * directories are walked but never deleted. It returns at once for a missing path, a plain
     * file or an unreadable listing.
     */
    private static void deleteFilesRecursively(Context context, File pathFile) {

        if (!pathFile.exists() || !pathFile.isDirectory() || pathFile.listFiles() == null) {
            return;
        }

        for (File subFile : pathFile.listFiles()) {
            if (subFile.isFile()) {
                deleteFileLocked(context, subFile);
            } else if (subFile.isDirectory()) {
                deleteFilesRecursively(context, subFile);
            }
        }

    }

    /**
     * Deletes a file by first renaming it to a sibling whose name is the current millisecond time,
     * then deleting that new path; the result is whether that final delete succeeded. A null file
     * counts as success.
     */
    public static boolean deleteFileLocked(Context context, File file) {
        if (file == null) {
            return true;
        }

        boolean deleteSuccess = false;
        // Files whose parent path contains the app's internal files directory are renamed and
        // deleted directly. Files elsewhere are first opened and exclusively locked.
        if (file.getParent().contains(context.getFilesDir().getPath())) {
            String del = file.getParent() + File.separator + System.currentTimeMillis();
            File delete = new File(del);
            // If the rename fails, the new path does not exist, its delete returns false, and the
            // original file stays where it was.
            file.renameTo(delete);
            deleteSuccess = delete.delete();
        } else {
            RandomAccessFile fis = null;
            FileChannel fileChannel = null;
            FileLock fileLock = null;
            try {
                // Mode "rw" creates the file if it is missing, so a nonexistent path outside the
                // files directory is created, locked, renamed and deleted, and the method returns
                // true.
                fis = new RandomAccessFile(file.getPath(), "rw");
                fileChannel = fis.getChannel();
                // lock() blocks until no other process holds a lock on the file, so this call can
                // stall. Any exception from the open, lock or rename leaves deleteSuccess false.
                fileLock = fileChannel.lock();

                String del = file.getParent() + File.separator + System.currentTimeMillis();
                File delete = new File(del);
                file.renameTo(delete);
                deleteSuccess = delete.delete();
            } catch (Exception e) {

            } finally {
                // The lock is released before the channel and the file are closed. Each close runs
                // in its own try, so an IOException in one still lets the others run.
                if (fileLock != null) {
                    try {
                        fileLock.release();
                    } catch (IOException e) {
                    }
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException e) {
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return deleteSuccess;
    }

    /**
     * 清除页面资源引用
     */
    public static void clearActivityRef() {
        // After this, getActivity returns null until setActivity is called again.
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    public static Activity getActivity() {
        // Returns null both when no Activity was ever set and when the referenced Activity has
        // already been garbage-collected.
        return activityRef != null && activityRef.get() != null ? activityRef.get() : null;
    }


    ///////////////////////////////////////////////////////////////////////////
    //                             Env info                                   //
    ///////////////////////////////////////////////////////////////////////////
    public static String getInstallerPackage(Context context) {
        // Asks PackageManager which installer installed this app's own package; any exception is
        // logged and "" is returned.
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getInstallerPackageName(getAppPackageName(context));
        } catch (Exception e) {
            AthenaLog.logError(e.getMessage());
        }

        return "";
    }

    /**
     * get app package name
     */
    public static String getAppPackageName(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return "";
    }

    public static String getProcessName(Context context) {
        try {
            // On API 28 and above the name comes directly from Application.getProcessName(). Older
            // versions scan the running process list and, if that gives nothing, call
            // ActivityThread.currentProcessName through reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                return Application.getProcessName();
            }
            String processName = null;
            try {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        // This process is identified by comparing each entry's pid with the
                        // current pid.
                        if (process.pid == android.os.Process.myPid()) {
                            processName = process.processName;
                            break;
                        }
                    }
                }
            } catch (Exception ignore) {
            }

            if (TextUtils.isEmpty(processName)) {
                try {
                    // Reflective fallback: a result that is not a String, or any Throwable, makes
                    // the method return null.
                    final Class<?> activityThreadClass =
                            Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
                    final Method method = activityThreadClass.getDeclaredMethod("currentProcessName", new Class<?>[0]);
                    method.setAccessible(true);
                    final Object result = method.invoke(null);
                    if (!(result instanceof String)) {
                        return null;
                    }
                    processName = (String) result;
                } catch (Throwable ignore) {
                    return null;
                }
            }
            return processName;
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return null;
    }

    public static String getVersionName(Context context) {
        try {
            // Only NameNotFoundException is caught here; it is logged and "" is returned, while
            // any other runtime exception propagates.
            return context.getApplicationContext().getPackageManager()
                    .getPackageInfo(getAppPackageName(context), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        try {
            // Returns the int versionCode of this app, or 0 when the package is not found.
            return context.getApplicationContext().getPackageManager()
                    .getPackageInfo(getAppPackageName(context), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return 0;
    }

    /**
     * Whether the given package provides a home (launcher) activity.
     */
    private static boolean isHomeApp(Context context, String pkgName) {
        // Queries every activity that answers ACTION_MAIN with CATEGORY_HOME and returns true if
        // any of them belongs to pkgName. getLaunchSource falls back to this when no default home
        // app resolves.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {

            Intent filter = new Intent(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_HOME);

            List<ResolveInfo> activities = null;
            try {
                activities = packageManager.queryIntentActivities(filter, PackageManager.MATCH_DEFAULT_ONLY);
            } catch (Exception e) {
                AthenaLog.logError(e.getMessage());
            }
            if (activities == null) {
                return false;
            }
            for (ResolveInfo info : activities) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo == null) {
                    continue;
                }
                if (pkgName.equals(activityInfo.packageName)) {
                    return true;
                }
            }
        }

        return false;
    }


    public static int getLaunchSource(Activity activity) {
        // Classifies how the activity was started. It returns 0 when there is no activity or
        // intent, and 3 when the intent carries Athena_push_call=true. It returns 2 when a caller
        // package is found that is neither this app nor the home app. Otherwise, including when
        // the caller is unknown or is this app, it returns 1.
        if (activity == null) {
            return 0;
        }

        Intent intent = activity.getIntent();
        if (intent == null) {
            return 0;
        }
        if (intent.getBooleanExtra("Athena_push_call", false)) {
            return 3;
        }

        // When getCallingPackage gives nothing, the caller is taken from the referrer instead. The
        // order tried is the EXTRA_REFERRER Uri, then EXTRA_REFERRER_NAME parsed as a Uri, then
        // Activity.getReferrer().
        String pkgName = activity.getCallingPackage();
        if (TextUtils.isEmpty(pkgName)) {
            Uri referUrl = null;
            Intent intent2 = activity.getIntent();
            if (intent2 == null) {
                referUrl = null;
            } else {
                referUrl = (Uri) intent2.getParcelableExtra(Intent.EXTRA_REFERRER);
                if (referUrl == null) {
                    String referrer = intent2.getStringExtra(Intent.EXTRA_REFERRER_NAME);
                    if (!TextUtils.isEmpty(referrer)) {
                        referUrl = Uri.parse(referrer);
                    } else {
                        referUrl = activity.getReferrer();
                    }
                }
            }

            if (referUrl != null) {
                pkgName = referUrl.getHost();
                if (TextUtils.isEmpty(pkgName)) {
                    pkgName = "";
                }
            } else {
                pkgName = "";
            }
        }
        String myPackage = activity.getPackageName();

        // Only a known caller from another package can lead to result 2.
        if (!TextUtils.isEmpty(pkgName) && !pkgName.equals(myPackage)) {
            String defHomeName = "";
            Intent launcher = new Intent(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_HOME);

            PackageManager pm = activity.getPackageManager();
            if (pm != null) {
                ResolveInfo ri = null;
                try {
                    // Resolves which activity is the home app. A result in package "android", or
                    // one with an empty name, is not taken as a home app. That leaves defHomeName
                    // empty so that isHomeApp decides instead.
                    ri = pm.resolveActivity(launcher, 0);
                } catch (Exception e) {
                    AthenaLog.logError(e.getMessage());
                }

                if (ri != null && ri.activityInfo != null) {
                    String lName = ri.activityInfo.packageName;
                    if (!"android".equals(lName) && !TextUtils.isEmpty(lName)) {
                        defHomeName = lName;
                    }
                }
            }

            if (!TextUtils.isEmpty(defHomeName)) {
                // The caller is compared only against the single resolved home package. A match
                // returns 1, and any other caller returns 2.
                if (!pkgName.equals(defHomeName)) {
                    return 2;
                }
            } else {
                if (!isHomeApp(activity, pkgName)) {
                    return 2;
                }
            }
        }

        return 1;
    }

    /**
     * Builds up to 10 distinct entries from getAllCellInfo for GSM, WCDMA and LTE cells, then
     * sorts them with DescendingOrderComparator. A cell is skipped if its cell id or area code is
     * not positive, or if its ASU level is 99. Other cell types create no entry of their own. A
     * null cell list gives an empty list.
     */
    @SuppressLint("MissingPermission")
    public static List<SettingsKey> getCellInfoList(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String mccString = "";
        String mncString = "";
        // The network operator string is the MCC followed by the MNC, so "310260" splits into
        // "310" and "260". These serve as fallbacks when a cell does not report its own MCC and
        // MNC.
        String netWorker = tm.getNetworkOperator();
        if (!TextUtils.isEmpty(netWorker)) {
            mccString = netWorker.substring(0, 3);
            mncString = netWorker.substring(3);
        }
        List<CellInfo> cellInfoList = tm.getAllCellInfo();
        SettingsKey cellInfo = null;
        List<SettingsKey> cells = new ArrayList<>();
        if (cellInfoList == null) {
            return cells;
        }

        for (CellInfo cell : cellInfoList) {

            if (cell instanceof CellInfoGsm) {
                CellInfoGsm cgsm = (CellInfoGsm) cell;
                CellIdentityGsm mCellIdentityGsm = cgsm.getCellIdentity();
                int asu = cgsm.getCellSignalStrength().getAsuLevel();
                if (mCellIdentityGsm.getCid() > 0 && mCellIdentityGsm.getLac() > 0 && asu != 99) {
                    // Integer.MAX_VALUE is the platform's value for an unavailable MCC or MNC. In
                    // that case the operator-derived strings are used, otherwise the cell's own
                    // values are padded through NumberFormatUtil.padWithZero.
                    if (mCellIdentityGsm.getMcc() != Integer.MAX_VALUE && mCellIdentityGsm.getMnc() != Integer.MAX_VALUE) {
                        cellInfo = new SettingsKey(NumberFormatUtil.padWithZero(mCellIdentityGsm.getMcc()),
                                NumberFormatUtil.padWithZero(mCellIdentityGsm.getMnc()),
                                mCellIdentityGsm.getCid(), mCellIdentityGsm.getLac(), asu, cell.isRegistered());
                    } else {
                        cellInfo = new SettingsKey(mccString, mncString, mCellIdentityGsm.getCid(),
                                mCellIdentityGsm.getLac(), asu, cell.isRegistered());
                    }
                }
            } else if (cell instanceof CellInfoWcdma) {
                CellInfoWcdma cgsm = (CellInfoWcdma) cell;
                CellIdentityWcdma mCellIdentityGsm = cgsm.getCellIdentity();
                int asu = cgsm.getCellSignalStrength().getAsuLevel();
                if (mCellIdentityGsm.getCid() > 0 && mCellIdentityGsm.getLac() > 0 && asu != 99) {
                    if (mCellIdentityGsm.getMcc() != Integer.MAX_VALUE && mCellIdentityGsm.getMnc() != Integer.MAX_VALUE) {
                        cellInfo = new SettingsKey(NumberFormatUtil.padWithZero(mCellIdentityGsm.getMcc()),
                                NumberFormatUtil.padWithZero(mCellIdentityGsm.getMnc()),
                                mCellIdentityGsm.getCid(),
                                mCellIdentityGsm.getLac(), asu, cell.isRegistered());
                    } else {
                        cellInfo = new SettingsKey(mccString, mncString, mCellIdentityGsm.getCid(),
                                mCellIdentityGsm.getLac(), asu, cell.isRegistered());
                    }
                }
            } else if (cell instanceof CellInfoLte) {
                CellInfoLte cgsm = (CellInfoLte) cell;
                CellIdentityLte mCellIdentityGsm = cgsm.getCellIdentity();
                int asu = cgsm.getCellSignalStrength().getAsuLevel();
                // For LTE, the cell identity (CI) and tracking area code (TAC) fill the slots that
                // cid and lac fill for GSM and WCDMA.
                if (mCellIdentityGsm.getCi() > 0 && mCellIdentityGsm.getTac() > 0 && asu != 99) {
                    if (mCellIdentityGsm.getMcc() != Integer.MAX_VALUE && mCellIdentityGsm.getMnc() != Integer.MAX_VALUE) {

                        cellInfo = new SettingsKey(NumberFormatUtil.padWithZero(mCellIdentityGsm.getMcc()),
                                NumberFormatUtil.padWithZero(mCellIdentityGsm.getMnc()),
                                mCellIdentityGsm.getCi(),
                                mCellIdentityGsm.getTac(), asu, cell.isRegistered());
                    } else {
                        cellInfo = new SettingsKey(mccString, mncString, mCellIdentityGsm.getCi(),
                                mCellIdentityGsm.getTac(), asu, cell.isRegistered());
                    }
                }
            }

            // Duplicates are filtered through SettingsKey equality via contains, so the same cell
            // is never added twice.
            if (cellInfo != null && !cells.contains(cellInfo)) {
                cells.add(cellInfo);
            }

            // The scan stops once 10 distinct entries have been collected.
            if (cells.size() == 10) {
                break;
            }
        }
        Collections.sort(cells, new DescendingOrderComparator());
        return cells;
    }

    public static String getGmtOffset() {
        try {
            char sign;
            TimeZone tz = TimeZone.getDefault();
            // Uses only the raw zone offset in whole minutes, so daylight saving time is not
            // reflected. For example, -330 minutes gives sign '-', then 330/60=5 and 330%60=30,
            // producing "GMT-05:30".
            int offset = tz.getRawOffset() / 60000;

            if (offset < 0) {
                sign = '-';
                offset = -offset;
            } else {
                sign = '+';
            }

            // A capacity of 9 fits the "GMT+hh:mm" form.
            StringBuilder builder = new StringBuilder(9);
            builder.append("GMT");
            builder.append(sign);

            appendTwoDigits(builder, offset / 60);
            builder.append(':');
            appendTwoDigits(builder, offset % 60);

            return builder.toString();
        } catch (Throwable e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return "";
    }

    private static void appendTwoDigits(StringBuilder sb, int n) {
        // Left-pads with zeros to at least two digits: 5 becomes "05" and 30 stays "30". Longer
        // values are kept whole, so 123 stays "123".
        String num = Integer.toString(n);

        for (int i = 0; i < 2 - num.length(); i++) {
            sb.append('0');
        }

        sb.append(num);
    }

    private static String cachedAndroidId;

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // The encoded ID is cached after the first successful lookup. An empty cache value counts
        // as not cached, so failed lookups are retried on the next call.
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId)) {
                androidId = androidId.trim();
                // A value that is empty after trimming stores "". That still reads as uncached, so
                // the next call queries again.
                cachedAndroidId = TextUtils.isEmpty(androidId) ? "" : StringCodec.encode(androidId);
                return cachedAndroidId;
            }
        } catch (Exception e) {
            AthenaLog.logError(e.getMessage());
        }

        return "";
    }

    @SuppressLint({"MissingPermission", "PrivateApi", "HardwareIds"})
    public static String getSerialNumber() {
        String userSerial = "";
        // On API 26 and above, Build.getSerial() is used, and an exception there, such as a
        // missing phone-state permission, is silently ignored. Older versions read the
        // Build.SERIAL field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                userSerial = Build.getSerial();
            } catch (Exception e) {
            }
        } else {
            userSerial = Build.SERIAL;
        }

        try {
            // When no usable serial was obtained, it is read from the "ro.serialno" system
            // property through the hidden SystemProperties.get, called by reflection.
            if (TextUtils.isEmpty(userSerial) || Build.UNKNOWN.equals(userSerial)) {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                userSerial = (String) get.invoke(c, "ro.serialno");
            }

        } catch (Exception e) {
            AthenaLog.logError(e.getMessage());
        }

        return TextUtils.isEmpty(userSerial) ? "" : StringCodec.encode(userSerial);
    }

    /**
     * get IMEI of the given slot
     */
    public static String getImeiBySlot(Context context, int slotId) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // getImei(int) is looked up by reflection, and getDeviceId(int) is tried when it
            // returns an empty value. Any failure, including a missing method or permission,
            // returns "" without logging.
            Method getImei = telephonyManager.getClass().getMethod("getImei", int.class);
            String ime = (String) getImei.invoke(telephonyManager, slotId);

            if (TextUtils.isEmpty(ime)) {
                Method getDeviceId = telephonyManager.getClass().getMethod("getDeviceId", int.class);
                ime = (String) getDeviceId.invoke(telephonyManager, slotId);
            }
            if (!TextUtils.isEmpty(ime)) {
                return StringCodec.encode(ime);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * get subscriber id of the given slot
     */
    public static String getSubscriberIdBySlot(Context context, int slotId) {
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Calls getSubscriberId(int) reflectively for the given slot; a non-empty result is
            // encoded, and failures are logged before "" is returned.
            Method getSubscriberId = mTelephonyManager.getClass().getMethod("getSubscriberId", int.class);
            String tempId = (String) getSubscriberId.invoke(mTelephonyManager, slotId);
            if (!TextUtils.isEmpty(tempId)) {
                return StringCodec.encode(tempId);
            }
        } catch (Exception e) {
            AthenaLog.logError(e.getMessage());
        }
        return "";
    }

    public static String getSimMcc(Context context) {
        String operator = "";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                operator = telephonyManager.getSimOperator();
            }
        } catch (Exception e) {
        }

        // getSimOperator returns the MCC followed by the MNC, and the first 3 characters are the
        // MCC. A value shorter than 3 characters gives "".
        if (!TextUtils.isEmpty(operator) && operator.length() >= 3) {
            return operator.substring(0, 3);
        }
        return "";
    }

    public static String getSimMnc(Context context) {
        String operator = "";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                operator = telephonyManager.getSimOperator();
            }
        } catch (Exception e) {
        }

        // Everything after the first 3 characters is the MNC, so "310260" gives "260". A value of
        // exactly 3 characters gives "".
        if (!TextUtils.isEmpty(operator) && operator.length() >= 3) {
            return operator.substring(3);
        }
        return "";
    }

    public static AdIdInfo getAdvertisingIdInfo(Context context) throws Exception {
        // The method must run off the main thread because it blocks for up to 10 seconds waiting
        // for the service binder.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        try {
            // Checks that the Play Store package is installed; NameNotFoundException is rethrown
            // to the caller.
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }
        AdServiceConnection connection = new AdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // If bindService returns false, or the binder wait times out and yields null, control
        // reaches the IOException. In the timeout case, finally unbinds first.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder binder = connection.awaitBinder();
                if (binder != null) {
                    AdIdProxy proxy = new AdIdProxy(binder);
                    return new AdIdInfo(proxy.getId(), proxy.isLimitAdTrackingEnabled(true));
                }
            } catch (Exception e) {
                throw e;
            } finally {
                context.unbindService(connection);
            }
        }
        throw new IOException("Google Play connection failed");
    }

    /**
     * Value returned by getAdvertisingIdInfo, exposing the advertising ID read from the service.
     */
    public static final class AdIdInfo {
        private final String id;

        AdIdInfo(String id, boolean isLAT) {
            this.id = id;
        }

        /**
         * @return The advertising ID.
         */
        public String getId() {
            return this.id;
        }
    }

    /**
     * Binder client for the advertising ID service. Each call writes the service interface token,
     * sends a fixed transaction code, and rethrows any remote exception through readException
     * before reading the reply. Both Parcels are recycled in finally.
     */
    private static final class AdIdProxy implements IInterface {
        private IBinder remote;

        AdIdProxy(IBinder pRemoteObject) {
            remote = pRemoteObject;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * Get the Google Ad Id
         */
        public String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Transaction code 1 takes no arguments and replies with the ID string.
                remote.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return id;
        }

        boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean limitAdTracking;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean goes across as int 1 or 0 with transaction code 2. Any nonzero reply
                // int is read as true.
                data.writeInt(paramBoolean ? 1 : 0);
                remote.transact(2, data, reply, 0);
                reply.readException();
                limitAdTracking = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return limitAdTracking;
        }
    }

    /**
     * Hands the binder from the asynchronous onServiceConnected callback to the waiting thread
     * through a queue of capacity 1.
     */
    private static final class AdServiceConnection implements ServiceConnection {
        boolean called = false;
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

        public IBinder awaitBinder() throws InterruptedException {
            // The connection is single-use, so a second call throws IllegalStateException.
            if (this.called) {
                throw new IllegalStateException();
            } else {
                this.called = true;
                // Waits at most 10000 ms and returns null on timeout.
                return this.binderQueue.poll(10000L, TimeUnit.MILLISECONDS);
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put blocks while the single-slot queue is full, for example on a second connect
                // callback before the first binder is taken. An interrupt is logged and the
                // thread's interrupt flag is restored.
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }
}
