package signin;

/**
 * Marks the SignInOptions constructor as taking its arguments in constructor order.
 */
public final class SignInOptionsAccessTag {
    private SignInOptionsAccessTag() {
    }
}
