/*
 * Rebuilds a zzey from a safe-parcel. It reads a header for each field up to the end offset and
 * dispatches on the id taken from that header. Fields 1 and 2 are kept as ints and field 3 as a
 * string, and the result is zzey(first, second, str).
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0O0o000 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        String str = null;
        int first = 0;
        int second = 0;
        // Fields may arrive in any order, and ids other than 1 to 3 are skipped. An absent field
        // keeps its default of 0 or null, so an empty parcel yields zzey(0, 0, null).
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            int fieldId = SafeParcelReader.OooOo0o(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.Oooo0o0(parcel, header);
                    } else {
                        str = SafeParcelReader.OooOOo0(parcel, header);
                    }
                } else {
                    second = SafeParcelReader.Oooo000(parcel, header);
                }
            } else {
                first = SafeParcelReader.Oooo000(parcel, header);
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        return new zzey(first, second, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array has the requested length, and every slot starts as null.
        return new zzey[i];
    }
}
