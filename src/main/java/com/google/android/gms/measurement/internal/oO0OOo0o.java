/*
 * Keeps one sampled string and a running count in shared preferences over a time window, under
 * three keys built from the given name. OooO0O0 adds values: the first is always stored, and each
 * later one replaces it with probability 1/count. OooO00o hands back the sample and count once a
 * full interval has passed, then starts a new window. If more than two intervals have passed, it
 * drops the data.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;
import android.util.Pair;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.o0OoOo0_2;

public final class oO0OOo0o
{
	private final long OooO0Oo;
	private final String OooO00o;
	private final String OooO0O0;
	private final String OooO0OO;
	private final oO0OoOO0 OooO0o0;
	
	oO0OOo0o(oO0OoOO0 owner, String name, long sampleInterval)
	{
		this.OooO0o0 = owner;
		o0OoOo0_2.OooO0oO(name);
		o0OoOo0_2.OooO00o(sampleInterval > 0);
		OooO00o = name + ":start";
		OooO0O0 = name + ":count";
		OooO0OO = name + ":value";
		OooO0Oo = sampleInterval;
	}
	
	@WorkerThread
	private final void OooO0Oo()
	{
		OooO0o0.OooO();
		long now = OooO0o0.zzb().getStartTime();
		SharedPreferences.Editor editor = OooO0o0.OooOoOO().edit();
		editor.remove(OooO0O0);
		editor.remove(OooO0OO);
		editor.putLong(OooO00o, now);
		editor.apply();
	}
  	  	
	@WorkerThread
	public final Pair<String, Long> OooO00o()
	{
		OooO0o0.OooO();
		OooO0o0.OooO();
		long then = OooO0OO();
		long elapsed;
		// A zero start means no window exists yet, so one is opened and elapsed counts as 0, which
		// makes the call return null.
		if (then == 0)
			{
			OooO0Oo();
			elapsed = 0;
			}
		else
			elapsed = Math.abs(then - OooO0o0.zzb().getStartTime());
		long timeInterval;
		// With an interval of 1000, an elapsed time of 1500 reports the sample, while 2500 resets
		// the window and returns null.
		if (elapsed < OooO0Oo)
			return null;
		timeInterval = OooO0Oo * 2;
		// Samples older than two intervals are discarded
		if (elapsed > timeInterval)
			{
			OooO0Oo();
			return null;
			}
		String value = OooO0o0.OooOoOO().getString(OooO0OO, null);
		long count = OooO0o0.OooOoOO().getLong(OooO0O0, 0);
		// The window is reset before returning, so each sample is reported at most once.
		OooO0Oo();
		if (value == null || count <= 0)
			return oO0OoOO0.OooOoO;
		return new Pair<>(value, Long.valueOf(count));
	}
	
	@WorkerThread
	public final void OooO0O0(String value, long count)
	{
		boolean shouldSample;
		OooO0o0.OooO();
		if ( OooO0OO() == 0)
			OooO0Oo();
		if (value == null)
			value = "";
		long sampleCount = OooO0o0.OooOoOO().getLong(OooO0O0, 0);
		// With no count yet, the value is stored outright with count 1.
		if ( sampleCount <= 0)
			{
			SharedPreferences.Editor editor = OooO0o0.OooOoOO().edit();
			editor.putString(OooO0OO, value);
			editor.putLong(OooO0O0, 1);
			editor.apply();
			return;
			}
		// Masking the sign bit gives a value from 0 to Long.MAX_VALUE. For the third value,
		// newCount is 3, so it wins when random is below MAX/3, about one time in three.
		long random = OooO0o0.OooO0o().o0000().nextLong() & 0x7fffffffffffffffL;
		long newCount = sampleCount + 1;
		// Replace the stored value with probability 1 / newCount
		if (random < Long.MAX_VALUE / newCount)
			shouldSample = true;
		else
			shouldSample = false;
		SharedPreferences.Editor editor = OooO0o0.OooOoOO().edit();
		if (shouldSample)
			editor.putString(OooO0OO, value);
		editor.putLong(OooO0O0, newCount);
		editor.apply();
	}
	
	@WorkerThread
	private final long OooO0OO()
	{
		return OooO0o0.OooOoOO().getLong(OooO00o, 0);
	}
}
