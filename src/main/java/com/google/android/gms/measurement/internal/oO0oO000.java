/*
 * Declares the five accessors, for context, elapsed counter and three other services, that
 * oO0Oo0o0 implements by forwarding.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

interface oO0oO000
{
	public Context zza();
	
	public app.util2.ElapsedCounter zzb();
	
	public OooO_2 zzd();
	
	public o0oo0000 zzj();
	
	public oO00o000 zzl();
	
}
