/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package adapter;

public final class Constants2 {
}
