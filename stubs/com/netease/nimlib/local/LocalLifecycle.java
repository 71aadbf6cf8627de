// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: init completes on the main thread right after NIMClient.init; its observers (and any registered later) hear true.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;

public final class LocalLifecycle implements SdkLifecycleObserver {
    private static final LocalLifecycle INSTANCE = new LocalLifecycle();

    private final Observers<Boolean> observers = new Observers<>();
    private volatile boolean complete;

    public static LocalLifecycle get() {
        return INSTANCE;
    }

    public void initComplete() {
        MainThread.post(() -> {
            complete = true;
            observers.notify(true);
        });
    }

    @Override
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        observers.register(observer, register);
        if (register && complete && observer != null) {
            MainThread.post(() -> observer.onEvent(true));
        }
    }
}
