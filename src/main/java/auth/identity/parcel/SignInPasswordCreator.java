/*
 * Decodes a SignInPassword from a SafeParcel, reading the id from field 1 and the password from
 * field 2.
 */
package auth.identity.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String id = null;
    String password = null;
    // Fields are read in whatever order they were written. Missing ones stay null.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          id = SafeParcelReader.createString(parcel, readHeader);
          // Here `continue` ends the switch case and jumps to the next loop check, so no break is
          // needed.
          continue;
        case 2:
          password = SafeParcelReader.createString(parcel, readHeader);
          continue;
        default:
          // Unknown ids are skipped by size, so newer writers with extra fields stay readable.
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          continue;
      }
    }
    // Throws if the reader overran the object's end.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new SignInPassword(id, password);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SignInPassword[i];
  }
}
