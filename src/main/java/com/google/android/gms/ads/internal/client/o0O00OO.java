/*
 * A Parcelable creator that rebuilds a zzee from a safe-parcel. It walks the field headers up to
 * the object's end offset, keeps the int from field 2 and skips every other field. If field 2 is
 * absent, it passes 0 to the zzee constructor.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final
class o0O00OO
implements Parcelable.Creator {

    @Override
    public final
    Object[] newArray(
            int size) {
        // Returns an array of zzee, not of Object, so typed array reads work.
        return new zzee[size];
    }

    @Override
    public final
    Object createFromParcel(Parcel parcel) {
        // This end offset bounds the loop, so fields of any object written after this one are not
        // consumed.
        int end = SafeParcelReader.Oooo0o(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            // The field id is taken from the header, and the same header is passed on to the read
            // or skip.
            switch (SafeParcelReader.OooOo0o(header)) {
                case 2: {
                    value = SafeParcelReader.Oooo000(parcel, header);
                    break;
                }
                default: {
                    // Skipping unknown ids lets parcels that carry extra fields still be read. If
                    // field 2 appears twice, the last value wins.
                    SafeParcelReader.Oooo0o0(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        return new zzee(value);
    }
}
