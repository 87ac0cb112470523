/*
 * A callback for the registerTriggerAsync result. Success and failure run the same three steps on
 * the owner, including passing false to Oooo0o0. Success then logs the request's uri, and failure
 * logs the throwable through a different logger.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzjt;

final class oOO implements zzjt<Object>
{
	private final zzmi OooO00o;
	private final ooooO000 OooO0O0;
	
	@Override
	public final void zza(Object result)
	{
		OooO0O0.OooO();
		ooooO000.Oooo0o0(OooO0O0, false);
		OooO0O0.o00O0O();
		OooO0O0.zzj().OooOoOO().OooO0O0("registerTriggerAsync ran. uri", OooO00o.OooOOO);
		}
	
	@Override
	public final void zza(Throwable t)
	{
		OooO0O0.OooO();
		ooooO000.Oooo0o0(OooO0O0, false);
		OooO0O0.o00O0O();
		OooO0O0.zzj().OooOoo0().OooO0O0("registerTriggerAsync failed with throwable", t);
	}
	
	oOO(ooooO000 owner, zzmi request)
	{
		this.OooO0O0 = owner;
		this.OooO00o = request;
	}
}
