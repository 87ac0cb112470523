/*
 * Contract for the measurement service calls that o0OO turns into Parcel transactions. Every
 * method can throw RemoteException when the binder call fails, so callers must handle it.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

public interface o0OO0o extends IInterface {
   /**
    * OooO0OO and OooOo0O both return zzad lists: the first filters by info, the second by a third
    * string.
    */
   List<zzad> OooO0OO(@Nullable String first, @Nullable String second, zzo info) throws RemoteException;

   /**
    * OooOO0, OoooOOO and o0000oO all return zzmz lists and differ only in which inputs select
    * them.
    */
   List<zzmz> OooOO0(String first, @Nullable String second, @Nullable String third, boolean flag) throws RemoteException;

   /**
    * The long comes first on the wire, then the three strings in the order given.
    */
   void OooOo0(long time, @Nullable String first, @Nullable String second, String third) throws RemoteException;

   List<zzad> OooOo0O(String first, @Nullable String second, @Nullable String third) throws RemoteException;

   void Oooo0O0(zzad entry) throws RemoteException;

   zzam Oooo0o(zzo info) throws RemoteException;

   /**
    * Takes info and a Bundle together and returns zzmi items.
    */
   List<zzmi> OoooOO0(zzo info, Bundle bundle) throws RemoteException;

   @Nullable
   List<zzmz> OoooOOO(zzo info, boolean flag) throws RemoteException;

   /**
    * OooooOO, OoooooO, o0OOO0o and o0OoOo0 all take only info and return nothing.
    */
   void OooooOO(zzo info) throws RemoteException;

   void OoooooO(zzo info) throws RemoteException;

   /**
    * Bundle comes before info in both the signature and the Parcel.
    */
   void Ooooooo(Bundle bundle, zzo info) throws RemoteException;

   void o0000o0(zzad entry, zzo info) throws RemoteException;

   List<zzmz> o0000oO(@Nullable String first, @Nullable String second, boolean flag, zzo info) throws RemoteException;

   /**
    * The payload is written before both strings; second may be null.
    */
   void o000OO(zzbg payload, String first, @Nullable String second) throws RemoteException;

   void o000oOoO(zzmz value, zzo info) throws RemoteException;

   @Nullable
   String o00o0O(zzo info) throws RemoteException;

   void o0OOO0o(zzo info) throws RemoteException;

   void o0OoOo0(zzo info) throws RemoteException;

   /**
    * May return null when the remote side sends no array.
    */
   @Nullable
   byte[] o0ooOO0(zzbg payload, String first) throws RemoteException;

   void oo000o(zzbg payload, zzo info) throws RemoteException;
}
