// Stand-in for the RxPermissions helper (not served), under the shrunk name MainActivity uses: asks Android for runtime permissions through the activity and emits whether they were granted.
package nc;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class e_2 {
    /** The value an upstream emits to start a request. */
    public static final Object b = new Object();

    private static final String TAG = "nc.e_2.PermissionRequests";

    private final FragmentActivity activity;

    public e_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true once every permission is granted, false when any is refused. */
    Observable<Boolean> request(String[] permissions) {
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        return requests().ask(permissions);
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionRequests requests() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionRequests fragment = (PermissionRequests) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionRequests();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that makes the system request and receives its answer. */
    public static final class PermissionRequests extends Fragment {
        private static final int REQUEST_CODE = 42;

        private PublishSubject<Boolean> pending;

        public PermissionRequests() {
        }

        Observable<Boolean> ask(String[] permissions) {
            if (pending == null) {
                pending = PublishSubject.create();
                requestPermissions(permissions, REQUEST_CODE);
            }
            return pending;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
