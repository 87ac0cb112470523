package app.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Runtime permissions as observables (the app's RxPermissions, under its shrunk names): OooO0o tells
 * whether a permission is granted, OooOO0o requests permissions and emits true when all are
 * granted, OooOOOO emits whether the app should show a rationale for any of them.
 */
public class OooOOO_2 {

    private static final String TAG = "app.permission.request";

    private final Activity activity;

    public OooOOO_2(Activity activity) {
        this.activity = activity;
    }

    public boolean OooO0o(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> OooOO0o(String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= OooO0o(p);
        }
        if (all) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, RequestFragment.REQUEST);
        return fragment.result;
    }

    public Observable<Boolean> OooOOOO(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (!OooO0o(p) && activity.shouldShowRequestPermissionRationale(p)) {
                return Observable.just(true);
            }
        }
        return Observable.just(false);
    }

    /** Headless fragment that receives the answer of one request. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST = 0x2a;
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST) return;
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
