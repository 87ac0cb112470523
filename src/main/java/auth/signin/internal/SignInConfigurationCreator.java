/*
 * Rebuilds a SignInConfiguration from a safe-parcel stream, reading field 2 as the package name
 * and field 5 as GoogleSignInOptions.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the loop, so reading stops at the end of this object's
        // data.
        int end = SafeParcelReader.Oooo0o(parcel);
        String packageName = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            int fieldId = SafeParcelReader.OooOo0o(header);
            // Unknown field ids are skipped using their header. Absent fields stay null, and a
            // repeated field keeps its last value.
            if (fieldId != 2) {
                if (fieldId != 5) {
                    SafeParcelReader.Oooo0o0(parcel, header);
                } else {
                    googleSignInOptions = SafeParcelReader.OooOOOo(parcel, header, GoogleSignInOptions.CREATOR);
                }
            } else {
                packageName = SafeParcelReader.OooOOo0(parcel, header);
            }
        }
        SafeParcelReader.OooOo0O(parcel, end);
        return new SignInConfiguration(packageName, googleSignInOptions);
    }
}
