/*
 * Base for sign-in API operations. It binds each operation to Auth.GOOGLE_SIGN_IN_API and the
 * given client, and casts setResult's argument to OooOOOO_2, so any other type throws
 * ClassCastException.
 */
package auth.signin.internal;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.OooOOOO_2;

import auth.api.Auth;

abstract class SignInOperationBase extends com.google.android.gms.common.api.internal.OooO0o_2 {
    public SignInOperationBase(com.google.android.gms.common.api.OooO0o_2 client) {
        super(Auth.GOOGLE_SIGN_IN_API, client);
    }

    @Override
    @KeepForSdk
    public final void setResult(Object obj) {
        super.setResult((OooOOOO_2) obj);
    }
}
