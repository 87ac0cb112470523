// Stand-in for Google Play services' LifecycleFragment (play-services-basement).
package com.google.android.gms.common.api.internal;

public interface LifecycleFragment extends OooOOO_2 {
}
