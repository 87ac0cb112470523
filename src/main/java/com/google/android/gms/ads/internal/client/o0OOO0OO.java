/*
 * Rebuilds a zzfx from three boolean fields of a parcel, numbered 2, 3 and 4. Any field that is
 * left out stays false, and unknown ids are handed to Oooo0o0.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0OOO0OO
    implements Parcelable.Creator
{

    public o0OOO0OO()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.Oooo0o(parcel);
        boolean flag = false;
        boolean flag1 = false;
        boolean flag2 = false;
        while(parcel.dataPosition() < i) 
        {
            int j = SafeParcelReader.OooOooO(parcel);
            switch(SafeParcelReader.OooOo0o(j))
            {
            case 4: // '\004'
                flag2 = SafeParcelReader.OooOo(parcel, j);
                break;

            case 2: // '\002'
                flag1 = SafeParcelReader.OooOo(parcel, j);
                break;

            case 3: // '\003'
                flag = SafeParcelReader.OooOo(parcel, j);
                break;

            default:
                SafeParcelReader.Oooo0o0(parcel, j);
                break;
            }
        }
        SafeParcelReader.OooOo0O(parcel, i);
        // The variable names are out of order but the arguments are not: they follow field ids 2,
        // 3, 4. A parcel with only field 3 set to true therefore gives zzfx(false, true, false).
        return new zzfx(flag1, flag, flag2);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzfx[i];
    }
}
