/*
 * Window delegate for a FragmentActivity, which serves as its own lifecycle owner and activity. It
 * has no fragment, so getFragment returns null.
 */
package ca.jalvabex.android.hybrid.core.window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * 窗口任务类
 */
public class ActivityWindowDelegate extends AbsWindowDelegate<FragmentActivity> {

    public static AbsWindowDelegate<FragmentActivity> of(FragmentActivity activity) {
        return new ActivityWindowDelegate(activity);
    }

    /**
     * Construction is protected; callers use of, which returns the delegate typed as the abstract
     * base.
     */
    protected ActivityWindowDelegate(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return window;
    }

    @Override
    public FragmentActivity getActivity() {
        return window;
    }

    @Override
    public void finish() {
        // Skips the call when there is no activity or it is already finishing, so repeated finish
        // calls do nothing.
        if (window != null && !window.isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void pageLoadComplete() {
        // Nothing to do
    }

    @Override
    public Fragment getFragment() {
        return null;
    }
}
