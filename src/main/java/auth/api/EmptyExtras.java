/*
 * Empty marker type, accepted but ignored by the ProxyOptions constructor.
 */
package auth.api;

public final class EmptyExtras {
}
