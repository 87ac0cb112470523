/*
 * Encrypts and decrypts with AES/CBC/PKCS5Padding, using a caller-supplied key, the fixed IV from
 * AthenaSettings.initVector and a new Cipher per call. decryptBytes and encryptBytes do the cipher
 * work. The file methods move whole file contents through them, and the event-data methods add
 * Base64 with NO_WRAP. File methods log and rethrow failures, while event-data methods log and
 * return null.
 */
package app.crypto2;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.push.AthenaSettings;

import app.deviceinfo.AthenaLog;

public class FileCrypto {

    /**
     * Reads the whole file into memory in 1024-byte chunks, then decrypts it. A missing path, a
     * directory or an empty file yields "", and read or decryption errors are logged and rethrown.
     */
    public static String decryptFile(File eventData, byte[] p) throws Exception {
        if (eventData.exists() && eventData.isFile()) {
            String res = "";

            FileInputStream stream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                stream = new FileInputStream(eventData);
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = stream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }

                byte[] allData = byteArrayOutputStream.toByteArray();
                // An empty file returns "" without calling the cipher.
                if (allData.length == 0) {
                    return res;
                }

                // new String decodes with the platform default charset, which is UTF-8 on Android,
                // matching the UTF-8 bytes that encryptBytes encrypts.
                res = new String(FileCrypto.decryptBytes(p, allData));
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
                throw e;
            } finally {
                // Each stream closes in its own try, so one failing close does not skip the other.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        AthenaLog.logError(e.getMessage());
                    }
                }
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        AthenaLog.logError(e.getMessage());
                    }
                }
            }
            return res;
        }
        return "";
    }

    /**
     * Encryption runs first, so the file is untouched if it fails. The file is then created if
     * absent and overwritten from the start with the ciphertext.
     */
    public static void encryptFile(File eventData, String content, byte[] p) throws Exception {
        FileOutputStream output = null;
        try {
            byte[] encodeBytes = FileCrypto.encryptBytes(p, content);
            if (encodeBytes == null || encodeBytes.length == 0) {
                throw new Exception("encode failed p.length = " + p.length + ", m = " + content.length());
            }
            // createNewFile returns false if the file already exists by then, and that is thrown
            // as a failure.
            if (!eventData.exists()) {
                boolean createNewFile = eventData.createNewFile();
                if (!createNewFile) {
                    throw new IOException("createNewFile failed");
                }
                output = new FileOutputStream(eventData);
            } else {
                output = new FileOutputStream(eventData);
            }
            output.write(encodeBytes);
            output.flush();
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
            throw e;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The key must be 16, 24 or 32 bytes for AES, otherwise init throws.
     */
    public static byte[] decryptBytes(byte[] p, byte[] content) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(p, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(AthenaSettings.initVector));

        try {
            return cipher.doFinal(content);
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
            throw e;
        }
    }

    public static byte[] encryptBytes(byte[] p, String content) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(p, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(AthenaSettings.initVector));

        try {
            // Example: 20 UTF-8 bytes pad to 32 bytes of ciphertext, and an empty string still
            // yields one 16-byte block.
            return cipher.doFinal(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns single-line Base64 ciphertext, or null when the key is null or any step throws.
     */
    public static String encryptEventData(String eventRawData, byte[] password) {
        try {
            if (password == null) {
                AthenaLog.logError("encryptEventData password is null");
                return null;
            }

            byte[] encrypted = encryptBytes(password, eventRawData);
            // For example, 32 bytes of ciphertext become 44 Base64 characters.
            byte[] encode = Base64.encode(encrypted, Base64.NO_WRAP);

            return new String(encode);
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Reverses encryptEventData and returns null on a null key, malformed Base64 or failed
     * decryption.
     */
    public static String decryptEventData(String eventRawData, byte[] password, int flag) {
        try {
            if (password == null) {
                AthenaLog.logError("decryptEventData password is null");
                return null;
            }

            byte[] decode = Base64.decode(eventRawData, Base64.NO_WRAP);
            byte[] bytes = decryptBytes(password, decode);

            return new String(bytes);
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
            return null;
        }
    }

}
