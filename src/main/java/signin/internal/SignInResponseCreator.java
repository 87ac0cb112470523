/*
 * Rebuilds a zag from a Parcel. createFromParcel gets an end position from SafeParcelReader.Oooo0o
 * and reads entries until the parcel position reaches it. Field 1 is read as a string list, field
 * 2 as a string, and any other id goes to Oooo0o0. After OooOo0O runs with the same end position,
 * zag is constructed from the list and string, and an absent field stays null.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.Oooo0o(parcel);
        ArrayList<String> grantedScopesMap = null;
        String errMsg = null;
        // The loop stops once the position reaches the end value, so an object with no entries
        // yields zag(null, null).
        while (parcel.dataPosition() < validate) {
            int entry = SafeParcelReader.OooOooO(parcel);
            // OooOo0o turns the entry header into the field id that the switch matches on.
            int i = SafeParcelReader.OooOo0o(entry);
            switch (i) {
                case 1: grantedScopesMap = SafeParcelReader.OooOOoo(parcel, entry); break;
                case 2: errMsg = SafeParcelReader.OooOOo0(parcel, entry); break;
                default: SafeParcelReader.Oooo0o0(parcel, entry); break;
            }
        }
        SafeParcelReader.OooOo0O(parcel, validate);
        return new zag(grantedScopesMap, errMsg);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size whose elements are all null, as
        // Parcelable.Creator.newArray expects.
        return new zag[size];
    }
}
