/*
 * Rebuilds a zzr from a Parcel in the SafeParcel layout. Each loop pass reads one field header,
 * switches on the field ID taken from it, and stores the value in a local that starts at a
 * default. IDs 2 to 16 are read. Field 8 is an array of zzr, the other fields are ints, booleans
 * and one string, and any other ID is skipped. Fields that never appear keep null, 0 or false.
 * Once the loop stops at end, the locals go to the zzr constructor in ID order.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class oO0000O implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0o(parcel);
        String field2 = null;
        zzr[] field8 = null;
        int field3 = 0;
        int field4 = 0;
        boolean field5 = false;
        int field6 = 0;
        int field7 = 0;
        boolean field9 = false;
        boolean field10 = false;
        boolean field11 = false;
        boolean field12 = false;
        boolean field13 = false;
        boolean field14 = false;
        boolean field15 = false;
        boolean field16 = false;

        // Fields may arrive in any order, since each pass dispatches on the ID; if an ID repeats,
        // the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOooO(parcel);
            switch (SafeParcelReader.OooOo0o(header)) {
                case 2:
                    field2 = SafeParcelReader.OooOOo0(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.Oooo000(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.Oooo000(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.OooOo(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.Oooo000(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.Oooo000(parcel, header);
                    break;
                case 8:
                    // Field 8 is read with zzr.CREATOR, so a zzr can hold nested zzr instances,
                    // and it stays null when absent.
                    field8 = SafeParcelReader.OooOo00(parcel, header, zzr.CREATOR);
                    break;
                case 9:
                    field9 = SafeParcelReader.OooOo(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.OooOo(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.OooOo(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.OooOo(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.OooOo(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.OooOo(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.OooOo(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.OooOo(parcel, header);
                    break;
                // Unknown IDs are skipped using their header instead of failing, so parcels that
                // carry extra fields still load.
                default:
                    SafeParcelReader.Oooo0o0(parcel, header);
                    break;
            }
        }

        SafeParcelReader.OooOo0O(parcel, end);
        return new zzr(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12,
                field13, field14, field15, field16);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed zzr array, so arrays built through this creator have the right element
        // type.
        return new zzr[size];
    }
}
