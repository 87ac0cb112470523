// Stand-in for Google's User Messaging Platform consent service: every consent info request
// completes, on the main thread, with the answer that no consent is required.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import consent.form.ConsentInfoFailureListener;
import consent.form.ConsentInfoSuccessListener;
import consent.form.ConsentParams;

public final class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int consentStatus = UNKNOWN;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentParams params,
                                         @NonNull ConsentInfoSuccessListener onSuccess,
                                         @NonNull ConsentInfoFailureListener onFailure) {
        mainHandler.post(() -> {
            consentStatus = NOT_REQUIRED;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return consentStatus;
    }
}
