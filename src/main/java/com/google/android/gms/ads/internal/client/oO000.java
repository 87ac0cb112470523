/*
 * Rebuilds a zzx from a parcel and keeps only field 2 as an int. Other field ids go to Oooo0o0,
 * and without field 2 the result is zzx(0).
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class oO000
    implements Parcelable.Creator
{

    public oO000()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // i marks the end of this object's data; the loop runs until dataPosition reaches it.
        int i = SafeParcelReader.Oooo0o(parcel);
        int j = 0;
        while(parcel.dataPosition() < i) 
        {
            int k = SafeParcelReader.OooOooO(parcel);
            if(SafeParcelReader.OooOo0o(k) != 2)
                SafeParcelReader.Oooo0o0(parcel, k);
            else
                j = SafeParcelReader.Oooo000(parcel, k);
        }
        SafeParcelReader.OooOo0O(parcel, i);
        return new zzx(j);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzx[i];
    }
}
