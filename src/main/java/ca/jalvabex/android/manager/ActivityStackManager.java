/*
 * Tracks the app's activities in a process-wide singleton and reports when the whole process moves
 * between foreground and background. initAndRegisterActivityLifeCallBack wires it up: its activity
 * callbacks push each newly created activity onto the stack as a weak reference and remove it on
 * destroy, while a process lifecycle observer updates the foreground flag and notifies registered
 * listeners. The query and finish methods walk that stack in creation order and skip any reference
 * whose activity is gone. Finishing only asks an activity to finish; its entry leaves the stack
 * later, through the destroy callback.
 */
package ca.jalvabex.android.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import ca.jalvabex.android.utils.CollectionUtils;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityStackManager {
    /**
     * Weak references keep the stack from holding activities alive. Entries are in creation order,
     * with the most recently added one at the top (the end of the Stack).
     */
    private final Stack<WeakReference<Activity>> mActivityStack = new Stack<>();

    /**
     * Starts as true before any process lifecycle event arrives. AppLifecycleChecker writes it and
     * getAppForeground may read it from another thread, which is why it is volatile.
     */
    private volatile boolean iForeground = true;

    /**
     * Copy-on-write: dispatch iterates a snapshot, so a listener may register or unregister
     * during a callback.
     */
    private List<ProcessLifecycleListener> processLifecycleListeners = new CopyOnWriteArrayList<>();

    /**
     * Called on process-wide start and stop, not on each activity's own start and stop.
     */
    public interface ProcessLifecycleListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * Holder-class idiom: INSTANCE is built the first time SingleTon is touched, and the JVM does
     * that only once.
     */
    public static ActivityStackManager getInstance() {
        return SingleTon.INSTANCE;
    }

    public void addActivityToStack(Activity activity) {
        // An activity that is already finishing when it is created is never recorded.
        if (activity != null && !activity.isFinishing()) {
            mActivityStack.add(new WeakReference<>(activity));
        }
    }

    public void removeActivityFromStack(Activity activity) {
        if (activity != null) {
            // Matches by identity and removes only the first matching entry. Returning right after
            // the remove keeps the for-each from stepping over the changed Stack. Cleared
            // references stay in place.
            for (WeakReference<Activity> activityWeakReference : mActivityStack) {
                if (activityWeakReference != null && activityWeakReference.get() != null && activity == activityWeakReference.get()) {
                    mActivityStack.remove(activityWeakReference);
                    return;
                }
            }
        }
    }

    /**
     * Stops after finishing the oldest entry whose class is clz or a subclass of it.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public void finishAnyActivity(Class<? extends Activity> clz) {
        if (clz != null && !CollectionUtils.INSTANCE.checkCollectionEmpty(mActivityStack)) {
            for (WeakReference<Activity> activityWeakReference : mActivityStack) {
                if (activityWeakReference != null && activityWeakReference.get() != null && clz.isAssignableFrom(activityWeakReference.get().getClass())) {
                    activityWeakReference.get().finish();
                    return;
                }
            }
        }
    }

    /**
     * Unlike the class overload, this keeps scanning after a match, so every entry that holds this
     * same instance is finished. Nothing is removed here.
     */
    public void finishAnyActivity(Activity activity) {
        if (activity != null && !CollectionUtils.INSTANCE.checkCollectionEmpty(mActivityStack)) {
            for (WeakReference<Activity> activityWeakReference : mActivityStack) {
                if (activityWeakReference != null && activityWeakReference.get() != null
                        && activity == activityWeakReference.get()) {
                    activityWeakReference.get().finish();
                }
            }
        }
    }

    /**
     * Matches clz or any subclass of it. A null clz or an empty stack gives false.
     */
    @SuppressWarnings("unused")
    public boolean hasAnyActivity(Class<? extends Activity> clz) {
        if (clz == null) {
            return false;
        }

        if (CollectionUtils.INSTANCE.checkCollectionEmpty(mActivityStack)) {
            return false;
        } else {
            for (WeakReference<Activity> activityWeakReference : mActivityStack) {
                if (activityWeakReference != null && activityWeakReference.get() != null && clz.isAssignableFrom(activityWeakReference.get().getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares by reference identity, not equals.
     */
    @SuppressWarnings("unused")
    public boolean hasAnyActivity(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (CollectionUtils.INSTANCE.checkCollectionEmpty(mActivityStack)) {
            return false;
        } else {
            for (WeakReference<Activity> activityWeakReference : mActivityStack) {
                if (activityWeakReference != null && activityWeakReference.get() != null
                        && activity == activityWeakReference.get()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks at the top without popping it. Returns null when the stack is empty or the top's
     * activity has been collected; it does not look further down.
     */
    public Activity getStackTopActivity() {
        if (mActivityStack.isEmpty()) {
            return null;
        } else {
            WeakReference<Activity> activityWeakReference = mActivityStack.peek();
            if (activityWeakReference == null) {
                return null;
            }
            return activityWeakReference.get();
        }
    }

    /**
     * Walks from top to bottom and returns the newest activity that is alive, not finishing and
     * not an instance of skipActivityClass or its subclasses. For example, with a stack of [Main,
     * Login] and Login skipped, it returns Main unless Main is finishing. skipActivityClass must
     * not be null.
     */
    public Activity getStackTopActivityExceptAssignActivity(Class<?> skipActivityClass) {
        Stack<WeakReference<Activity>> activityWeakReferenceStack = getActivityStock();

        for (int i = activityWeakReferenceStack.size() - 1; i >= 0; i--) {
            WeakReference<Activity> activityWeakReference = activityWeakReferenceStack.get(i);
            if (activityWeakReference != null
                    && activityWeakReference.get() != null
                    && !activityWeakReference.get().isFinishing()
                    && !skipActivityClass.isAssignableFrom(activityWeakReference.get().getClass())) {
                return activityWeakReference.get();
            }
        }
        return null;
    }

    /**
     * Hands out the live backing stack rather than a copy, so changes made by a caller change the
     * tracking itself.
     */
    public Stack<WeakReference<Activity>> getActivityStock() {
        return mActivityStack;
    }

    @SuppressWarnings("unused")
    public void finishAppAndKillProcess() {
        finishAllActivities();
        Process.killProcess(Process.myPid());
    }

    public void finishAllActivities() {
        for (WeakReference<Activity> activityWeakReference : mActivityStack) {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().finish();
            }
        }
    }

    /**
     * Exclusion uses contains on the exact runtime class, so a subclass of an excluded class is
     * still finished.
     */
    public void finishAllActivitiesExcludeTarget(List<Class<? extends Activity>> excludeClass) {
        for (WeakReference<Activity> activityWeakReference : mActivityStack) {
            if (activityWeakReference != null && activityWeakReference.get() != null &&
                    !excludeClass.contains(activityWeakReference.get().getClass())) {
                activityWeakReference.get().finish();
            }
        }
    }

    @SuppressWarnings("unused")
    public void finishAllActivitiesExcludeTarget(Activity activity) {
        // Compares by identity. Passing null finishes every live activity.
        for (WeakReference<Activity> activityWeakReference : mActivityStack) {
            if (activityWeakReference != null && activityWeakReference.get() != null &&
                    activity != activityWeakReference.get()) {
                activityWeakReference.get().finish();
            }
        }
    }

    /**
     * Each call adds another observer and another set of callbacks, so activities would be
     * recorded once per call.
     */
    @SuppressWarnings("unused")
    public void initAndRegisterActivityLifeCallBack(Application application) {
        // ProcessLifecycleOwner sends ON_START when the app's first activity starts and ON_STOP
        // some time after the last one stops.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleChecker());

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Of all these callbacks, only create and destroy change the stack.
                addActivityToStack(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                removeActivityFromStack(activity);
            }
        });
    }

    /**
     * A non-static inner class, so it writes the enclosing instance's flag and reads its listener
     * list.
     */
    public class AppLifecycleChecker implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onForeground() {
            // The flag is set before dispatch, so listeners that call getAppForeground already see
            // the new state.
            iForeground = true;
            for (ProcessLifecycleListener processLifecycleListener : processLifecycleListeners) {
                if (processLifecycleListener != null) {
                    processLifecycleListener.onBecameForeground();
                }
            }

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onBackground() {
            iForeground = false;
            for (ProcessLifecycleListener processLifecycleListener : processLifecycleListeners) {
                if (processLifecycleListener != null) {
                    processLifecycleListener.onBecameBackground();
                }
            }
        }
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice. Null entries are skipped
     * during dispatch.
     */
    public void addProcessLifecycleListener(ProcessLifecycleListener processLifecycleListener) {
        processLifecycleListeners.add(processLifecycleListener);
    }

    @SuppressWarnings("unused")
    public void removeProcessLifecycleListener(ProcessLifecycleListener processLifecycleListener) {
        // Removes a single occurrence only.
        processLifecycleListeners.remove(processLifecycleListener);
    }

    @SuppressWarnings("unused")
    public boolean getAppForeground() {
        return iForeground;
    }

    private static class SingleTon {
        private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    }
}
