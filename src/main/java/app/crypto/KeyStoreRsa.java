/*
 * Encrypts and decrypts bytes with the RSA key pair stored under the Android Keystore alias
 * "crypto", which KeyPairManager.ensureKeyPair creates. The keys are read from the keystore on
 * first use and cached. Each direction keeps one initialized RSA/ECB/PKCS1Padding Cipher that
 * later calls reuse. encrypt and decrypt are synchronized on the single holder-created instance,
 * so one shared Cipher is never used by two threads at once.
 */
package app.crypto;

import android.annotation.SuppressLint;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;

import device.identity.Base64Codec;

/**
 * The type Key store rsa.
 */
public class KeyStoreRsa extends Base64Codec {
    /**
     * Keystore handles, loaded by loadKeys and not reloaded once both are set.
     */
    private Key privateKey;
    private Key publicKey;
    /**
     * Lazily created ciphers. doFinal returns a Cipher to its initialized state, so one object
     * serves every call.
     */
    private Cipher decryptCipher, encryptCipher;

    /**
     * 确保解密对象存在
     */
    private void ensureDecryptCipher() throws Exception {
        try {

            loadKeys();
            if (null == decryptCipher) {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                decryptCipher = cipher;
            }
        }
        catch (NoClassDefFoundError e) {
            throw new Exception("NoClassDefFound...");
        }
    }


    @SuppressLint("TrulyRandom")
    private void ensureEncryptCipher() throws Exception {

        loadKeys();
        if (encryptCipher == null) {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encryptCipher = cipher;
        }
    }


    private synchronized void loadKeys() throws Exception {
        // Both keys load together when either is missing. If the alias doesn't exist, the null
        // certificate or entry throws here and nothing is cached.
        if (privateKey == null || publicKey == null) {
            try {
                KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                ks.load(null);
                // From API 28 the key and the certificate are read separately instead of through
                // getEntry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    privateKey = ks.getKey("crypto", null);
                    publicKey = ks.getCertificate("crypto").getPublicKey();
                }
                else {
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) ks.getEntry("crypto", null);
                    privateKey = privateKeyEntry.getPrivateKey();
                    publicKey = privateKeyEntry.getCertificate().getPublicKey();
                }
            }
            catch (Exception e) {
                throw e;
            }
        }
    }


    /**
     * Decrypt byte [ ].
     *
     * @param cipherText the cipher text
     * @return
     * @throws Exception the exception
     */
    public synchronized byte[] decrypt(byte[] cipherText) throws Exception {
        // PKCS#1 v1.5 RSA works on a single block: ciphertext must be exactly the key's byte
        // length and plaintext at most that length minus 11, or doFinal throws.
        ensureDecryptCipher();
        return decryptCipher.doFinal(cipherText);
    }

    /**
     * Encrypt byte [ ].
     *
     * @param plainText the plain text
     * @return
     * @throws Exception the exception
     */
    public synchronized byte[] encrypt(byte[] plainText) throws Exception {
        ensureEncryptCipher();
        return encryptCipher.doFinal(plainText);
    }

    private KeyStoreRsa() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static KeyStoreRsa getInstance() {
        // The holder class loads only on the first call, which gives lazy, thread-safe creation
        // without explicit locking.
        return Holder.INSTANCE;
    }

    public byte[] encryptString(String msg) throws Exception {
        // Strings are encrypted as their UTF-8 bytes.
        return encrypt(msg.getBytes(StandardCharsets.UTF_8));
    }


    private static class Holder {
        private static final KeyStoreRsa INSTANCE = new KeyStoreRsa();
    }
}
