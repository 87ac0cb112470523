// Stand-in for the EES script engine's log levels (play-services-measurement).
package com.google.android.gms.internal.measurement;

public enum zzs {
    INFO, DEBUG, ERROR, WARN, VERBOSE
}
