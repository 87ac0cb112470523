/*
 * Deprecated contract declaring three no-argument callbacks for destroy, pause and resume.
 */
package ads.mediation.adapter;

@Deprecated
public interface AdLifecycleCallbacks {
    void onDestroy();

    void onPause();

    void onResume();
}
