/*
 * Concrete callback whose onResult does nothing, so each response it receives is accepted and
 * dropped.
 */
package signin.internal;

public class SignInCallbackImpl extends SignInCallbackStub {
    @Override
    public void onResult(com.google.android.gms.signin.internal.zak response) {
    }
}
