/*
 * Makes a platform Dialog act as a LifecycleOwner by reporting its create, start and stop
 * callbacks, and its dismissal as destroy, to a DialogLifecycleDispatcher. Each event is sent
 * before the matching super call. Every dismiss listener is wrapped so that dismissal triggers
 * onDestroy.
 */
package ca.jalvabex.android.widgets.dialog.lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A Class extended from {@link Dialog} and implemented {@link LifecycleOwner}
 */
public class LifecycleDialog extends Dialog implements LifecycleOwner {

    final DialogLifecycleDispatcher mDispatcher;

    /**
     * Records whether any dismiss listener was installed, since each one goes through the wrapper
     * that drives onDestroy.
     */
    private boolean mDismissListenerSet;

    public LifecycleDialog(Context context) {
        super(context);
        mDispatcher = new DialogLifecycleDispatcher(this);
    }

    public LifecycleDialog(Context context, int themeResId) {
        super(context, themeResId);
        mDispatcher = new DialogLifecycleDispatcher(this);
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDispatcher.onDialogPreSuperOnCreate();
        super.onCreate(savedInstanceState);
        if (!mDismissListenerSet) {
            setOnDismissListener(null);//set a null listener to make sure it have a OnDismissListener,otherwise calling
            //onDestroy method manually()
        }
    }

    @CallSuper
    @Override
    protected void onStart() {
        mDispatcher.onDialogPreSuperOnStart();
        super.onStart();
    }

    @CallSuper
    @Override
    protected void onStop() {
        mDispatcher.onDialogPreSuperOnStop();
        super.onStop();
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // Even a null listener is wrapped, so replacing or clearing the listener never removes the
        // destroy dispatch.
        mDismissListenerSet = true;
        super.setOnDismissListener(new OnDismissListenerWrapper(listener));
    }

    /**
     * Not a Dialog callback: within this class it is called only from OnDismissListenerWrapper, so
     * ON_DESTROY follows a dismissal.
     */
    protected void onDestroy() {
        mDispatcher.onDialogOnDestroy();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mDispatcher.getLifecycle();
    }

    private final class OnDismissListenerWrapper implements OnDismissListener {

        private final OnDismissListener listener;

        public OnDismissListenerWrapper(@Nullable OnDismissListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if(listener != null) {
                this.listener.onDismiss(dialog);
            }
            // The caller's listener runs first, so ON_DESTROY is posted only after it returns.
            LifecycleDialog.this.onDestroy();
        }
    }
}
