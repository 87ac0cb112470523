/*
 * Wraps SharedPreferences access for the "privacy" and "fans" stores. It also stores arbitrary
 * Serializable objects: putObject writes them with Java serialization and saves the bytes as an
 * uppercase hex string, and getObject reverses that with hexToBytes and an ObjectInputStream.
 * Simple values are written with apply(), while objects are written with commit().
 */
package app.privacy.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 统一管理 SharedPreferences
 */
public class PrefsHelper {

    public static void putPrivacyString(Context context, String key, String value) {
        context.getSharedPreferences("privacy", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static String getPrivacyString(Context context, String key, String defValue) {
        return context.getSharedPreferences("privacy", Context.MODE_PRIVATE)
                .getString(key, defValue);
    }

    public static void putPrivacyBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("privacy", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }

    public static boolean getPrivacyBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("privacy", Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }

    public static void putFansInt(Context context, String key, int value) {
        context.getSharedPreferences("fans", Context.MODE_PRIVATE)
                .edit().putInt(key, value).apply();
    }

    public static int getFansInt(Context context, String key, int defValue) {
        return context.getSharedPreferences("fans", Context.MODE_PRIVATE)
                .getInt(key, defValue);
    }

    public static Object getObject(Context context, String preferName, String key) {
        try {
            SharedPreferences sharedPref = context.getSharedPreferences(preferName, Context.MODE_PRIVATE);
            // Returns null when the key is absent or holds an empty string. It also returns null
            // when deserialization throws, for example after the stored class changed, so callers
            // treat unreadable data like missing data.
            if (sharedPref.contains(key)) {
                String temp = sharedPref.getString(key, "");
                if (TextUtils.isEmpty(temp))
                    return null;
                byte[] bytes = hexToBytes(temp);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return objectInputStream.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void putObject(Context context, Object object, String preferName, String key) {
        try {
            SharedPreferences.Editor editor;
            editor = context.getSharedPreferences(preferName, Context.MODE_PRIVATE).edit();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            String value = bytesToHex(byteArrayOutputStream.toByteArray());
            editor.putString(key, value);
            // commit() writes synchronously, so an object saved here can be read back immediately
            // by the next getObject.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static byte[] hexToBytes(String hex) {
        hex = hex.toUpperCase().trim();
        // Two hex digits make one byte, so an odd-length string gives null instead of a partial
        // array.
        if (hex.length() % 2 != 0)
            return null;
        byte[] bytes = new byte[hex.length() / 2];
        int before, after;
        for (int i = 0; i < hex.length(); i++) {
            before = hex.charAt(i);
            if (before >= '0' && before <= '9')
                before -= 48;
            else if (before >= 'A' && before <= 'F')
                before -= (65 - 10);
            else
                return null;
            before *= 16;
            // The second digit is read by advancing i inside the loop. The index i is then odd,
            // and i / 2 still names the byte being built. For "0A": before 0 * 16, i becomes 1,
            // after 10, so bytes[0] = 10.
            i++;
            after = hex.charAt(i);
            if (after >= '0' && after <= '9')
                after -= 48;
            else if (after >= 'A' && after <= 'F')
                after -= (65 - 10);
            else
                return null;
            after += before;
            // Values above 127 wrap on the cast: "FF" gives 255, stored as (byte) -1.
            bytes[i / 2] = (byte) after;
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null)
            return null;
        if (bytes.length == 0)
            return "";
        StringBuffer buffer = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 turns a negative byte into 0..255, so -1 becomes "ff" instead of a
            // sign-extended string. Single digits are padded: 10 gives "a", written as "0A".
            String temp = Integer.toHexString(bytes[i] & 255);
            if (temp.length() < 2) {
                buffer.append(0);
            }
            buffer.append(temp.toUpperCase());
        }
        return buffer.toString();
    }
}
