/*
 * Abstract hook that signs a string with a chosen algorithm.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.sign.SignAlgorithm;

public abstract class RequestSigner {
    abstract String sign(SignAlgorithm signAlgorithm, String orgStr);
}
