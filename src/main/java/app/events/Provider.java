/*
 * Single-method source that hands back a value of type T when asked.
 */
package app.events;

public interface Provider<T> {
    T get();
}
