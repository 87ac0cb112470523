// Stand-in for Google Play services' marker annotation (play-services-basement); it only marks code.
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface KeepForSdkWithMembers {
}
