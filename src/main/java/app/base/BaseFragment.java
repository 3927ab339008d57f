package app.base;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.Disposable;

/** Base of the app's fragments: delayedTasks holds the pending delayed selection tasks. */
public class BaseFragment extends Fragment {
    public Disposable[] delayedTasks = new Disposable[3];
}
