/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel in the SafeParcel tagged-field layout, reading
 * fields in whatever order they appear.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new FavaDiagnosticsEntity[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned value is the parcel position where this object's data ends; the loop reads
      // field headers until reaching it.
      int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
      int firstValue = 0;
      String stringValue = null;
      int secondValue = 0;
      while (parcel.dataPosition() < validateObjectHeader) {
         int readHeader = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(readHeader);
         if (fieldId == 1) {
            firstValue = SafeParcelReader.readInt(parcel, readHeader);
         } else if (fieldId == 2) {
            stringValue = SafeParcelReader.createString(parcel, readHeader);
         } else if (fieldId != 3) {
            SafeParcelReader.skipUnknownField(parcel, readHeader);
         } else {
            secondValue = SafeParcelReader.readInt(parcel, readHeader);
         }
      }
      // Checks that the loop stopped exactly at the recorded end position.
      SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
      return new FavaDiagnosticsEntity(firstValue, stringValue, secondValue);
   }
}
