// Stand-in for Google Play services' safe-parcel reader (play-services-basement). A safe parcel is an
// object header (magic 20293, size) followed by fields, each with a header (field id, size), so a
// reader can skip fields it does not know. The shrunk names the code also calls are the same reads.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class SafeParcelReader {
    static final int OBJECT_HEADER = 20293;

    private SafeParcelReader() {
    }

    public static class ParseException extends RuntimeException {
        public ParseException(@NonNull String message, @NonNull Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int readHeader(@NonNull Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(@NonNull Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    public static int validateObjectHeader(@NonNull Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void skipUnknownField(@NonNull Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    public static String createString(@NonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static ArrayList<String> createStringList(@NonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(@NonNull Parcel parcel, int header, @NonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static void ensureAtEnd(@NonNull Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static int Oooo0o(@NonNull Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int OooOooO(@NonNull Parcel parcel) {
        return readHeader(parcel);
    }

    public static int OooOo0o(int header) {
        return getFieldId(header);
    }

    public static void Oooo0o0(@NonNull Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static String OooOOo0(@NonNull Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static ArrayList<String> OooOOoo(@NonNull Parcel parcel, int header) {
        return createStringList(parcel, header);
    }

    public static <T extends Parcelable> T OooOOOo(@NonNull Parcel parcel, int header, @NonNull Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static void OooOo0O(@NonNull Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }
}
