/*
 * Stateless static helpers for the push code: an in-place JSON merge driven by key suffixes,
 * null-tolerant collection checks and counting, reflective reads of Android system properties with
 * a default fallback, MD5 and hex conversions, gzip compression and decompression,
 * stream-to-string reading, and device details gathered into JSON or folded into one hash. No
 * method keeps state between calls, so they can be called in any order. Most failures are caught
 * and logged. The caller then gets a fallback value such as null, an empty string, the default or
 * a partially filled object.
 */
package app.push;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.util.Predicate;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.deviceinfo.AthenaLog;
import app.deviceinfo.DeviceInfo2;
import app.deviceinfo.DeviceInfo3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Merge source into target in place.
     * Supports special field suffixes:
     * - "&add": add numeric value to target
     * - "&append": append value into JSONArray
     */
    public static void mergeJson(JSONObject src, JSONObject dest) throws JSONException {
        if (src == null || dest == null) {
            return;
        }
        for (Iterator<String> it = src.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = src.get(key);
            // Keys with an ampersand are accumulator keys. The first sighting is copied as is, and
            // later ones are combined by suffix. A key with an ampersand but neither suffix keeps
            // the value already in dest.
            if (key.contains("&")) {
                if (!dest.has(key)) {
                    dest.put(key, value);
                } else if (key.endsWith("&add")) {
                    // Both sides are read as longs, so dest 5 plus src "3" stores 8. A non-numeric
                    // value in dest throws JSONException from getLong, and a non-numeric src value
                    // throws NumberFormatException.
                    long origin = dest.getLong(key);
                    dest.put(key, origin + Long.parseLong(value.toString()));
                } else if (key.endsWith("&append")) {
                    Object origin = dest.get(key);
                    JSONArray array;
                    // A scalar already in dest is wrapped first, so dest "a" plus src "b" becomes
                    // ["a","b"]; an existing array is extended in place.
                    if (origin instanceof JSONArray) {
                        array = (JSONArray) origin;
                    } else {
                        array = new JSONArray().put(origin);
                    }
                    array.put(value);
                    dest.put(key, array);
                }
            } else {
                // Plain keys simply overwrite whatever dest holds.
                dest.put(key, value);
            }
        }
    }

    public static <E> int countMatching(Collection<E> elements, Predicate<E> predicate) {
        int count = 0;

        // A null or empty collection yields 0 without calling the predicate.
        if (isEmptyCollection(elements)) {
            return 0;
        }
        for (E element : elements) {
            if (predicate.test(element)) {
                count++;
            }
        }

        return count;
    }

    public static Boolean getSystemPropertyBoolean(Context context, String key, boolean def) throws IllegalArgumentException {
        Boolean ret;
        try {
            // android.os.SystemProperties is loaded by reflection from the context's class loader.
            // Its static getBoolean is invoked with the class as receiver, which static invocation
            // ignores.
            Class<?> SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            //Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class, boolean.class};
            Method getBoolean = SystemProperties.getMethod("getBoolean", paramTypes);
            //Parameters
            Object[] params = {key, def};
            ret = (Boolean) getBoolean.invoke(SystemProperties, params);
        } catch (IllegalArgumentException iAE) {
            // IllegalArgumentException is passed to the caller. Every other failure, such as a
            // missing class or method or an exception thrown inside the call, falls back to def.
            throw iAE;
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }

    public static Long getSystemPropertyLong(Context context, String key, long def) throws IllegalArgumentException {
        Long ret;
        try {
            // Same reflective lookup as the boolean variant, but calling getLong.
            // TidConfig.resolvePushDuration uses it to read a push interval override.
            Class<?> SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            //Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class, long.class};
            Method getLong = SystemProperties.getMethod("getLong", paramTypes);
            //Parameters
            Object[] params = {key, def};
            ret = (Long) getLong.invoke(SystemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }

    public static boolean isNotEmptyCollection(Collection<?> collection) {
        return null != collection && !collection.isEmpty();
    }

    public static String md5Hex(byte[] data) {
        String reValue = "";

        MessageDigest messageDigest;
        try {
            // The digest is 16 bytes, so the result is 32 lowercase hex characters. It stays the
            // empty string if MD5 is unavailable.
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.update(data);
            byte[] bArray = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bArray) {
                int t = b & 0xFF;
                // Bytes below 0x10 give one hex digit and get a leading zero, so 0x0A becomes "0a"
                // and not "a".
                if (Integer.toHexString(t).length() == 1) {
                    sb.append("0").append(Integer.toHexString(t));
                } else {
                    sb.append(Integer.toHexString(t));
                }
            }
            reValue = sb.toString();

        } catch (NoSuchAlgorithmException ignored) {
        }

        return reValue;
    }

    /**
     * Join elements of collection into string with given separator
     */
    public static String joinValues(Collection<?> values, String separator) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // An empty collection gives "". [1, 2, 3] with "," gives "1,2,3", because the separator
        // goes only between elements.
        for (Object key : values) {
            if (first) {
                first = false;
            } else {
                builder.append(separator);
            }
            builder.append(key.toString());
        }
        return builder.toString();
    }

    /**
     * Collect basic device info (model, brand, version, etc.) into JSONObject
     */
    public static JSONObject collectDeviceJson(Context context) {
        // An exception stops filling at the failing put, and the partially filled object is still
        // returned.
        JSONObject dJS = new JSONObject();
        try {
            dJS.put("model", Build.MODEL);
            dJS.put("brand", Build.BRAND);
            dJS.put("appver", String.valueOf(DeviceInfo3.getVersionCode(context)));
            dJS.put("anver", Build.VERSION.RELEASE);
            dJS.put("apppkg", DeviceInfo3.getAppPackageName(context));
            dJS.put("gaid", DeviceInfo2.getAthenaIdOrEmpty());
            dJS.put("mcc", DeviceInfo3.getSimMcc(context));
            dJS.put("lang", Locale.getDefault().getLanguage());
            dJS.put("installer", DeviceInfo3.getInstallerPackage(context));
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return dJS;
    }

    /**
     * Generate hash for device info
     */
    public static int deviceInfoHash(Context context) {
        // Concatenates the same fields as collectDeviceJson except gaid, writing a null installer
        // as "" and other nulls as "null". It then takes the String hash, so a change in any field
        // normally changes the result.
        StringBuilder sb = new StringBuilder();
        try {
            String installer = DeviceInfo3.getInstallerPackage(context);
            sb.append(Build.MODEL);
            sb.append(Build.BRAND);
            sb.append(DeviceInfo3.getVersionCode(context));
            sb.append(Build.VERSION.RELEASE);
            sb.append(DeviceInfo3.getAppPackageName(context));
            sb.append(DeviceInfo3.getSimMcc(context));
            sb.append(Locale.getDefault().getLanguage());
            sb.append(installer == null ? "" : installer);
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return sb.toString().hashCode();
    }

    /**
     * Append value to CSV string in StringBuilder
     */
    public static void appendCsv(StringBuilder sb, Object value) {
        // The comma depends only on whether the builder is empty. Appending "a" then "b" to an
        // empty builder gives "a,b", and any text already in the builder gets a comma before the
        // value.
        if (sb.length() == 0) {
            sb.append(value);
        } else {
            sb.append(",").append(value);
        }
    }

    /**
     * Convert hex string to byte array
     */
    public static byte[] hexToBytes(String hex) {
        // Empty input returns null. Otherwise every pair of characters becomes one byte, so "0aFF"
        // gives {10, -1}. A trailing odd character is not read, and a non-hex character throws
        // NumberFormatException.
        if (hex.length() < 1) {
            return null;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length() / 2; i++) {
            int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    public static byte[] gzip(byte[] data) {
        byte[] b = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(bos);
            gzip.write(data);
            // Closing the gzip stream writes the remaining compressed data and trailer into bos,
            // so it has to happen before toByteArray. On any failure the method returns null.
            gzip.close();
            b = bos.toByteArray();
            bos.close();
            bos.reset();
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
        return b;
    }

    public static String bytesToHex(byte[] bArray) {
        if (bArray == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, printed as "FF". Output
            // is uppercase, unlike md5Hex.
            String sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() == 1) {
                sTemp = "0" + sTemp;
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] gunzip(byte[] data) {
        // Null or empty input, and data that is not valid gzip, both yield null.
        if (data == null || data.length == 0) {
            return null;
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        GZIPInputStream gzipInput = null;

        try {
            gzipInput = new GZIPInputStream(new ByteArrayInputStream(data));

            byte[] buffer = new byte[1024];
            int n;
            // Reads in 1024-byte chunks until read returns -1. The finally block closes both
            // streams on success and on failure.
            while ((n = gzipInput.read(buffer)) >= 0) {
                output.write(buffer, 0, n);
            }

            return output.toByteArray();
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
            return null;
        } finally {
            try {
                output.close();
                if (gzipInput != null) {
                    gzipInput.close();
                }
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Line breaks are dropped and the platform default charset is used. The stream is closed
     * whether reading succeeds or fails. Returns null on IOException.
     */
    public static String readStream(InputStream is) {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            is.close();
            return sb.toString();
        } catch (IOException ex) {
            AthenaLog.logError(Log.getStackTraceString(ex));
            try {
                is.close();
            } catch (IOException ignored) {
            }
            return null;
        }
    }
}
