/*
 * Holds a hybrid engine together with the fragment or activity hosting it, and delivers native
 * messages to the engine through an observer that subclasses supply lazily. It also offers
 * main-thread execution and cancels pending posts on destroy.
 */
package ca.jalvabex.android.hybrid.core.container;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.android.hybrid.core.bridge.OnNativeToHybridObserver;

public abstract class HBEngineContainer<T> {

    protected T engine;
    protected FragmentActivity activity;
    protected Fragment fragment;

    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    protected OnNativeToHybridObserver<T> mNativeToHybridObserver;

    public HBEngineContainer(Fragment activityContainer, T engine) {
        this.engine = engine;
        fragment = activityContainer;
    }

    public HBEngineContainer(FragmentActivity activity, T engine) {
        this.engine = engine;
        this.activity = activity;
    }

    public final T getEngine() {
        return engine;
    }

    /**
     * The observer is fetched on first send and cached; if the subclass returns null the message
     * is dropped and the subclass is asked again next time.
     */
    public final void sendMessageToHybrid(String msg, String callback) {
        if (mNativeToHybridObserver == null) {
            mNativeToHybridObserver = getNativeToHybridObserver();
        }
        if (mNativeToHybridObserver != null) {
            mNativeToHybridObserver.sendMessageToHybrid(engine, msg, callback);
        }
    }

    public final void runOnMainThread(Runnable runnable) {
        // Runs inline on the main thread; from other threads it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //如果当前线程是主线程直接执行
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /**
     * Prefers the fragment's current activity, which is null while the fragment is detached.
     */
    public final FragmentActivity getActivity() {
        if (fragment != null) {
            return fragment.getActivity();
        }
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    protected abstract OnNativeToHybridObserver<T> getNativeToHybridObserver();

    public void destroy() {
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

}
