// Stand-in for Google Play services' Result interface (play-services-basement).
package com.google.android.gms.common.api;

public interface Result extends OooOOOO_2 {
}
