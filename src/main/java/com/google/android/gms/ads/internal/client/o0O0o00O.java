/*
 * Rebuilds a zze from a safe-parcel. It reads field headers until the end offset, dispatches on
 * each field id, and then passes the collected values to the zze constructor.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0O0o00O implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        String str = null;
        String otherStr = null;
        zze inner = null;
        IBinder iBinder = null;
        int value = 0;
        // Field 1 is an int, fields 2 and 3 are strings, field 4 is a nested zze read through
        // zze.CREATOR, and field 5 is an IBinder. Any other id is skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            int fieldId = SafeParcelReader.OooOo0o(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                SafeParcelReader.Oooo0o0(parcel, header);
                            } else {
                                iBinder = SafeParcelReader.OooOooo(parcel, header);
                            }
                        } else {
                            // If field 4 is absent, inner stays null, so the result may carry no
                            // nested zze.
                            inner = SafeParcelReader.OooOOOo(parcel, header, zze.CREATOR);
                        }
                    } else {
                        otherStr = SafeParcelReader.OooOOo0(parcel, header);
                    }
                } else {
                    str = SafeParcelReader.OooOOo0(parcel, header);
                }
            } else {
                value = SafeParcelReader.Oooo000(parcel, header);
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        // Argument order differs from field-id order: the int from field 1 comes first, then the
        // strings from fields 2 and 3, then the nested zze, and last the binder.
        return new zze(value, str, otherStr, inner, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zze[i];
    }
}
