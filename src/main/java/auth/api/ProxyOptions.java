/*
 * Wraps a Bundle of options for the proxy API. Equality delegates to a bundle content comparison,
 * and hashCode walks the bundle recursively so hashes follow content. toBundle returns a new
 * Bundle, so changing its top-level entries leaves the stored one untouched.
 */
package auth.api;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
@ShowFirstParty
public final class ProxyOptions implements Api.ApiOptions.OooO0OO_2, Api.ApiOptions {
    @NonNull
    public static final ProxyOptions DEFAULT = new ProxyOptions(new Bundle(), null);
    private final Bundle bundle;

    @Override
    public final boolean equals(@Nullable Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof ProxyOptions)) {
            return false;
        }
        return Objects.checkBundlesEquality(this.bundle, ((ProxyOptions)o).bundle);
    }

    ProxyOptions(Bundle bundle, EmptyExtras extras) {
        this.bundle = bundle;
    }

    @NonNull
    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final int hashCode() {
        return bundleHash(this.bundle);
    }

    /**
     * Sums per-entry hashes, so key iteration order does not matter; entries "a"→1 and "b"→2 give
     * (97^1)+(98^2) = 96+96 = 192.
     */
    private static int bundleHash(@Nullable Bundle b) {
        if(b == null) {
            return 0;
        }
        int h = 0;
        for(String key : b.keySet()) {
            Object value = b.get(key);
            // Nested bundles recurse so their contribution follows their contents; null values
            // count as 0.
            int v = value instanceof Bundle ? bundleHash((Bundle)value) : (value == null ? 0 : value.hashCode());
            h += (key == null ? 0 : key.hashCode()) ^ v;
        }
        return h;
    }
}
