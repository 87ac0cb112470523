// Stand-in for Google Play services' SafetyNet service interface (play-services-safetynet) under its
// shrunk name: zzf asks whether apps are verified.
package com.google.android.gms.internal.safetynet;

import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface zzh {
    void zzf(@NonNull zzd callback) throws RemoteException;
}
