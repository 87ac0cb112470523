/*
 * When called, runs Ooooooo() on the owner's shared object and then returns the result of
 * OoooOoO().o00000O0 for the stored name.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class oO0o0000 implements Callable
{
	private final String OooOOO;
	private final oOo000Oo OooOOOO;
	
	oO0o0000(oOo000Oo owner, String name)
	{
		this.OooOOOO = owner;
		this.OooOOO = name;
	}
	
	@Override
	public final Object call()
				throws Exception
	{
		oOo000Oo.o0OO00O(OooOOOO).Ooooooo();
		return oOo000Oo.o0OO00O(OooOOOO).OoooOoO().o00000O0(OooOOO);
	}
}
