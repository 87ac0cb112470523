/*
 * Single-method callback that DialogHelper uses to pass back an integer choice.
 */
package app.util3;

// 自定义回调接口
public interface Callback<T> {
    void accept(T value);
}
