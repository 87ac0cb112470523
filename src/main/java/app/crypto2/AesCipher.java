/*
 * Wraps one encryptor and one decryptor, both AES/CBC/PKCS5Padding, keyed with the constructor's
 * password bytes and the fixed IV from AthenaSettings.initVector. If setup throws, the error is
 * logged, and a method whose cipher was not set up returns null. Failures inside doFinal are
 * likewise logged and turned into null.
 */
package app.crypto2;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.push.AthenaSettings;

import app.deviceinfo.AthenaLog;

public class AesCipher {

    private Cipher encryptor;
    private Cipher decryptor;

    /**
     * The password must be 16, 24 or 32 bytes, otherwise init throws. A field can then stay null
     * or hold an uninitialized cipher whose doFinal throws, and either way the call returns null.
     */
    public AesCipher(byte[] password) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(password, "AES");
            this.encryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.encryptor.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(AthenaSettings.initVector));

            SecretKeySpec skeySpec2 = new SecretKeySpec(password, "AES");
            this.decryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.decryptor.init(Cipher.DECRYPT_MODE, skeySpec2, new IvParameterSpec(AthenaSettings.initVector));
        } catch (Exception e) {
            AthenaLog.logError(Log.getStackTraceString(e));
        }
    }

    public byte[] encryptString(String eventData) {
        if (encryptor != null) {
            try {
                // doFinal resets the cipher to its initialized state, so one instance serves
                // repeated calls with the same IV.
                return encryptor.doFinal(eventData.getBytes("UTF-8"));
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    public byte[] decrypt(byte[] input) {
        if (decryptor != null) {
            try {
                return decryptor.doFinal(input);
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    public byte[] encrypt(byte[] crypto) {
        if (encryptor != null) {
            try {
                return encryptor.doFinal(crypto);
            } catch (Exception e) {
                AthenaLog.logError(Log.getStackTraceString(e));
            }
        }
        return null;
    }
}
