/*
 * Rebuilds an AuthorizationResult from a SafeParcel-encoded Parcel. It reads tagged fields until
 * it reaches the object's end position, keeps each recognised field in a local, and then passes
 * all six to the constructor in field-id order.
 */
package auth.identity.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AuthorizationResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Reads the object header and returns the absolute position where this object's fields end,
    // which bounds the loop below.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    String str2 = null;
    String str3 = null;
    ArrayList<String> arrayList = null;
    GoogleSignInAccount googleSignInAccount = null;
    PendingIntent pendingIntent = null;
    // Fields may arrive in any order. A field that is absent leaves its local null, and a repeated
    // id overwrites the earlier value.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          str = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 2:
          str2 = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 3:
          str3 = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 4:
          arrayList = SafeParcelReader.createStringList(parcel, readHeader);
          break;
        case 5:
          googleSignInAccount =
              SafeParcelReader.createParcelable(parcel, readHeader, GoogleSignInAccount.CREATOR);
          break;
        case 6:
          pendingIntent =
              SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
          break;
        default:
          // Ids other than 1 to 6 are skipped using the size in their header, so parcels with
          // extra fields still decode.
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Throws if reading ran past the end position instead of landing exactly on it.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // Argument order follows field ids, so the string read from id 1 is always the first argument.
    return new AuthorizationResult(str, str2, str3, arrayList, googleSignInAccount, pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AuthorizationResult[i];
  }
}
