// Stand-in for Play services' common.annotation.KeepForSdk marker.
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface KeepForSdk {
}
