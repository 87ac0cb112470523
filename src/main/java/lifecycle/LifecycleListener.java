/*
 * Declares the four fragment lifecycle callbacks that both lifecycle fragments forward to it.
 */
package lifecycle;

public interface LifecycleListener {
  void onDestroyView();

  void onDestroy();

  void onStart();

  void onStop();
}
