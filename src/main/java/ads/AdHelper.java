/*
 * Declares an empty final class with no declared fields or methods.
 */
package ads;

public final class AdHelper { }
