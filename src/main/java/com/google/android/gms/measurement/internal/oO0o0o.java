/*
 * A boolean stored under one preference key with a default. It is loaded lazily once and cached,
 * and writes go to both preferences and the cache.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.o0OoOo0_2;

public final class oO0o0o
{
	private final String OooO00o;
	private final boolean OooO0O0;
	private final oO0OoOO0 OooO0o0;
	private boolean OooO0OO;
	private boolean OooO0Oo;
	
	public oO0o0o(oO0OoOO0 owner, String key, boolean defaultValue)
	{
		this.OooO0o0 = owner;
		o0OoOo0_2.OooO0oO(key);
		this.OooO00o = key;
		this.OooO0O0 = defaultValue;
	}
	
	@WorkerThread
	public final boolean OooO0O0()
	{
		// After the first load, reads ignore changes made to the key by other writers.
		if (!OooO0OO)
			{
			OooO0OO = true;
			OooO0Oo = OooO0o0.OooOoOO().getBoolean(OooO00o, OooO0O0);
			}
		return OooO0Oo;
	}
	
	@WorkerThread
	public final void OooO00o(boolean value )
	{
		SharedPreferences.Editor edit = OooO0o0.OooOoOO().edit();
		edit.putBoolean(OooO00o, value );
		edit.apply();
		// The cache is updated without setting the loaded flag, so a read that has not happened
		// yet will still reload the key.
		OooO0Oo = value ;
	}
}
