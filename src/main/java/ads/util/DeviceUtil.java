/*
 * Gathers device and network facts for ad requests: SIM country, cell location, local IP, total
 * memory, ABI list, OS version and the Google advertising ID with its limit-tracking flag. Most
 * results are cached in static fields for the life of the process. The advertising ID comes from
 * AdInfoFetcher, which binds to the Play services identifier service and talks to it with raw
 * Parcel transactions. Because that blocks, getGaid runs it on a background executor when called
 * on the main thread. The fetched ID and flag are also saved in AdxPreferences, so a later process
 * starts from the stored values before a fresh fetch completes.
 */
package ads.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.context.AppContext;
import app.log.DebugLogger;
import app.prefs.AdxPreferences;
import oneid.OneID;

public class DeviceUtil {
    /**
     * Shared try counter for getCellId. With its limit of 1, the telephony lookup runs at most
     * once per process while cellInfo is empty, so a first failure leaves "" for good.
     */
    private final static AtomicInteger attemptCounter = new AtomicInteger(0);

    /**
     * Cached advertising ID, empty until it is loaded from preferences or fetched from Play
     * services.
     */
    private static String gaid = "";
    /**
     * 0 means not yet loaded. fetchGaid stores 1 when limit tracking is on and 2 when it is off,
     * so a stored value is never 0.
     */
    private static int limitAdTracking = 0;
    /**
     * Time of the last load attempt while gaid was empty, so getGaid allows at most one attempt
     * per 10 seconds.
     */
    private static long lastGaidTime = 0L;


    /**
     * Upper-case SIM country code, cached only once a non-empty value is read.
     */
    private static String countryIso;

    /**
     * Last IP found by getIpAddress2, null until a lookup succeeds.
     */
    private static String localIp;

    /**
     * "cid|lac" from the one getCellId lookup, or empty.
     */
    private static String cellInfo = "";


    /**
     * Walks every interface and keeps the last non-loopback IPv4 address that parses, so with several
     * matches the last one wins. Returns "" if none match or the interfaces cannot be listed.
     */
    private static String getLocalIpv4Address() {
        String localIP = "";
        try {
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaceEnumeration
                        .nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface
                        .getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress netAddresses = inetAddresses.nextElement();
                    // isValidHost parses the textual address again with InetAddress.getByName; an
                    // address that fails to parse is skipped and logged.
                    if (!netAddresses.isLoopbackAddress() && netAddresses instanceof Inet4Address
                            && isValidHost(netAddresses.getHostAddress())) {
                        localIP = netAddresses.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            AppLogger.getInstance().debug("ssp", "获取本地ip地址失败 " + e.getMessage());
        }
        return localIP;
    }

    /**
     * True only when value is empty and fewer than limit tries have been counted. The counter is
     * bumped only when value is empty, because && skips the call otherwise. With limit 1 the first
     * empty call returns true (0 < 1) and every later one false.
     */
    public static boolean shouldRetry(String value, AtomicInteger counter, int limit) {
        return TextUtils.isEmpty(value) && counter.getAndIncrement() < limit;
    }


    public static String getSupportedAbis() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        StringBuilder supportedAbisBuilder = new StringBuilder();

        // Joins with commas and no trailing comma, e.g. {arm64-v8a, armeabi-v7a} gives
        // "arm64-v8a,armeabi-v7a"; an empty array gives "".
        for (int i = 0; i < supportedAbis.length; i++) {
            supportedAbisBuilder.append(supportedAbis[i]);
            if (i < supportedAbis.length - 1) {
                supportedAbisBuilder.append(",");
            }
        }

        return supportedAbisBuilder.toString();
    }

    public static String getSimCountryIso2() {
        try {
            String iso;
            // Cache hit. An empty result is never cached, so a missing SIM or service is queried
            // again on every call.
            if (!TextUtils.isEmpty(countryIso)) {
                return countryIso;
            }
            TelephonyManager telephonyManager =
                    (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null && !TextUtils.isEmpty(iso = telephonyManager.getSimCountryIso())) {
                // Stored upper-cased, so "us" is returned as "US".
                countryIso = iso.toUpperCase();
                return countryIso;
            }
        } catch (Exception e) {
        }
        // Reached with no service, no country code, or any swallowed exception.
        return "";
    }

    public static int getLimitAdTracking() {
        // Preferences are read again on each call until a non-zero value is stored. Once the field
        // holds 1 or 2 it keeps it, even if fetchGaid later stores a new value.
        if (limitAdTracking == 0) {
            limitAdTracking = AdxPreferences.getInstance().getInt("is_limit_ad_tracking_enabled", 0);
        }
        return limitAdTracking;
    }


    /**
     * Returns the cached ID at once when it is non-empty. When it is empty, a try less than 10 s
     * after the last one returns "" without work; otherwise the call records the time, loads the
     * stored ID and starts a fresh fetch.
     */
    public static String getGaid() {
        if (TextUtils.isEmpty(gaid)) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastGaidTime < 10_000L) {
                return gaid;
            }
            lastGaidTime = currentTime;
            gaid = AdxPreferences.getInstance().getString("device_util_ga_id");
            // fetchAdInfo refuses the main thread, so there the fetch is posted to
            // BackgroundExecutor and this call returns the stored value. On other threads it
            // fetches inline and may block on the service bind.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BackgroundExecutor.getInstance().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                refreshGaid();
                            }
                        }
                );
            } else {
                fetchGaid();
            }
        }
        return gaid;
    }


    public static String getCellId() {
        // shouldRetry with limit 1 returns the cached value, or "" once the single try is spent.
        if (!shouldRetry(cellInfo, attemptCounter, 1)) {
            return cellInfo;
        }
        try {
            TelephonyManager phoneMgr = (TelephonyManager) AppContext.getAppContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            CellLocation cellLocation = phoneMgr.getCellLocation();
            if (cellLocation == null) {
                // The try counter is already used, so a null location here is final.
                return "";
            }
            int cid;
            int lac;
            // CDMA reports base station and network IDs. Every other phone type is cast to
            // GsmCellLocation, and a failed cast lands in the catch. E.g. cid 12345 and lac 678
            // give "12345|678".
            if (phoneMgr.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                cid = cdmaCellLocation.getBaseStationId();
                lac = cdmaCellLocation.getNetworkId();
            } else {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                cid = gsmCellLocation.getCid();
                lac = gsmCellLocation.getLac();
            }
            cellInfo = cid + "|" + lac;
            return cellInfo;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Prefers mobile data, reading the address from the interfaces, then Wi-Fi, reading it from
     * WifiInfo. With neither connected, or on an exception, it returns whatever localIp held
     * before.
     */
    public static String getIpAddress2() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getAppContext()
                    .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo infoGprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo infoWiFi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // 无移动网络的设备（如仅WiFi平板）上 infoGprs 为 null
            if (infoGprs != null && infoGprs.isConnected()) {
                localIp = getLocalIpv4Address();
            } else if (infoWiFi != null && infoWiFi.isConnected()) {
                WifiManager wifiManager = (WifiManager) AppContext.getAppContext().getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                // WifiInfo packs the IPv4 address into an int with the first octet in the low
                // byte, which intToIp unpacks.
                int ipAddress = wifiInfo.getIpAddress();
                localIp = intToIp(ipAddress);
            }
        } catch (Exception e) {
            AppLogger.getInstance().debug("ssp", "获取本地ip地址失败 " + e.getMessage());
        }

        return localIp;
    }

    /**
     * 获取本地运行内存
     */
    public static long getTotalMemory() {
        // Total RAM in bytes from MemoryInfo.totalMem, or 0 if the lookup throws.
        long memTotal = 0;
        try {
            ActivityManager activityManager = (ActivityManager) AppContext.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            memTotal = memoryInfo.totalMem;
        } catch (Exception e) {
            AppLogger.getInstance().debug("ssp", "获取本地运行内存失败 " + e.getMessage());
        }
        return memTotal;
    }


    public static String intToIp(int i) {

        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    private static boolean isValidHost(String host) {
        try {
            return InetAddress.getByName(host) != null;
        } catch (UnknownHostException e) {
            AppLogger.getInstance().debug("ssp", "获取本地ip地址失败 " + e.getMessage());
            return false;
        }
    }

    /**
     * Runs the blocking fetch and writes only when the ID differs from the cached one, updating
     * the field and both preferences. The flag is stored as 1 or 2 so that 0 keeps meaning unset.
     * Any failure, such as no Play Store, a refused bind or a null ID, is only logged and leaves
     * gaid unchanged.
     */
    private static void fetchGaid() {
        try {
            AdInfoFetcher.AdInfo adInfo = AdInfoFetcher.fetchAdInfo(AppContext.getAppContext());
            if (adInfo != null && !adInfo.getId().equals(gaid)) {
                gaid = adInfo.getId();
                boolean isLimitTrackingEnabled = adInfo.isLimitTrackingEnabled();
                AdxPreferences.getInstance().putString("device_util_ga_id", gaid);
                AdxPreferences.getInstance().putInt("is_limit_ad_tracking_enabled",
                        isLimitTrackingEnabled ? 1 : 2);
                DebugLogger.debug("gaid limit ：" + isLimitTrackingEnabled + " GAID is ：" + gaid);

            }
        } catch (Exception error) {
            Log.e("DeviceUtil", Log.getStackTraceString(error));
        }
    }

    /**
     * Entry point for the background task posted by getGaid; it just calls fetchGaid.
     */
    static void refreshGaid() {
        fetchGaid();
    }

    /**
     * Asks OneID for the value under key 2411 and returns "" if that throws.
     */
    public static String getConfigValue() {
        try {
            return OneID.getInstance().getOneId(2411);
        } catch (Exception e) {
            return "";
        }
    }


    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsRelease() {
        // Removes every ';' from the release string.
        return Build.VERSION.RELEASE.replace(";", "");
    }

    /**
     * 生成随机uuid
     */
    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * Fetches the advertising ID without the Play services client library. It checks that
     * com.android.vending is installed (getPackageInfo throws if not), binds to the identifier
     * service, blocks until the binder arrives, makes two binder calls and unbinds in finally. A
     * false bindService result becomes an IOException.
     */
    private static class AdInfoFetcher {
        static AdInfo fetchAdInfo(Context context) throws Exception {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot be called from the main thread");
            }
            PackageManager pm = context.getPackageManager();
            try {
                pm.getPackageInfo("com.android.vending", 0);
            } catch (Exception e) {
                throw e;
            }
            AdServiceConnection connection = new AdServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            try {
                boolean bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                if (bindResult) {
                    try {
                        AdIdService adInterface = new AdIdService(connection.takeBinder());
                        return new AdInfo(adInterface.getAdvertisingId(), adInterface.requestLimitAdTracking(true));
                    } catch (Exception exception) {
                        throw exception;
                    } finally {
                        context.unbindService(connection);
                    }
                }
                throw new IOException("Google Play connection failed");
            } catch (Exception exception) {
                throw exception;
            }
        }

        public static final class AdInfo {
            private final String id;
            private final boolean limitTracking;

            AdInfo(String id, boolean limitTracking) {
                this.id = id;
                this.limitTracking = limitTracking;
            }


            public String getId() {
                return this.id;
            }


            public boolean isLimitTrackingEnabled() {
                return this.limitTracking;
            }
        }

        private static final class AdServiceConnection implements ServiceConnection {
            boolean consumed = false;
            /**
             * Capacity 1 hands the single binder from the connection callback to the waiting fetch
             * thread.
             */
            private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

            /**
             * Single use: a second call throws IllegalStateException. take() waits with no timeout
             * until onServiceConnected puts the binder.
             */
            public IBinder takeBinder() throws InterruptedException {
                if (this.consumed) {
                    throw new IllegalStateException();
                } else {
                    this.consumed = true;
                    return this.binderQueue.take();
                }
            }

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    this.binderQueue.put(iBinder);
                } catch (Exception e1) {
                    AppLogger.getInstance().errorMasked(Log.getStackTraceString(e1));
                }
            }

            /**
             * Nothing to do here, since the fetch unbinds right after its two calls.
             */
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        }

        private static final class AdIdService implements IInterface {
            private final IBinder binder;


            AdIdService(IBinder binder) {
                this.binder = binder;
            }


            /**
             * Transaction 2 with the flag written as 1 or 0. readException rethrows any error the
             * service reported, and a non-zero reply int is read as true. Both parcels are
             * recycled in finally.
             */
            boolean requestLimitAdTracking(boolean limitTracking) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    data.writeInt(limitTracking ? 1 : 0);
                    this.binder.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Transaction 1 with only the interface token. The reply holds the ID string after the
             * exception header.
             */
            public String getAdvertisingId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    this.binder.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
