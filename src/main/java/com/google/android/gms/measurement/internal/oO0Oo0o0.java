/*
 * A base class that holds one shared oO00o0 instance and forwards every method to it. Subclasses
 * built on the same instance therefore reach the same context, clock, logger and other services.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

import com.google.android.gms.common.internal.o0OoOo0_2;

class oO0Oo0o0 implements oO0oO000
{
	/**
	 * This field is protected so subclasses can call the shared instance directly. Each getter
	 * below returns the object the instance supplies, not a copy held here.
	 */
	protected final oO00o0 OooO00o;
	
	oO0Oo0o0(oO00o0 sharedInstance)
	{
		o0OoOo0_2.OooOOO0(sharedInstance);
		OooO00o = sharedInstance;
	}
	
	/**
	 * Forwards to the zzl() object's OooO, and the next method likewise forwards to its OooO0oO.
	 */
	public void OooO()
	{
		OooO00o.zzl().OooO();
	}
	
	public void OooO0oO()
	{
		OooO00o.zzl().OooO0oO();
	}
	
	public void OooO0oo()
	{
		OooO00o.Oooo0o0();
	}
	
	@Override
	@Pure
	public Context zza()
	{
		return OooO00o.zza();
	}
	
	@Override
	@Pure
	public app.util2.ElapsedCounter zzb()
	{
		return OooO00o.zzb();
	}
	
	@Override
	@Pure
	public OooO_2 zzd()
	{
		return OooO00o.zzd();
	}
	
	@Override
	@Pure
	public o0oo0000 zzj()
	{
		return OooO00o.zzj();
	}
	
	@Override
	@Pure
	public oO00o000 zzl()
	{
		return OooO00o.zzl();
	}
	
	@Pure
	public OooOO0_2 OooO00o()
	{
		return OooO00o.OooOo0();
	}
	
	@Pure
	public oo0o0Oo_2 OooO0OO()
	{
		return OooO00o.OooOo0O();
	}
	
	@Pure
	public o0OOOO00 OooO0Oo()
	{
		return OooO00o.OooOoO0();
	}
	
	@Pure
	public p2 OooO0o()
	{
		return OooO00o.Oooo00O();
	}
	
	@Pure
	public oO0OoOO0 OooO0o0()
	{
		return OooO00o.OooOoOO();
	}
	
}
