/*
 * Declares an empty final class with no fields or methods.
 */
package app.pkg;

public final class PackageHolder {
}
