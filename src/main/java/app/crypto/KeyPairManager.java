/*
 * Creates an RSA key pair in the Android Keystore under the alias "crypto", the same alias
 * KeyStoreRsa reads its keys from. ensureKeyPair first asks hasKeyPair whether a private-key entry
 * already exists and generates a pair only when it doesn't, so repeated calls keep the existing
 * key. Both methods are synchronized on the singleton, so two callers can't generate at the same
 * time.
 */
package app.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

public class KeyPairManager {

    private static KeyPairManager instance;

    private KeyPairManager() {
    }

    /**
     * Synchronized lazy singleton; the private constructor makes this the only way to get an
     * instance.
     */
    public static synchronized KeyPairManager getInstance() {
        if (instance == null) {
            instance = new KeyPairManager();
        }
        return instance;
    }


    /**
     * True only when the alias "crypto" holds a private-key entry. A missing alias, another entry
     * type or any keystore error gives false.
     */
    private synchronized boolean hasKeyPair() {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            if (ks.getEntry("crypto", null) instanceof KeyStore.PrivateKeyEntry) {
                return true;
            }
        }
        catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Returns true when a key pair already exists or was just generated, and false if generation
     * threw.
     */
    public synchronized boolean ensureKeyPair(Context ctx) {
        if (hasKeyPair()) {
            return true;
        }
        Date start, end;
        Calendar startCal, endCal;
        startCal = new GregorianCalendar();
        endCal = new GregorianCalendar();
        // The self-signed certificate the keystore attaches to the key is valid from now until the
        // same moment 100 years later.
        endCal.add(Calendar.YEAR, 100);
        start = startCal.getTime();
        end = endCal.getTime();
        try {
            KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            // The key may only encrypt and decrypt, with PKCS#1 v1.5 padding, matching the
            // RSA/ECB/PKCS1Padding cipher that KeyStoreRsa uses.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("crypto", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            builder.setCertificateSubject(new X500Principal("CN=crypto"))
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setCertificateSerialNumber(BigInteger.valueOf(1337L))
                    .setCertificateNotBefore(start)
                    .setCertificateNotAfter(end);
            KeyGenParameterSpec spec = builder.build();
            kpGenerator.initialize(spec);
            // The keystore stores the generated pair as a side effect, so the returned object
            // isn't kept.
            kpGenerator.generateKeyPair();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
