/*
 * Holds the single shared AdInfoSourceFactory that getInstance returns.
 */
package ads.factory;

final class InstanceHolder {

  static final AdInfoSourceFactory INSTANCE = new AdInfoSourceFactory();
}
