/*
 * Feeds dialog lifecycle events into a LifecycleRegistry owned by the given LifecycleOwner,
 * posting each at the front of the Handler queue of the thread that created the dispatcher. Only
 * ON_CREATE, ON_START, ON_STOP and ON_DESTROY are sent; no resume or pause events are dispatched.
 */
package ca.jalvabex.android.widgets.dialog.lifecycle;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Dispatches {@link android.app.Dialog} lifecycle events to a {@link LifecycleRegistry}
 */
public class DialogLifecycleDispatcher {
    private final LifecycleRegistry mRegistry;
    private DispatchRunnable mLastDispatchRunnable;
    private final Handler mHandler;

    public DialogLifecycleDispatcher(@NonNull LifecycleOwner provider) {
        mRegistry = new LifecycleRegistry(provider);
        mHandler = new Handler();
    }
    private void postDispatchRunnable(Lifecycle.Event event) {
        // Runs a still-pending earlier event synchronously so events reach the registry in call
        // order: ON_CREATE followed by ON_START delivers ON_CREATE at once, and its queued copy
        // later does nothing.
        if (mLastDispatchRunnable != null) {
            mLastDispatchRunnable.run();
        }
        mLastDispatchRunnable = new DispatchRunnable(mRegistry, event);
        mHandler.postAtFrontOfQueue(mLastDispatchRunnable);
    }

    public void onDialogPreSuperOnCreate() {
        postDispatchRunnable(Lifecycle.Event.ON_CREATE);
    }

    public void onDialogPreSuperOnStart() {
        postDispatchRunnable(Lifecycle.Event.ON_START);
    }

    public void onDialogPreSuperOnStop() {
        postDispatchRunnable(Lifecycle.Event.ON_STOP);
    }

    public void onDialogOnDestroy() {
        postDispatchRunnable(Lifecycle.Event.ON_DESTROY);
    }

    @NonNull
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    static class DispatchRunnable implements Runnable {
        final Lifecycle.Event mEvent;
        private final LifecycleRegistry mRegistry;
        /**
         * Stops double delivery when the same runnable runs both directly and from the queue.
         */
        private boolean mWasExecuted = false;

        DispatchRunnable(@NonNull LifecycleRegistry registry, Lifecycle.Event event) {
            mRegistry = registry;
            mEvent = event;
        }

        @Override
        public void run() {
            if (!mWasExecuted) {
                mRegistry.handleLifecycleEvent(mEvent);
                mWasExecuted = true;
            }
        }
    }

}
