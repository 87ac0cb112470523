/*
 * Rebuilds a zzv from a SafeParcel-layout Parcel with eight fields. IDs 1 and 5 to 8 are strings,
 * 2 is a long, 3 is a nested zze read through zze.CREATOR and 4 is a Bundle. The loop dispatches
 * on each header's ID and skips unknown ones. Missing fields keep null or 0, and the collected
 * values are passed to zzv in ID order.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class oO0000o0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        String field1 = null;
        // Stays null when field 3 is absent, so zzv can receive no nested object.
        zze extraInfoParcel = null;
        Bundle field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        long field2 = 0;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            switch (SafeParcelReader.OooOo0o(header)) {
                case 1:
                    field1 = SafeParcelReader.OooOOo0(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.Oooo00o(parcel, header);
                    break;
                case 3:
                    // The nested object is built by zze's own creator, so its layout is read by
                    // that class rather than here.
                    extraInfoParcel = SafeParcelReader.OooOOOo(parcel, header, zze.CREATOR);
                    break;
                case 4:
                    field4 = SafeParcelReader.OooO0o(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.OooOOo0(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.OooOOo0(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.OooOOo0(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.OooOOo0(parcel, header);
                    break;
                default:
                    SafeParcelReader.Oooo0o0(parcel, header);
                    break;
            }
        }

        SafeParcelReader.OooOo0O(parcel, end);
        // The arguments run in field ID order from 1 to 8, with extraInfoParcel in the slot for ID
        // 3.
        return new zzv(field1, field2, extraInfoParcel, field4, field5, field6, field7, field8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzv[size];
    }
}
