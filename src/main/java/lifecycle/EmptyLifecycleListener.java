/*
 * Supplies no-op onDestroy, onStart and onStop, leaving subclasses to implement only
 * onDestroyView.
 */
package lifecycle;

public abstract class EmptyLifecycleListener implements LifecycleListener {

  @Override
  public void onDestroy() {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }
}
