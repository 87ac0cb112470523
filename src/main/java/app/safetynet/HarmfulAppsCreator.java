/*
 * Rebuilds a HarmfulAppsData from a parcel by reading field headers until the position reaches the
 * end offset, keeping fields 2, 3 and 4 as a string, a byte array and an int.
 */
package app.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.HarmfulAppsData;

public final class HarmfulAppsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        String str = null;
        byte[] bytes = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            int fieldId = SafeParcelReader.OooOo0o(header);
            // Field order in the parcel does not matter, a repeated id overwrites the earlier
            // value, and absent fields stay null, null and 0; any other id goes to Oooo0o0.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.Oooo0o0(parcel, header);
                    } else {
                        intValue = SafeParcelReader.Oooo000(parcel, header);
                    }
                } else {
                    bytes = SafeParcelReader.OooO0oO(parcel, header);
                }
            } else {
                str = SafeParcelReader.OooOOo0(parcel, header);
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        return new HarmfulAppsData(str, bytes, intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HarmfulAppsData[i];
    }
}
