// Stand-in for the OneID SDK's exception (com.transsion.sdk.oneid, not served).
package com.transsion.sdk.oneid;

public class OneIDException extends Exception {
    public OneIDException(String message) {
        super(message);
    }
}
