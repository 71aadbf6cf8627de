// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: the observers registered for one kind of event; each event reaches them on the main thread.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class Observers<T> {
    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    void register(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    void notify(T event) {
        final List<Observer<T>> targets = new ArrayList<>(observers);
        if (targets.isEmpty()) {
            return;
        }
        MainThread.post(() -> {
            for (Observer<T> observer : targets) {
                observer.onEvent(event);
            }
        });
    }
}
