// Stand-in for Google Play services' client settings (play-services-base).
package com.google.android.gms.common.internal;

public class ClientSettings extends OooO_2 {
}
