/*
 * Rebuilds a zza from a parcel, keeping field 2 as a string and sending any other field header to
 * Oooo0o0 until the position reaches the end offset.
 */
package app.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.zza;

public final class TokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            if (SafeParcelReader.OooOo0o(header) != 2) {
                SafeParcelReader.Oooo0o0(parcel, header);
            } else {
                str = SafeParcelReader.OooOOo0(parcel, header);
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        // A missing field 2 leaves null; a repeated one keeps the last string read.
        return new zza(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zza[i];
    }
}
