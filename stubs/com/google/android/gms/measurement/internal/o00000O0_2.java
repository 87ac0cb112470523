// Stand-in for Play services measurement's config flags (play-services-measurement): each flag has a key,
// under which an app's remote config may set it, and a default.
package com.google.android.gms.measurement.internal;

final class o00000O0_2<V> {
    static final o00000O0_2<String> Oooo0oo = new o00000O0_2<>("measurement.test.string_flag", "");
    static final o00000O0_2<Long> OoooO00 = new o00000O0_2<>("measurement.test.long_flag", 0L);
    static final o00000O0_2<Integer> OoooO0 = new o00000O0_2<>("measurement.test.int_flag", 0);
    static final o00000O0_2<Double> OoooO0O = new o00000O0_2<>("measurement.test.double_flag", 0.0);
    static final o00000O0_2<Boolean> o0000oO = new o00000O0_2<>("measurement.consent.app_config", true);

    final String OooO00o;
    final V OooO0O0;

    private o00000O0_2(String key, V defaultValue) {
        OooO00o = key;
        OooO0O0 = defaultValue;
    }
}
