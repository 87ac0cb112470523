// Stand-in for Google Play services' SafetyNet attestation API (play-services-safetynet) under its
// shrunk name; nothing calls into it.
package com.google.android.gms.internal.safetynet;

public class zzag {
}
