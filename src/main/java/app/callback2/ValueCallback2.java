/*
 * Generic single-method callback that hands one received value to its implementer.
 */
package app.callback2;

public interface ValueCallback2<T> {
    void onReceive(T value);
}
