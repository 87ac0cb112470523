/*
 * Framework fragment that passes its destroy, destroy-view, start and stop callbacks to one
 * LifecycleListener, each after the superclass call.
 */
package lifecycle;

import android.app.Fragment;

import logging.Logger;

public class LifecycleFragment extends Fragment {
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

  /**
   * Call this before the fragment starts, because a null listener makes each forwarded callback
   * throw NullPointerException.
   */
  public void setListener(LifecycleListener listener) {
    this.listener = listener;
  }
}
