/*
 * Rebuilds a zzf from a parcel, keeping only field 2, read as a string, and sending every other
 * field header to Oooo0o0 until the position reaches the end offset.
 */
package app.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.zzf;

public final class PackageNameCreator implements Parcelable.Creator {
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
        // If field 2 is absent the zzf gets null; if it is repeated, the last string wins.
        return new zzf(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzf[i];
    }
}
