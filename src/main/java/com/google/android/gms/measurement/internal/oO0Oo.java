/*
 * A Runnable that records an error or warning line into the sampled store kept in preferences. It
 * sets the owner's marker character and number if they are unset. It then prefixes the formatted
 * message with those and the level letter, truncates the result, and adds it to the store.
 */
package com.google.android.gms.measurement.internal;

final class oO0Oo implements Runnable
{
	private final int OooOOO;
	private final String OooOOOO;
	private final Object OooOOOo;
	private final Object OooOOo0;
	private final Object OooOOo;
	private final o0oo0000 OooOOoo;
	
	@Override
	public final void run()
	{
		String logString;
		oO0OoOO0 preferences = OooOOoo.OooO00o.OooOoOO();
		// Nothing is recorded until persisted config is initialized; a log message is written
		// instead.
		if (!preferences.OooOOO0())
		{
			OooOOoo.OooOo00(6, "Persisted config not initialized. Not logging error/warn");
			return;
			}
		if (o0oo0000.OooOOOo(OooOOoo) == '\000')
		{
			if (OooOOoo.OooO00o().Oooo0oo())
				o0oo0000.OooOo0O(OooOOoo, 'C');
			else
				o0oo0000.OooOo0O(OooOOoo, 'c');
			}
		if (o0oo0000.OooOoO0(OooOOoo) < 0)
			o0oo0000.OooOo0o(OooOOoo, 81010);
		logString = this.OooOOOO;
		// Level letter and logger state prefix the formatted message
		String ls = "2" + "01VDIWEA?".charAt(OooOOO) +
		                     o0oo0000.OooOOOo(OooOOoo) + o0oo0000.OooOoO0(OooOOoo) + ":" +
		                     o0oo0000.OooOOoo(true, logString, OooOOOo, OooOOo0, OooOOo);
		// The line is capped at 1024 characters before it is stored.
		if (ls.length() > 1024) ls = ls.substring(0, 1024);
		oO0OOo0o store = preferences.OooO0Oo;
		if (store != null)
			store.OooO0O0(ls, 1);
		}
	
	oO0Oo(o0oo0000 owner, int level, String message, Object argOne, Object argTwo, Object argThree)
	{
		this.OooOOoo = owner;
		this.OooOOO = level;
		this.OooOOOO = message;
		this.OooOOOo = argOne;
		this.OooOOo0 = argTwo;
		this.OooOOo = argThree;
	}
	
	}
