// Stand-in for Google Play services' AvailabilityException (play-services-base): the connection
// results of the APIs that were checked.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

public class AvailabilityException extends Exception {
    private final ArrayMap results;

    public AvailabilityException(@NonNull ArrayMap results) {
        this.results = results;
    }

    @NonNull
    @Override
    public String getMessage() {
        return "Unavailable: " + results;
    }
}
