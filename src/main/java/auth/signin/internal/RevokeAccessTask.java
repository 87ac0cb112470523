package auth.signin.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.OooOO0O_2;
import com.google.android.gms.common.api.OooOO0_2;
import com.google.android.gms.common.api.Status;

/**
 * Local revocation of a stored refresh token. SignInCommon drops the stored sign-in first, token
 * included, so the result only tells whether there was a token to revoke: status 4 (sign-in
 * required) when there was none.
 */
final class RevokeAccessTask {
    private RevokeAccessTask() {
    }

    static OooOO0_2<Status> start(@Nullable String refreshToken) {
        return OooOO0O_2.OooO0O0(refreshToken == null ? new Status(4) : Status.OooOOoo, null);
    }
}
