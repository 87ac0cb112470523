package com.cloud.hisavana.sdk.sign;

/**
 * Signature algorithms, named as javax.crypto.Mac knows them.
 */
public enum SignAlgorithm {
    HmacMD5, HmacSHA1, HmacSHA256
}
