/*
 * Callback that receives a single double value each time it changes.
 */
package com.cloud.hisavana.sdk;

public interface DoubleListener {
    void onValueChanged(double value);
}
