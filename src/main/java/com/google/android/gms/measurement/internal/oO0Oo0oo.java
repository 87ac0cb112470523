/*
 * A long value stored under one preference key with a default. It is read from preferences once
 * and cached, and writes update both preferences and the cache.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.o0OoOo0_2;

public final class oO0Oo0oo
{
	private final String OooO00o;
	private final long OooO0O0;
	private final oO0OoOO0 OooO0o0;
	private boolean OooO0OO;
	private long OooO0Oo;
	
	public oO0Oo0oo( oO0OoOO0 owner, String name, long defaultValue)
	{
		this.OooO0o0 = owner;
		o0OoOo0_2.OooO0oO(name);
		OooO00o = name;
		this.OooO0O0 = defaultValue;
	}
	
	@WorkerThread
	public final long OooO00o()
	{
		// Only the first read loads the key. Later reads return the cached value, even if
		// preferences were changed through another path.
		if (!OooO0OO)
			{
			OooO0OO = true;
			OooO0Oo = OooO0o0.OooOoOO().getLong(OooO00o, OooO0O0);
			}
		return OooO0Oo;
	}
	
	@WorkerThread
	public final void OooO0O0(long value)
	{
		SharedPreferences.Editor editor = OooO0o0.OooOoOO().edit();
		editor.putLong(OooO00o, value);
		editor.apply();
		// A write before any read leaves the loaded flag unset, so the next read reloads the key
		// from preferences.
		OooO0Oo = value;
	}
}
