/*
 * Process-wide registry that fans id token refresh results out to FTIdTokenRefreshCallback
 * subscribers. Callers register callbacks, and the code doing the refresh calls refreshSuccess,
 * refreshOnBusinessError or refreshOnApiError. Each of these invokes the matching callback method
 * on every registered subscriber, synchronously, in registration order, on the calling thread.
 */
package ca.jalvabex.android.login.obsever;

import ca.jalvabex.common.entity.RefreshTokenInfo;

import java.util.ArrayList;

public class FTLoginIdTokenRefreshSubscription implements FTIdTokenRefreshObservable {
    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private FTLoginIdTokenRefreshSubscription() {

    }

    /**
     * Duplicates are kept, so a callback registered twice is notified twice per event.
     */
    private final ArrayList<FTIdTokenRefreshCallback> mObserverList = new ArrayList<>();

    public static FTLoginIdTokenRefreshSubscription getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * Holder class: the JVM initializes it on the first getInstance call, which creates the single
     * instance exactly once.
     */
    private static class SingleTon {
        private static final FTLoginIdTokenRefreshSubscription INSTANCE = new FTLoginIdTokenRefreshSubscription();
    }


    @Override
    public void registerRefreshTokenObserver(FTIdTokenRefreshCallback observer) {
        // Null callbacks are ignored, so the list only ever receives non-null entries.
        if (null != observer) {
            mObserverList.add(observer);
        }
    }

    @Override
    public void unregisterRefreshTokenObserver(FTIdTokenRefreshCallback observer) {
        if (null != observer) {
            // ArrayList.remove drops only the first matching occurrence, so a callback registered
            // twice stays subscribed once.
            mObserverList.remove(observer);
        }
    }

    @Override
    public void refreshSuccess(RefreshTokenInfo refreshTokenInfo) {
        if (!mObserverList.isEmpty()) {
            for (FTIdTokenRefreshCallback observer : mObserverList) {
                if (null != observer) {
                    observer.onIdTokenRefreshSuccess(refreshTokenInfo);
                }
            }
        }
    }

    @Override
    public void refreshOnBusinessError(int code, String message) {
        if (!mObserverList.isEmpty()) {
            for (FTIdTokenRefreshCallback observer : mObserverList) {
                if (null != observer) {
                    observer.onIdTokenRefreshBusinessError(code, message);
                }
            }
        }
    }

    @Override
    public void refreshOnApiError(int code, String message) {
        if (!mObserverList.isEmpty()) {
            for (FTIdTokenRefreshCallback observer : mObserverList) {
                if (null != observer) {
                    observer.onIdTokenRefreshApiError(code, message);
                }
            }
        }
    }
}
