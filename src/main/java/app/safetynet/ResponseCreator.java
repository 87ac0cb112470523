/*
 * Rebuilds a zzh from a parcel by looping over field headers up to the end offset, reading field 2
 * as an int and field 3 as a boolean.
 */
package app.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.zzh;

public final class ResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        int intValue = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            int fieldId = SafeParcelReader.OooOo0o(header);
            // Other ids go to Oooo0o0; absent fields leave 0 and false, and a repeated id keeps
            // its last value.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.Oooo0o0(parcel, header);
                } else {
                    flag = SafeParcelReader.OooOo(parcel, header);
                }
            } else {
                intValue = SafeParcelReader.Oooo000(parcel, header);
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        // Arguments follow field ids 2 then 3.
        return new zzh(intValue, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzh[i];
    }
}
