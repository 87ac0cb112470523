/*
 * Client-side binder proxy for the IMeasurementService interface. Each method takes a Parcel from
 * a_(), writes its arguments in a fixed order, and sends it under a numeric transaction code.
 * Calls that return data use zza, read the reply Parcel and then recycle it. Calls without a
 * result use zzb and read nothing. The write order for each code must match what the receiving
 * side reads, or the fields are misread.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbu;
import com.google.android.gms.internal.measurement.zzbw;

import java.util.ArrayList;
import java.util.List;

public final class o0OO extends zzbu implements o0OO0o {
   o0OO(IBinder binder) {
      // The descriptor string names the remote interface these transactions are sent to.
      super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
   }

   @Override
   public final List<zzad> OooO0OO(String first, String second, zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      parcel.writeString(first);
      parcel.writeString(second);
      zzbw.zza(parcel, info);
      // Code 16 sends two strings then info; the reply is a typed list of zzad.
      Parcel reply = this.zza(16, parcel);
      ArrayList list = reply.createTypedArrayList(zzad.CREATOR);
      // Recycled only after createTypedArrayList has consumed the reply; recycling earlier would
      // lose the data.
      reply.recycle();
      return list;
   }

   @Override
   public final List<zzmz> OooOO0(String first, String second, String third, boolean flag) throws RemoteException {
      Parcel parcel = this.a_();
      parcel.writeString(first);
      parcel.writeString(second);
      parcel.writeString(third);
      zzbw.zza(parcel, flag);
      // Code 15 sends three strings then the flag; the reply holds zzmz items.
      Parcel reply = this.zza(15, parcel);
      ArrayList list = reply.createTypedArrayList(zzmz.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final void OooOo0(long time, String first, String second, String third) throws RemoteException {
      Parcel parcel = this.a_();
      parcel.writeLong(time);
      parcel.writeString(first);
      parcel.writeString(second);
      parcel.writeString(third);
      // Code 10 writes the long before the three strings, and no reply is read.
      this.zzb(10, parcel);
   }

   @Override
   public final List<zzad> OooOo0O(String first, String second, String third) throws RemoteException {
      Parcel parcel = this.a_();
      parcel.writeString(first);
      parcel.writeString(second);
      parcel.writeString(third);
      // Code 17 is like 16 but takes three strings and no info.
      Parcel reply = this.zza(17, parcel);
      ArrayList list = reply.createTypedArrayList(zzad.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final void Oooo0O0(zzad entry) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, entry);
      // Code 13 carries only the entry.
      this.zzb(13, parcel);
   }

   @Override
   public final zzam Oooo0o(zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, info);
      Parcel reply = this.zza(21, parcel);
      // zzbw.zza reads one zzam from the reply using its CREATOR.
      zzam result = zzbw.zza(reply, zzam.CREATOR);
      reply.recycle();
      return result;
   }

   @Override
   public final List<zzmi> OoooOO0(zzo info, Bundle bundle) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, info);
      zzbw.zza(parcel, bundle);
      // Code 24 sends info then the bundle; the reply is a list of zzmi.
      Parcel reply = this.zza(24, parcel);
      ArrayList list = reply.createTypedArrayList(zzmi.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final List<zzmz> OoooOOO(zzo info, boolean flag) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, info);
      zzbw.zza(parcel, flag);
      // Code 7 sends info then the flag; the interface allows a null result.
      Parcel reply = this.zza(7, parcel);
      ArrayList list = reply.createTypedArrayList(zzmz.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final void OooooOO(zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, info);
      // Codes 18, 20, 4 and 6 each carry only info.
      this.zzb(18, parcel);
   }

   @Override
   public final void OoooooO(zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, info);
      this.zzb(20, parcel);
   }

   @Override
   public final void Ooooooo(Bundle bundle, zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, bundle);
      zzbw.zza(parcel, info);
      // Code 19 writes the bundle before info, the reverse of code 24.
      this.zzb(19, parcel);
   }

   @Override
   public final void o0000o0(zzad entry, zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, entry);
      zzbw.zza(parcel, info);
      // Code 12 writes the entry before info.
      this.zzb(12, parcel);
   }

   @Override
   public final List<zzmz> o0000oO(String first, String second, boolean flag, zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      parcel.writeString(first);
      parcel.writeString(second);
      zzbw.zza(parcel, flag);
      zzbw.zza(parcel, info);
      // Code 14 sends two strings, the flag, then info.
      Parcel reply = this.zza(14, parcel);
      ArrayList list = reply.createTypedArrayList(zzmz.CREATOR);
      reply.recycle();
      return list;
   }

   @Override
   public final void o000OO(zzbg payload, String first, String second) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, payload);
      parcel.writeString(first);
      parcel.writeString(second);
      // Code 5 sends the payload then two strings.
      this.zzb(5, parcel);
   }

   @Override
   public final void o000oOoO(zzmz value, zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, value);
      zzbw.zza(parcel, info);
      // Code 2 sends the value then info.
      this.zzb(2, parcel);
   }

   @Override
   public final String o00o0O(zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, info);
      Parcel reply = this.zza(11, parcel);
      // readString may return null, as the interface's @Nullable allows.
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final void o0OOO0o(zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, info);
      this.zzb(4, parcel);
   }

   @Override
   public final void o0OoOo0(zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, info);
      this.zzb(6, parcel);
   }

   @Override
   public final byte[] o0ooOO0(zzbg payload, String first) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, payload);
      parcel.writeString(first);
      Parcel reply = this.zza(9, parcel);
      // createByteArray yields null when the sender wrote a null array.
      byte[] bytes = reply.createByteArray();
      reply.recycle();
      return bytes;
   }

   @Override
   public final void oo000o(zzbg payload, zzo info) throws RemoteException {
      Parcel parcel = this.a_();
      zzbw.zza(parcel, payload);
      zzbw.zza(parcel, info);
      // Code 1 sends the payload then info.
      this.zzb(1, parcel);
   }
}
