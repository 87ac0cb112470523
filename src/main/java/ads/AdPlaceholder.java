/*
 * Declares an empty, non-final public class with no declared members.
 */
package ads;

public class AdPlaceholder { }
