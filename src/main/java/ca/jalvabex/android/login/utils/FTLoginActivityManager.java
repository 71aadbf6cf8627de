/*
 * Tracks the login flow's activities in one shared stack so they can all be finished together.
 * Activities are held through weak references, so an entry whose activity was collected reads as
 * null and is skipped by both removal and finishing.
 */
package ca.jalvabex.android.login.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class FTLoginActivityManager{
    /**
     * Entries keep insertion order; finishing leaves them in place, and only
     * removeActivityFromStack takes them out.
     */
    private final Stack<WeakReference<Activity>> mActivityStack = new Stack<>();

    public static FTLoginActivityManager getInstance() {
        return FTLoginActivityManager.SingleTon.INSTANCE;
    }

    public Stack<WeakReference<Activity>> getLoginActivityStack() {
        return mActivityStack;
    }

    public void addActivityToStack(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            mActivityStack.add(new WeakReference<>(activity));
        }
    }

    public void removeActivityFromStack(Activity activity) {
        if (activity != null) {
            for (WeakReference<Activity> activityWeakReference : mActivityStack) {
                if (activityWeakReference != null &&
                        activityWeakReference.get() != null &&
                        activity == activityWeakReference.get()) {
                    // Breaking right after remove stops the for-each iterator from advancing over
                    // the changed stack, which would throw ConcurrentModificationException.
                    mActivityStack.remove(activityWeakReference);
                    break;
                }
            }
        }
    }

    public void finishAllActivities() {
        for (WeakReference<Activity> activityWeakReference : mActivityStack) {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().finish();
            }
        }
    }

    /**
     * Holder class: the instance is created the first time getInstance reaches it, and JVM class
     * initialization yields a single instance.
     */
    private static class SingleTon {
        private final static FTLoginActivityManager INSTANCE = new FTLoginActivityManager();
    }
}
