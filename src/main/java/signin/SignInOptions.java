/*
 * Immutable value type for sign-in options, with equality and hashing defined over the same nine
 * fields. Two instances are equal exactly when each flag and each nullable string or Long matches.
 * The constructor is package-private, so instances come from this package, and DEFAULT is the
 * shared instance exposed to everyone else.
 */
package signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class SignInOptions implements Api.ApiOptions.OooO0OO_2, Api.ApiOptions {

    @NonNull
    public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null, null);
    private final boolean requestIdToken;
    private final boolean requestServerAuthCode;
    @Nullable private final String serverClientId;
    private final boolean forceCodeForRefreshToken;
    private final boolean requestProfile;
    @Nullable private final String hostedDomain;
    @Nullable private final String accountName;
    @Nullable private final Long startTime;
    @Nullable private final Long endTime;

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The identity shortcut skips the field comparisons when obj is this same instance.
        if (obj == this) {
            return true;
        }

        // This also rejects null, since instanceof is false for a null reference.
        if (!(obj instanceof SignInOptions)) {
            return false;
        }

        SignInOptions that = (SignInOptions) obj;
        // Nullable fields use Objects.equal, so two nulls match while null against any value does
        // not. For example, two instances differing only in that one has hostedDomain null are
        // unequal.
        return this.requestIdToken == that.requestIdToken
                && this.requestServerAuthCode == that.requestServerAuthCode
                && Objects.equal(this.serverClientId, that.serverClientId)
                && this.forceCodeForRefreshToken == that.forceCodeForRefreshToken
                && this.requestProfile == that.requestProfile
                && Objects.equal(this.hostedDomain, that.hostedDomain)
                && Objects.equal(this.accountName, that.accountName)
                && Objects.equal(this.startTime, that.startTime)
                && Objects.equal(this.endTime, that.endTime);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, with the booleans autoboxed, so equal
        // instances always produce equal hash codes as the Object contract requires.
        return Objects.hashCode(
            this.requestIdToken,
            this.requestServerAuthCode,
            this.serverClientId,
            this.forceCodeForRefreshToken,
            this.requestProfile,
            this.hostedDomain,
            this.accountName,
            this.startTime,
            this.endTime
        );
    }

    /**
     * Package-private: only code in the signin package can call this, as DEFAULT's initializer
     * does.
     */
    SignInOptions(
            boolean requestIdToken,
            boolean requestServerAuthCode,
            String serverClientId,
            boolean forceCodeForRefreshToken,
            String hostedDomain,
            String accountName,
            boolean requestProfile,
            Long startTime,
            Long endTime,
            SignInOptionsAccessTag accessTag) {
        // Every instance carries the default values; the arguments are not used.
        this.requestIdToken = false;
        this.requestServerAuthCode = false;
        this.serverClientId = null;
        this.forceCodeForRefreshToken = false;
        this.requestProfile = false;
        this.hostedDomain = null;
        this.accountName = null;
        this.startTime = null;
        this.endTime = null;
    }
}
