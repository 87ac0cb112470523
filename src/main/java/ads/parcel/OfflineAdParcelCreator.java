/*
 * Rebuilds a zza from a Parcel by reading header-tagged fields up to an end position and
 * constructing the zza from three strings. newArray supplies a typed zza array for the Parcelable
 * machinery.
 */
package ads.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OfflineAdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        int end = SafeParcelReader.Oooo0o(parcel);
        String str3 = null;
        // Fields are read in whatever order they appear. A repeated field id keeps its last value
        // and an absent one stays null, so a parcel holding only fields 1 and 3 yields zza(a,
        // null, c).
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            int fieldId = SafeParcelReader.OooOo0o(header);
            if (fieldId == 1) {
                str = SafeParcelReader.OooOOo0(parcel, header);
            } else if (fieldId == 2) {
                str2 = SafeParcelReader.OooOOo0(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.Oooo0o0(parcel, header);
            } else {
                str3 = SafeParcelReader.OooOOo0(parcel, header);
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        return new zza(str, str2, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zza[i];
    }
}
