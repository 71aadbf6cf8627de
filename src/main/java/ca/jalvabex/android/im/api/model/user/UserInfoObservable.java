/*
 * Keeps a list of UserInfoObserver instances and delivers changed-account lists to them on the
 * Context's main looper. Registration is synchronized on this object. notifyUserInfoChanged only
 * posts a task, and that task copies the list under the same lock before calling each observer.
 */
package ca.jalvabex.android.im.api.model.user;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {
    private List<UserInfoObserver> observers;

    private Handler uiHandler;

    public UserInfoObservable(Context context) {
        this.observers = new ArrayList<>();
        this.uiHandler = new Handler(context.getMainLooper());
    }

    /**
     * A null observer is ignored. Adding the same observer twice makes it notified twice, and one
     * removal drops only one copy.
     */
    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        if (observer == null) {
            return;
        }

        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    /**
     * Returns at once; observers run later on the main thread and receive this same accounts list
     * instance.
     */
    public synchronized void notifyUserInfoChanged(List<String> accounts) {


        uiHandler.post(new Runnable() {
            @Override
            public void run() {

                // Iterates a snapshot taken under the lock, so registering during delivery
                // does not affect this pass.
                List<UserInfoObserver> snapshot;
                synchronized (UserInfoObservable.this) {
                    snapshot = new ArrayList<>(observers);
                }
                for (UserInfoObserver observer : snapshot) {
                    observer.onUserInfoChanged(accounts);
                }
            }
        });

    }
}
