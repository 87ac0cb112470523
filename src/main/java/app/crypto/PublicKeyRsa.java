/*
 * Encrypts data with an RSA public key given as a Base64 string of X.509 SubjectPublicKeyInfo
 * bytes. The constructor only decodes the Base64. The key is parsed and an RSA/ECB/PKCS1Padding
 * cipher is built on the first encrypt call, and that cipher is reused afterwards.
 */
package app.crypto;

import android.annotation.SuppressLint;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import device.identity.Base64Codec;

/**
 * 非对称加密算法之公钥加密算法
 * 公钥以 X509EncodedKeySpec 方式加载
 */
public class PublicKeyRsa extends Base64Codec {
    private Cipher cipher;
    private final byte[] publicKeyBytes;

    public PublicKeyRsa(String pubKey) {
        // Only the Base64 decoding happens here; key bytes that aren't a valid RSA public key
        // throw from the first encrypt call.
        publicKeyBytes = decodeBase64(pubKey);
    }

    @SuppressLint("TrulyRandom")
    private void initCipher() throws Exception {
        if (cipher == null) {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            Cipher ch = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            ch.init(Cipher.ENCRYPT_MODE, pubKey);
            cipher = ch;
        }
    }

    public byte[] encrypt(byte[] clear) throws Exception {
        initCipher();
        // PKCS#1 padding limits input to the key's byte length minus 11 bytes.
        return cipher.doFinal(clear);
    }

    public byte[] encryptString(String msg) throws Exception {
        return encrypt(msg.getBytes(Charset.forName("UTF-8")));
    }

}
