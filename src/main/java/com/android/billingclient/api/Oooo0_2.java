package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface Oooo0_2 {

    /**
     * Receives the result together with the purchase list, which may be null.
     */
    void OooO00o(@NonNull BillingResult result, @Nullable List<Purchase> purchases);
}
