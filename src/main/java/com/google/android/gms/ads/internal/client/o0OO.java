/*
 * Rebuilds a zzfs from a safe-parcel that holds two int fields, ids 1 and 2, and returns
 * zzfs(first, second).
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0OO implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        int first = 0;
        int second = 0;
        // Reads field headers until the end offset. Ids other than 1 and 2 are skipped, and an
        // absent field stays 0, so an empty parcel yields zzfs(0, 0).
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            int fieldId = SafeParcelReader.OooOo0o(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.Oooo0o0(parcel, header);
                } else {
                    second = SafeParcelReader.Oooo000(parcel, header);
                }
            } else {
                first = SafeParcelReader.Oooo000(parcel, header);
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        return new zzfs(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzfs[i];
    }
}
