/*
 * Declares a final class with no members, which can be instantiated but not subclassed.
 */
package signin2;

public final class SignInHelper {
}
