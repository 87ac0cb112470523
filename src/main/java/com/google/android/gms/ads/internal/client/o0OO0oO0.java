/*
 * Rebuilds a zzfq from a parcel. It reads fields until the end position, keeps the four it knows
 * and passes them to the constructor. Fields that are absent keep their defaults, so a parcel
 * holding only field 1 gives zzfq(s, 0, null, 0).
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0OO0oO0
    implements Parcelable.Creator
{

    public o0OO0oO0()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // i is compared with dataPosition, so it marks where this object's data ends.
        int i = SafeParcelReader.Oooo0o(parcel);
        String s = null;
        zzm nested = null;
        int j = 0;
        int k = 0;
        while(parcel.dataPosition() < i) 
        {
            int l = SafeParcelReader.OooOooO(parcel);
            switch(SafeParcelReader.OooOo0o(l))
            {
            case 4: // '\004'
                k = SafeParcelReader.Oooo000(parcel, l);
                break;

            case 1: // '\001'
                s = SafeParcelReader.OooOOo0(parcel, l);
                break;

            case 2: // '\002'
                j = SafeParcelReader.Oooo000(parcel, l);
                break;

            case 3: // '\003'
                // Field 3 is a nested zzm, built through zzm.CREATOR.
                nested = SafeParcelReader.OooOOOo(parcel, l, zzm.CREATOR);
                break;

            default:
                // Ids other than 1 to 4 go to Oooo0o0 instead of being stored.
                SafeParcelReader.Oooo0o0(parcel, l);
                break;
            }
        }
        SafeParcelReader.OooOo0O(parcel, i);
        // The arguments follow field ids 1, 2, 3, 4, even though the switch lists them out of
        // order.
        return new zzfq(s, j, nested, k);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzfq[i];
    }
}
