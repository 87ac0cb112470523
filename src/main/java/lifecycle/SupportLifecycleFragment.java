/*
 * AndroidX counterpart of LifecycleFragment: it forwards the same four lifecycle callbacks to one
 * listener, each after the superclass call.
 */
package lifecycle;

import androidx.fragment.app.Fragment;

import logging.Logger;

public class SupportLifecycleFragment extends Fragment {

  /**
   * Stays null until setListener runs, so any callback before then throws NullPointerException.
   */
  LifecycleListener listener;

  @Override public void onDestroy() {
    super.onDestroy();
    Logger.d("onDestroy: ");
    listener.onDestroy();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    listener.onDestroyView();
  }

  @Override public void onStart() {
    super.onStart();
    Logger.d("onStart: ");
    listener.onStart();
  }

  @Override public void onStop() {
    super.onStop();
    listener.onStop();
  }

  public void setListener(LifecycleListener listener) {
    this.listener = listener;
  }
}
