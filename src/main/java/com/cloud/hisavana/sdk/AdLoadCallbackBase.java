package com.cloud.hisavana.sdk;

import android.util.Log;

import com.cloud.hisavana.sdk.sign.SignAlgorithm;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request strings with an HMAC under one secret key, as lowercase hex.
 */
public class AdLoadCallbackBase extends RequestSigner {
    private final String secretKey;

    public AdLoadCallbackBase(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    String sign(SignAlgorithm signAlgorithm, String orgStr) {
        try {
            Mac mac = Mac.getInstance(signAlgorithm.name());
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), signAlgorithm.name()));
            byte[] hash = mac.doFinal(orgStr.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMasked(Log.getStackTraceString(e));
            return "";
        }
    }
}
