// Stand-in for Google Play services' PendingResult (play-services-basement) under its shrunk name.
package com.google.android.gms.common.api;

public abstract class OooOO0_2<R extends OooOOOO_2> extends PendingResult<R> {
}
