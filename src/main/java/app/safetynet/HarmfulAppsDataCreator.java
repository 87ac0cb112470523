/*
 * Rebuilds a zzd from a parcel, looping over field headers until the position reaches the end
 * offset. Field 2 is read as a long, 3 as a HarmfulAppsData array using that class's CREATOR, 4 as
 * an int and 5 as a boolean.
 */
package app.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.zzd;

public final class HarmfulAppsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        int intValue = 0;
        boolean flag = false;
        long longValue = 0;
        HarmfulAppsData[] harmfulAppsDataArr = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            int fieldId = SafeParcelReader.OooOo0o(header);
            // Ids other than 2 to 5 go to Oooo0o0; a repeated id keeps its last value, and missing
            // fields default to 0, null, 0 and false.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            SafeParcelReader.Oooo0o0(parcel, header);
                        } else {
                            flag = SafeParcelReader.OooOo(parcel, header);
                        }
                    } else {
                        intValue = SafeParcelReader.Oooo000(parcel, header);
                    }
                } else {
                    harmfulAppsDataArr = SafeParcelReader.OooOo00(parcel, header, HarmfulAppsData.CREATOR);
                }
            } else {
                longValue = SafeParcelReader.Oooo00o(parcel, header);
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        // Arguments follow field ids 2 to 5 in order.
        return new zzd(longValue, harmfulAppsDataArr, intValue, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzd[i];
    }
}
