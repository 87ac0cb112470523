/*
 * Rebuilds a zzfu from a parcel and keeps only field 15 as its string. Every other field id is
 * passed to Oooo0o0, so a parcel without field 15 yields zzfu(null).
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0OOO00
    implements Parcelable.Creator
{

    public o0OOO00()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Reading stops when dataPosition reaches i, the end of this object's data.
        int i = SafeParcelReader.Oooo0o(parcel);
        String s = null;
        while(parcel.dataPosition() < i) 
        {
            int j = SafeParcelReader.OooOooO(parcel);
            if(SafeParcelReader.OooOo0o(j) != 15)
                SafeParcelReader.Oooo0o0(parcel, j);
            else
                s = SafeParcelReader.OooOOo0(parcel, j);
        }
        SafeParcelReader.OooOo0O(parcel, i);
        return new zzfu(s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzfu[i];
    }
}
