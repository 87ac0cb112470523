// Stand-in for Play services' SafeParcelReader: reads the safe-parcel layout (an object header
// 0x4F45 with its size, then fields each led by a header: field id in the low 16 bits, size in the
// high 16 bits or, when those are 0xFFFF, in the next int).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader {
    private static final int OBJECT_HEADER = 0x4F45;

    private SafeParcelReader() {
    }

    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** readHeader */
    public static int OooOooO(Parcel parcel) {
        return parcel.readInt();
    }

    /** getFieldId */
    public static int OooOo0o(int header) {
        return header & 0xFFFF;
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    private static void expect(Parcel parcel, int header, int expected) {
        int actual = size(parcel, header);
        if (actual != expected) {
            throw new ParseException("Expected size " + expected + " got " + actual + " (0x" + Integer.toHexString(actual) + ")", parcel);
        }
    }

    /** validateObjectHeader: returns the position where the object ends. */
    public static int Oooo0o(Parcel parcel) {
        int header = OooOooO(parcel);
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (OooOo0o(header) != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** ensureAtEnd */
    public static void OooOo0O(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    /** skipUnknownField */
    public static void Oooo0o0(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(parcel, header));
    }

    /** readInt */
    public static int Oooo000(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt();
    }

    /** readLong */
    public static long Oooo00o(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readLong();
    }

    /** readBoolean */
    public static boolean OooOo(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /** createString */
    public static String OooOOo0(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** readIBinder */
    public static IBinder OooOooo(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createBundle */
    public static Bundle OooO0o(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createParcelable */
    public static <T> T OooOOOo(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createTypedArray */
    public static <T> T[] OooOo00(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createStringList */
    public static java.util.ArrayList<String> OooOOoo(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        java.util.ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createByteArray */
    public static byte[] OooO0oO(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    // The same reads under their real names, as the identity parcel readers call them.

    public static int validateObjectHeader(Parcel parcel) {
        return Oooo0o(parcel);
    }

    public static int readHeader(Parcel parcel) {
        return OooOooO(parcel);
    }

    public static int getFieldId(int header) {
        return OooOo0o(header);
    }

    public static String createString(Parcel parcel, int header) {
        return OooOOo0(parcel, header);
    }

    public static java.util.ArrayList<String> createStringList(Parcel parcel, int header) {
        return OooOOoo(parcel, header);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return OooOOOo(parcel, header, creator);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        Oooo0o0(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        OooOo0O(parcel, end);
    }

    public static int readInt(Parcel parcel, int header) {
        return Oooo000(parcel, header);
    }
}
