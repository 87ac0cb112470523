/*
 * Decodes a SaveAccountLinkingTokenResult from a SafeParcel. It keeps a PendingIntent from field
 * id 1 and skips every other id using its header size.
 */
package auth.identity.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SaveAccountLinkingTokenResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    // If id 1 appears twice, the later PendingIntent replaces the earlier one.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(readHeader) != 1) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
      }
    }
    // Confirms that parsing stopped exactly at the object's end, failing otherwise.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // A parcel without field 1 yields a result holding a null PendingIntent.
    return new SaveAccountLinkingTokenResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SaveAccountLinkingTokenResult[i];
  }
}
