/*
 * Rebuilds a zzt from a SafeParcel-layout Parcel with four fields: ints for IDs 1 and 2, a string
 * for 3 and a long for 4. Any other ID is skipped, and fields that are missing stay 0 or null.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class oO0000Oo implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        int field1 = 0;
        int field2 = 0;
        long field4 = 0;
        String field3 = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            int fieldId = SafeParcelReader.OooOo0o(header);
            // The nested tests act like a switch over IDs 1 to 4, with the innermost else-branch
            // as the skipping default.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.Oooo0o0(parcel, header);
                        } else {
                            field4 = SafeParcelReader.Oooo00o(parcel, header);
                        }
                    } else {
                        field3 = SafeParcelReader.OooOOo0(parcel, header);
                    }
                } else {
                    field2 = SafeParcelReader.Oooo000(parcel, header);
                }
            } else {
                field1 = SafeParcelReader.Oooo000(parcel, header);
            }
        }

        SafeParcelReader.OooOo0O(parcel, end);
        // Constructor order follows the field IDs 1, 2, 3, 4, even though the locals were declared
        // with field4 before field3.
        return new zzt(field1, field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzt[size];
    }
}
