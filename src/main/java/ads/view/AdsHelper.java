/*
 * Declares a final class with no fields or methods of its own.
 */
package ads.view;

public final class AdsHelper {
}
