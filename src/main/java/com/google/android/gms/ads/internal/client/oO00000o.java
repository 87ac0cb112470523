/*
 * Builds a zzm request object from a Context, a parameter holder of type o0oO0Ooo and the global
 * RequestConfiguration held by MobileAdsManager. Most holder values pass straight into the
 * constructor. Four inputs are reshaped first: the test device set, the two content ratings and
 * the caller lookup done against the app's package name. A shared instance sits in the static
 * field, while the protected constructor stays reachable for tests.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import ads.internal.util.MessageRouter;

public final class oO00000o {

    @VisibleForTesting
    protected oO00000o() {
    }

    public static final oO00000o OooO00o = new oO00000o();

    /**
     * Constructs a {@link zzm} from a context and {@link o0oO0Ooo}.
     */
    public final zzm OooO00o(Context context, o0oO0Ooo adRequestParams) {
        String ipAddress = adRequestParams.OooO0oo();
        Set<String> testDeviceIds = adRequestParams.OooOOO0();

        List<String> testDevices;
        // An empty set becomes null rather than an empty list. A non-empty set is copied into an
        // unmodifiable list, so later changes to the set don't reach the request.
        if (!testDeviceIds.isEmpty()) {
            testDevices = Collections.unmodifiableList(new ArrayList<String>(testDeviceIds));
        } else {
            testDevices = null;
        }

        boolean isTestDevice = adRequestParams.OooOOOo(context);

        Bundle extras = adRequestParams.OooO0o0(AdMobAdapter.class);
        String userId = adRequestParams.OooO();

        String proxyHost = null;
        Context appContext = context.getApplicationContext();
        // proxyHost stays null when there is no application context, and in that case the stack
        // trace is never inspected.
        if (appContext != null) {
            String packageName = appContext.getPackageName();

            o000OOo_2.OooO0O0();
            proxyHost = MessageRouter.findCallerInStackTrace(Thread.currentThread().getStackTrace(), packageName);
        }

        boolean forceRefresh = adRequestParams.OooOOOO();

        RequestConfiguration requestConfiguration = MobileAdsManager.getInstance().getRequestConfiguration();
        // The larger of the request's and the configuration's integer ratings wins, e.g. 1 from
        // the request and 2 from the configuration gives 2.
        int maxAdContentRating = Math.max(adRequestParams.OooO0O0(), requestConfiguration.OooO0OO());

        // The list always holds a null entry beside the configuration's value, so the comparator
        // oO00000 must accept null; Collections.max returns whichever element it ranks higher.
        List<String> maxAdContentRatings =
                Arrays.asList(new String[]{null, requestConfiguration.OooO00o()});
        String newMaxAdContentRating = Collections.max(maxAdContentRatings, new oO00000());

        List<String> keywords = adRequestParams.OooOO0O();

        // Arguments are positional and must match the zzm constructor's order. The constants 8,
        // -1L and -1 and the null and false slots are fixed, whatever the request holds.
        return new zzm(
                8,
                -1L,
                extras,
                -1,
                testDevices,
                isTestDevice,
                maxAdContentRating,
                false,
                userId,
                null,
                null,
                ipAddress,
                adRequestParams.OooO0o(),
                adRequestParams.OooO0Oo(),
                Collections.unmodifiableList(new ArrayList<String>(adRequestParams.OooOO0o())),
                adRequestParams.OooOO0(),
                proxyHost,
                forceRefresh,
                null,
                requestConfiguration.OooO0Oo(),
                newMaxAdContentRating,
                keywords,
                adRequestParams.OooO00o(),
                adRequestParams.OooO0oO(),
                requestConfiguration.OooO0O0().getValue(),
                adRequestParams.OooO0OO());
    }
}
