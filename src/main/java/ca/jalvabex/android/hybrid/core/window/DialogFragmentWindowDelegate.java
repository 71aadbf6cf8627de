/*
 * Window delegate wrapping a DialogFragment, which serves as both lifecycle owner and fragment.
 * The activity is read through the fragment, and finishing dismisses the dialog.
 */
package ca.jalvabex.android.hybrid.core.window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * DialogFragment窗口任务类
 */
public class DialogFragmentWindowDelegate extends AbsWindowDelegate<DialogFragment> {
    public static AbsWindowDelegate<DialogFragment> of(DialogFragment dialogFragment) {
        return new DialogFragmentWindowDelegate(dialogFragment);
    }
    public DialogFragmentWindowDelegate(DialogFragment window) {
        super(window);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.window;
    }

    @Override
    public FragmentActivity getActivity() {
        // Null when no dialog was supplied, and also while the dialog fragment is not attached to
        // an activity.
        return window == null ? null : window.getActivity();
    }

    @Override
    public Fragment getFragment() {
        return window;
    }

    @Override
    public void finish() {
        if (this.window != null) {
            // Allowing state loss avoids the IllegalStateException that a plain dismiss throws
            // after the host has saved its state.
            window.dismissAllowingStateLoss();
        }
    }

    @Override
    public void pageLoadComplete() {
        // ... 暂未提供 ...
    }
}
