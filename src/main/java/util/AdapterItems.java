package util;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash of a cache url, as lowercase hex of its SHA-256.
 */
public class AdapterItems {

    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return DiskLruCacheUtil.bytesToHex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        }
    }
}
