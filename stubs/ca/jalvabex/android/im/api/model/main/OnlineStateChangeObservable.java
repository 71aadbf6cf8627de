// Stand-in for the NetEase IM UIKit's OnlineStateChangeObservable (not in the tree, not served): tells registered
// observers, on the main thread, which accounts' online state changed.
package ca.jalvabex.android.im.api.model.main;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OnlineStateChangeObservable {

    private final List<OnlineStateChangeObserver> observers = new ArrayList<>();

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public synchronized void registerObserver(OnlineStateChangeObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public synchronized void notifyOnlineStateChange(Set<String> accounts) {
        List<OnlineStateChangeObserver> current = new ArrayList<>(observers);
        uiHandler.post(() -> {
            for (OnlineStateChangeObserver observer : current) {
                observer.onlineStateChange(accounts);
            }
        });
    }
}
