/*
 * Window delegate wrapping a plain Fragment, which is used as lifecycle owner and fragment; the
 * host activity is read through it.
 */
package ca.jalvabex.android.hybrid.core.window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * Fragment 窗口任务类
 */
public class FragmentWindowDelegate extends AbsWindowDelegate<Fragment> {

    public static AbsWindowDelegate<Fragment> of(Fragment fragment) {
        return new FragmentWindowDelegate(fragment);
    }

    /**
     * Construction is protected; callers use of, which returns the delegate typed as the abstract
     * base.
     */
    protected FragmentWindowDelegate(Fragment fragment) {
        super(fragment);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return window;
    }

    @Override
    public FragmentActivity getActivity() {
        // Null when no fragment was supplied, and also while the fragment is not attached to an
        // activity.
        return window == null ? null : window.getActivity();
    }

    @Override
    public Fragment getFragment() {
        return window;
    }

    @Override
    public void finish() {
        Fragment fragment = this.getFragment();
        // Nothing to do
    }

    @Override
    public void pageLoadComplete() {
        // ... 暂未提供 ...
    }
}
