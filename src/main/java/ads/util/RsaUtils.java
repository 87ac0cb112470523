/*
 * Encrypts strings with an RSA public key loaded from an asset and returns them Base64-encoded.
 * The key file is read as text with line breaks dropped, Base64-decoded once and cached in
 * publicKeyBytes; encrypt and loadPublicKey both fill that cache when it is empty. Input longer
 * than one RSA block is cut into blocks that are each encrypted alone, with PART_SEPARATOR between
 * the encrypted blocks.
 */
package ads.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import app.context.AppContext;

public class RsaUtils {
    public static final byte[] PART_SEPARATOR = "#PART#".getBytes();
    /**
     * Decoded X.509 key; empty means not loaded yet.
     */
    private static byte[] publicKeyBytes = new byte[]{};
    public static String publicKeyFile = "hisavana_rsa_public_key.pem";

    /**
     * 使用RSA公钥（RSA/ECB/PKCS1Padding）加密单个数据块
     */
    @SuppressLint("GetInstance")
    public static byte[] encryptBlock(byte[] data, byte[] publicKey) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey key = keyFactory.generatePublic(keySpec);
        @SuppressLint("GetInstance")
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }


    public static String encrypt(String data) {
        String encryptData = "";
        try {
            // encrypt reads the fixed asset name while loadPublicKey reads publicKeyFile, and
            // whichever runs first sets the cache. An unreadable asset decodes to an empty array,
            // so loading is tried again next call.
            if (publicKeyBytes.length == 0) {
                publicKeyBytes = Base64.decode(readAsset("hisavana_rsa_public_key.pem"), Base64.DEFAULT);
            }

            // Empty or null data, or any failure, gives "".
            if (!TextUtils.isEmpty(data)) {
                byte[] bytes = encryptChunked(data.getBytes(), publicKeyBytes);
                encryptData = Base64.encodeToString(bytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            AppLogger.getInstance().debug("RSAUtils", Log.getStackTraceString(e));
            Log.e("RSAUtils", "加密失败-->" + e.getMessage());
        }
        return encryptData;
    }
    /**
     * Null or empty lists give an empty list. Empty entries are skipped, so the output can be
     * shorter than the input and its indices may not line up with it.
     */
    public static ArrayList<String> encryptAll(ArrayList<String> data) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            if (data != null && !data.isEmpty()) {
                for (String d : data) {
                    if(!TextUtils.isEmpty(d)){
                        arrayList.add(encrypt(d));
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().debug("RSAUtils", Log.getStackTraceString(e));
            Log.e("RSAUtils", "加密失败-->" + e.getMessage());
        }
        return arrayList;
    }

    @SuppressLint("GetInstance")
    public static byte[] encryptChunked(byte[] data, byte[] publicKey) throws Exception {
        //需要分段加密的数据
        int inputLen = data.length;

        // 245 bytes, the PKCS#1 v1.5 limit for a 2048-bit key: 256 bytes less 11 of padding.
        int maxSize = 2048 / 8 - 11;
        // 对数据分段加密
        if (inputLen <= maxSize) {
            return encryptBlock(data, publicKey);
        }
        List<Byte> temp = new ArrayList<>(2048);
        int count = 0;
        byte[] arrays = new byte[maxSize];
        for (int i = 0; i < inputLen; i++) {
            arrays[count++] = data[i];
            if (count == maxSize || i == inputLen - 1) {
                // The first block always ends at i = maxSize - 1, so only later blocks get the
                // separator in front. E.g. 500 bytes split as 245, 245 and 10; with a 2048-bit key
                // that gives 256 + 6 + 256 + 6 + 256 = 780 bytes out.
                if (i != maxSize - 1) {
                    for (byte s : PART_SEPARATOR) {
                        temp.add(s);
                    }

                }
                byte[] encryptPart = encryptBlock(arrays, publicKey);
                for (byte b : encryptPart) {
                    temp.add(b);
                }
                // The next buffer is sized to the bytes left, capped at maxSize, so the last block
                // carries no trailing zeros. After the final block it is set to null.
                arrays = i == inputLen - 1 ? null : new byte[Math.min(maxSize, inputLen - i - 1)];
                count = 0;
            }
        }

        byte[] outputs = new byte[temp.size()];
        int index = 0;
        for (Byte b : temp) {
            outputs[index++] = b;
        }

        return outputs;
    }

    public static void loadPublicKey() {
        if (publicKeyBytes.length == 0) {
            publicKeyBytes = Base64.decode(readAsset(publicKeyFile), Base64.DEFAULT);
        }
    }


    /**
     * Returns the asset's lines joined with no line breaks, or "" if it can't be opened or read.
     */
    public static String readAsset(String fileName) {
        String res = "";
        try {
            try (
                    InputStreamReader isr = new InputStreamReader(AppContext.getAppContext().getResources().getAssets().open(fileName));
                    BufferedReader br = new BufferedReader(isr);
            ) {
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
                res = builder.toString();
            }
        } catch (Exception e) {
            AppLogger.getInstance().debug("RSAUtils", Log.getStackTraceString(e));
        }
        return res;
    }

}
