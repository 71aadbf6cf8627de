/*
 * Process-wide singleton that relays login and logout events to registered LoginObserver
 * instances. loginIn passes the given params map unchanged to each observer's onLoginIn, and
 * loginOut calls onLoginOut; both run synchronously, in registration order, on the caller's
 * thread.
 */
package ca.jalvabex.android.login.obsever;

import java.util.ArrayList;
import java.util.Map;

public class LoginSubscription implements LoginObservable {
    private LoginSubscription() {

    }

    /**
     * A list, not a map: duplicates are kept and each copy is notified.
     */
    private final ArrayList<LoginObserver> mObserverMap = new ArrayList<>();

    public static LoginSubscription getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * Holder idiom: the instance is created once, on the first getInstance call.
     */
    private static class SingleTon {
        private static final LoginSubscription INSTANCE = new LoginSubscription();
    }

    /**
     * 注册
     *
     * @param observer 消息订阅者
     */
    @Override
    public void registerLoginObserver(LoginObserver observer) {
        if (null != observer) {
            mObserverMap.add(observer);
        }
    }

    /**
     * 取消订阅
     *
     */
    @Override
    public void unregisterLoginObserver(LoginObserver observer) {
        if (null != observer) {
            // Removes only the first occurrence of an observer that was registered more than once.
            mObserverMap.remove(observer);
        }
    }

    @Override
    public void loginIn(Map<String, String> params) {
        if (!mObserverMap.isEmpty()) {
            for (LoginObserver observer : mObserverMap) {
                if (null != observer) {
                    observer.onLoginIn(params);
                }
            }
        }

    }

    @Override
    public void loginOut() {
        if (!mObserverMap.isEmpty()) {
            for (LoginObserver observer : mObserverMap) {
                if (null != observer) {
                    observer.onLoginOut();
                }
            }
        }
    }
}
