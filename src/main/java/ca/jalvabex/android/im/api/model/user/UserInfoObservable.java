package ca.jalvabex.android.im.api.model.user;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds user info observers and delivers change events on the main thread.
 */
public class UserInfoObservable {
    private List<UserInfoObserver> observers;

    private Handler uiHandler;

    public UserInfoObservable(Context context) {
        this.observers = new ArrayList<>();
        // Bound to the main looper so observers always run on the UI thread.
        this.uiHandler = new Handler(context.getMainLooper());
    }

    /**
     * Null observers are ignored; register true adds, false removes.
     */
    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        if (observer == null) {
            return;
        }

        if (register) {
            // Duplicates are not checked, so registering twice notifies twice.
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public synchronized void notifyUserInfoChanged(List<String> accounts) {


        // Delivery is posted, so callers return before observers run.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {

                // Iterates the live list on the UI thread outside the lock; registering during
                // delivery can break iteration.
                for (UserInfoObserver observer : observers) {
                    observer.onUserInfoChanged(accounts);
                }
            }
        });

    }
}
